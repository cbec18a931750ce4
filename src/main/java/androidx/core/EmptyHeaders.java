/*
 * Singleton Headers with no content: entries and names are empty sets, getAll returns null for any
 * name, and isEmpty is always true. contains, get and forEach defer to the Headers interface's
 * default implementations, so their results follow from the empty data supplied here.
 */
package androidx.core;

import io.ktor.http.Headers;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

public final class EmptyHeaders implements Headers {
    public static final EmptyHeaders INSTANCE = new EmptyHeaders();

    @Override
    public Set entries() {
        return SetsKt.emptySet();
    }

    @Override
    public boolean getCaseInsensitiveName() {
        // Reports case-insensitive name matching, which makes no difference because there are no
        // names to match.
        return true;
    }

    @Override
    public List getAll(String str) {
        // The name must still be non-null, even though the answer is always null.
        Intrinsics.checkNotNullParameter(str, "name");
        return null;
    }

    @Override
    public boolean contains(String str) {
        return Headers.DefaultImpls.contains(this, str);
    }

    @Override
    public void forEach(Function2 body) {
        Headers.DefaultImpls.forEach(this, body);
    }

    @Override
    public String get(String str) {
        return Headers.DefaultImpls.get(this, str);
    }

    @Override
    public Set names() {
        return SetsKt.emptySet();
    }

    public String toString() {
        // Prints as "Headers []" because entries is always an empty set.
        return "Headers " + entries();
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean contains(String name, String value) {
        return Headers.DefaultImpls.contains(this, name, value);
    }
}
