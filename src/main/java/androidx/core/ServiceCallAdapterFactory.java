package androidx.core;

public final class ServiceCallAdapterFactory implements u50 {
    @Override
    public v50 a(xd3 typeData, nh1 ktorfit) {
        d51.h(typeData, "typeData");
        d51.h(ktorfit, "ktorfit");
        // Handles only types matching ok2 and returns null for every other type.
        if (d51.d(typeData.b().b(), kg2.b(ok2.class))) {
            return new l90(typeData, ktorfit);
        }
        return null;
    }
}
