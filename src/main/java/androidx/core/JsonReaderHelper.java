package androidx.core;

import java.io.EOFException;

public abstract class JsonReaderHelper {
    public static m42 readJsonStream(final ub1 reader, final go1 settings) throws xa1, EOFException {
        // True only when the next token starts an object; the result is handed to zf1.c as a flag.
        boolean isNotEmpty = reader.t() == ub1.b.BEGIN_OBJECT;

        xf1 deserialize = zf1.c(
                reader, settings, xk3.e(), q42.a, isNotEmpty, false
        );

        return new m42(settings, deserialize);
    }
}
