// Stand-in for kotlinx-coroutines' SharingConfig (Share.kt): the library's class is private to its
// file, so this repo's FlowUtils.kt cannot name it.
package androidx.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

class FusedFlow<T>(
    @JvmField val flow: Flow<T>,
    @JvmField val extraBufferCapacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow,
    @JvmField val context: CoroutineContext,
)
