/*
 * Adapts a parsed HttpHeadersMap to the Headers interface without copying it. Lookups by name go
 * straight to the map, entries are built per index on each call, and the set of names is built on
 * first request and then reused. forEach and the contains checks use the Headers interface's
 * default implementations.
 */
package androidx.core;

import io.ktor.http.Headers;
import io.ktor.http.cio.HttpHeadersMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Read-only view over HttpHeadersMap; values are converted to String on each read.
 */
public final class HeadersWrapper implements Headers {
    public final HttpHeadersMap headers;
    /**
     * Created with LazyThreadSafetyMode.NONE, so the first computation is not synchronized.
     */
    public final Lazy lazyNames;

    public HeadersWrapper(HttpHeadersMap headers2) {
        Intrinsics.checkNotNullParameter(headers2, "headers");
        this.headers = headers2;
        this.lazyNames = LazyKt.lazy(LazyThreadSafetyMode.NONE, new NameSetFactory(this));
    }

    /**
     * Static accessor the nested classes use to reach the wrapped map.
     */
    public static final HttpHeadersMap headersOf(HeadersWrapper wrapper) {
        return wrapper.headers;
    }

    public final Set getNameSet() {
        return (Set) this.lazyNames.getValue();
    }

    @Override
    public boolean getCaseInsensitiveName() {
        // Always reports case-insensitive names; the name lookups themselves are delegated to the
        // map.
        return true;
    }

    @Override
    public String get(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        CharSequence charSequence = this.headers.get(name);
        if (charSequence != null) {
            return charSequence.toString();
        }
        return null;
    }

    @Override
    public List getAll(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Converts every value for the name to a String; an empty result is returned as null
        // rather than as an empty list.
        List values = SequencesKt.toList(SequencesKt.map(this.headers.getAll(name), (Function1<CharSequence, String>) CharSequence::toString));
        if (!((Collection) values).isEmpty()) {
            return values;
        }
        return null;
    }

    @Override
    public Set entries() {
        // Builds one entry per index from 0 to size minus 1; HeaderEntry does not override
        // equality, so a name repeated at two indices yields two entries, each with a one-element
        // value list.
        Iterable indices = RangesKt.until(0, this.headers.getSize());
        Collection entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            entries.add(new HeaderEntry(index));
        }
        return CollectionsKt.toSet(entries);
    }

    @Override
    public Set names() {
        return getNameSet();
    }

    static final class NameSetFactory extends Lambda implements Function0 {
        final HeadersWrapper this$0;

        NameSetFactory(HeadersWrapper headersWrapper) {
            super(0);
            this.this$0 = headersWrapper;
        }

        @Override
        public final LinkedHashSet invoke() {
            // A LinkedHashSet keeps names in map order and drops exact duplicates, so headers
            // [Accept, Host, Accept] give {Accept, Host}.
            LinkedHashSet linkedHashSet = new LinkedHashSet(HeadersWrapper.headersOf(this.this$0).getSize());
            HeadersWrapper headersWrapper = this.this$0;
            int size = HeadersWrapper.headersOf(headersWrapper).getSize();
            for (int i = 0; i < size; i++) {
                linkedHashSet.add(HeadersWrapper.headersOf(headersWrapper).nameAt(i).toString());
            }
            return linkedHashSet;
        }
    }

    /**
     * Holds only an index and reads the name and value from the map on each call.
     */
    public final class HeaderEntry implements Map.Entry, KMutableMap.Entry {
        public final int index;

        public HeaderEntry(int index2) {
            this.index = index2;
        }

        @Override
        public String getKey() {
            return HeadersWrapper.headersOf(HeadersWrapper.this).nameAt(this.index).toString();
        }

        @Override
        public List getValue() {
            return CollectionsKt.listOf(HeadersWrapper.headersOf(HeadersWrapper.this).valueAt(this.index).toString());
        }

        @Override
        public Object setValue(Object newValue) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public void forEach(Function2 body) {
        Headers.DefaultImpls.forEach(this, body);
    }

    @Override
    public boolean contains(String name) {
        return Headers.DefaultImpls.contains(this, name);
    }

    @Override
    public boolean isEmpty() {
        // Checks the map's size directly instead of building the name set.
        return this.headers.getSize() == 0;
    }

    @Override
    public boolean contains(String name, String value) {
        return Headers.DefaultImpls.contains(this, name, value);
    }
}
