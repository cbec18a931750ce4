// Stand-in for datatransport's AutoValue_BatchedLogRequest (generated code, absent here): ConverterConfig holding its entries.
package androidx.core;

import java.util.List;

final class ye extends ConverterConfig {
    private final List entries;

    ye(List entries) {
        this.entries = entries;
    }

    @Override
    public List getEntries() {
        return entries;
    }
}
