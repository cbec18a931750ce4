package androidx.core;

public final class UnsignedNumberWriter extends NumberWriter {
    public final boolean unsigned;

    public UnsignedNumberWriter(JsonWriter jsonWriter, boolean unsigned) {
        super(jsonWriter);
        Checks.checkParameter(jsonWriter, "writer");
        this.unsigned = unsigned;
    }

    @Override
    public void writeInt(int i) {
        if (this.unsigned) {
            printQuoted(Integer.toUnsignedString(UnsignedInt.from(i)));
        } else {
            print(Integer.toUnsignedString(UnsignedInt.from(i)));
        }
    }

    @Override
    public void writeLong(long value) {
        if (this.unsigned) {
            printQuoted(Long.toUnsignedString(UnsignedLong.from(value)));
        } else {
            print(Long.toUnsignedString(UnsignedLong.from(value)));
        }
    }

    @Override
    public void writeShort(short s) {
        if (this.unsigned) {
            printQuoted(UnsignedShort.asString(UnsignedShort.from(s)));
        } else {
            print(UnsignedShort.asString(UnsignedShort.from(s)));
        }
    }

    @Override
    public void writeByte(byte b) {
        if (this.unsigned) {
            printQuoted(UnsignedByte.asString(UnsignedByte.from(b)));
        } else {
            print(UnsignedByte.asString(UnsignedByte.from(b)));
        }
    }
}
