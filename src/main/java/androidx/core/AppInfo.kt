/*
 * Serializable record of a user's level and physical strength figures; encoded data identifies it
 * by the fixed serial name, not the Kotlin class path.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("http.bean.user.AppInfo")
data class AppInfo(
    val curLevel: Int = 1,
    val maxPhysicalStrength: Int = 10,
    val usePhysicalStrength: Int = 3,
    val physicalStrengthInfo: PhysicalStrengthInfo? = null
) {
    companion object {
        /** The platform that requests name: Android. */
        const val platform = 1
    }
}
