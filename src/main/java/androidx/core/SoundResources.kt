/*
 * Each Sound only carries a raw resource id. All six are created together when the object is first
 * used.
 */
package androidx.core

import com.leedoitsoft.jigsawitall.shared.R

/** The raw sounds SoundManager plays: two background tracks and four effects. */
object SoundResources {
    val firstMusic = Sound(R.raw.music_main)
    val secondMusic = Sound(R.raw.music_game)
    val firstEffect = Sound(R.raw.effect_1)
    val secondEffect = Sound(R.raw.effect_2)
    val thirdEffect = Sound(R.raw.effect_3)
    val fourthEffect = Sound(R.raw.effect_4)

    class Sound(val resId: Int)
}
