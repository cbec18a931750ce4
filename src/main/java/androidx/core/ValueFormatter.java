/*
 * Serial format that encodes a value to a string with one strategy and decodes a string with
 * another.
 */
package androidx.core;

import kotlinx.serialization.SerialFormat;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.DeserializationStrategy;

public interface ValueFormatter extends SerialFormat {
    String format(SerializationStrategy strategy, Object value);

    Object parse(DeserializationStrategy strategy, String string);
}
