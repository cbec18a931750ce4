/*
 * Singleton JSON primitive for null, whose content is the literal text null.
 */
package androidx.core

import kotlinx.serialization.Serializable

@Serializable(with = JsonNullSerializer::class)
public object JsonNull : JsonPrimitive() {
  override val content: String
    get() = "null"
}
