package androidx.core;

public interface ValueFormatter extends DataFormat {
    String format(EncodingStrategy strategy, Object value);

    Object parse(DecodingStrategy strategy, String string);
}
