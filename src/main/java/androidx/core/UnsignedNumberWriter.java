/*
 * JSON composer that writes int, long, short and byte values as unsigned decimals, quoting them
 * when unsigned is true. For example, int -1 prints 4294967295, short -1 prints 65535 and byte -1
 * prints 255.
 */
package androidx.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.internal.Composer;
import kotlinx.serialization.json.internal.InternalJsonWriter;

public final class UnsignedNumberWriter extends Composer {
    public final boolean unsigned;

    public UnsignedNumberWriter(InternalJsonWriter jsonWriter, boolean unsigned) {
        super(jsonWriter);
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        this.unsigned = unsigned;
    }

    @Override
    public void print(int i) {
        if (this.unsigned) {
            // printQuoted wraps the digits in quotes, giving "255" for byte -1.
            printQuoted(Integer.toUnsignedString(i));
        } else {
            // Passing a String selects the inherited print(String) overload rather than this
            // method, so no recursion occurs.
            print(Integer.toUnsignedString(i));
        }
    }

    @Override
    public void print(long value) {
        if (this.unsigned) {
            printQuoted(Long.toUnsignedString(value));
        } else {
            print(Long.toUnsignedString(value));
        }
    }

    @Override
    public void print(short s) {
        if (this.unsigned) {
            printQuoted(String.valueOf(Short.toUnsignedInt(s)));
        } else {
            print(String.valueOf(Short.toUnsignedInt(s)));
        }
    }

    @Override
    public void print(byte b) {
        if (this.unsigned) {
            printQuoted(String.valueOf(Byte.toUnsignedInt(b)));
        } else {
            print(String.valueOf(Byte.toUnsignedInt(b)));
        }
    }
}
