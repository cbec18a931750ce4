@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.core

import io.ktor.network.sockets.SocketOptions

public interface Configurable<T : Configurable<T, Options>, Options : SocketOptions> {
  public var options: Options

  // Applies [block] to a copy of the current options and stores the copy.
  public fun configure(block: Options.() -> Unit): T {
    @Suppress("UNCHECKED_CAST")
    val newOptions = options.copy() as Options
    newOptions.block()
    // Assigned only after block returns, so a throwing block leaves options unchanged.
    options = newOptions
    @Suppress("UNCHECKED_CAST")
    return this as T
  }
}
