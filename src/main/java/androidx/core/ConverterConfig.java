package androidx.core;

import java.util.List;

public abstract class ConverterConfig {
    /**
     * Builds a ye from the given list of entries.
     */
    public static ConverterConfig create(List list) {
        return new ye(list);
    }

    public static m70 defaultSharedSetting() {
        return new la1().j(te.a_4).k(true).i();
    }

    public abstract List getEntries();
}
