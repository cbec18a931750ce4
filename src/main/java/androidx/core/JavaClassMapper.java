package androidx.core;

public final class JavaClassMapper {

    public final r71 javaResolverCache;

    public final ti1 packageFragmentProvider;

    public JavaClassMapper(ti1 packageFragmentProvider, r71 javaResolverCache) {
        d51.h(packageFragmentProvider, "packageFragmentProvider");
        d51.h(javaResolverCache, "javaResolverCache");
        this.packageFragmentProvider = packageFragmentProvider;
        this.javaResolverCache = javaResolverCache;
    }

    public final ti1 getPackageFragmentProvider() {
        return this.packageFragmentProvider;
    }

    /**
     * Returns null when the class cannot be resolved by any of the routes below.
     */
    public final ct resolveClass(f61 javaClass) {
        cu classifier;
        ck2 memberScope;
        d51.h(javaClass, "javaClass");
        sp0 fqName = javaClass.e();
        // Named source classes resolve through the cache only, skipping the scope and package
        // lookups.
        if (fqName != null && javaClass.M() == bk1.SOURCE) {
            return this.javaResolverCache.a(fqName);
        }
        f61 outerClass = javaClass.g();
        ct result = null;
        if (outerClass != null) {
            // Nested classes are looked up in the scope of their outer class.
            ct outerDescriptor = resolveClass(outerClass);
            // Each missing step (outer descriptor, its scope, or the member) yields null.
            if (outerDescriptor == null || (memberScope = outerDescriptor.N()) == null || (classifier = memberScope.g(javaClass.getName(), dy1.FROM_JAVA_LOADER)) == null) {
                return null;
            }
            // A classifier that is not a ct also yields null.
            if (classifier instanceof ct) {
                result = (ct) classifier;
            }
            return result;
        }
        // A top-level class without a name cannot be located in any package.
        if (fqName == null) {
            return null;
        }
        ti1 provider = this.packageFragmentProvider;
        sp0 parentFqName = fqName.e();
        d51.g(parentFqName, "fqName.parent()");
        // Looks up the parent package's fragments and takes the one xv.s0 returns. Null means the
        // class is not found.
        si1 fragment = (si1) xv.s0(provider.b(parentFqName));
        if (fragment != null) {
            return fragment.J0(javaClass);
        }
        return null;
    }
}
