/*
 * Finds the Kotlin ClassDescriptor for a Java class model. A class of source origin is served from
 * the resolver cache by its qualified name. Any other nested class is found by first resolving its
 * outer class and then looking up the simple name in that descriptor's inner-classes scope. Any
 * other top-level class is looked up in the first package fragment for its parent name. A failure
 * at any step returns null rather than throwing.
 */
package androidx.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class JavaClassMapper {

    /**
     * Used only for classes of source origin that have a qualified name.
     */
    public final JavaResolverCache javaResolverCache;

    /**
     * Used only for top-level classes that are not from source.
     */
    public final LazyJavaPackageFragmentProvider packageFragmentProvider;

    public JavaClassMapper(LazyJavaPackageFragmentProvider packageFragmentProvider, JavaResolverCache javaResolverCache) {
        Intrinsics.checkNotNullParameter(packageFragmentProvider, "packageFragmentProvider");
        Intrinsics.checkNotNullParameter(javaResolverCache, "javaResolverCache");
        this.packageFragmentProvider = packageFragmentProvider;
        this.javaResolverCache = javaResolverCache;
    }

    public final LazyJavaPackageFragmentProvider getPackageFragmentProvider() {
        return this.packageFragmentProvider;
    }

    public final ClassDescriptor resolveClass(JavaClass javaClass) {
        ClassifierDescriptor classifier;
        MemberScope memberScope;
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        FqName fqName = javaClass.getFqName();
        // Checked before nesting, so nested source classes also come from the cache, which may
        // itself return null.
        if (fqName != null && javaClass.getLightClassOriginKind() == LightClassOriginKind.SOURCE) {
            return this.javaResolverCache.getClassResolvedFromSource(fqName);
        }
        JavaClass outerClass = javaClass.getOuterClass();
        ClassDescriptor result = null;
        if (outerClass != null) {
            // Nested classes are looked up in the scope of their outer class.
            ClassDescriptor outerDescriptor = resolveClass(outerClass);
            // The first of three failures returns null: the outer class is unresolved, it has no
            // inner-classes scope, or no classifier has this simple name.
            if (outerDescriptor == null || (memberScope = outerDescriptor.getUnsubstitutedInnerClassesScope()) == null || (classifier = memberScope.getContributedClassifier(javaClass.getName(), NoLookupLocation.FROM_JAVA_LOADER)) == null) {
                return null;
            }
            // A classifier that is not a ClassDescriptor yields null.
            if (classifier instanceof ClassDescriptor) {
                result = (ClassDescriptor) classifier;
            }
            return result;
        }
        // Without a qualified name, a top-level class cannot be placed in a package.
        if (fqName == null) {
            return null;
        }
        LazyJavaPackageFragmentProvider provider = this.packageFragmentProvider;
        // For a name a.b.C, the parent a.b names the package to search.
        FqName parentFqName = fqName.parent();
        Intrinsics.checkNotNullExpressionValue(parentFqName, "fqName.parent()");
        // Only the first fragment is searched, and no fragment gives null. The cast throws
        // ClassCastException if the provider returns another fragment type.
        LazyJavaPackageFragment fragment = (LazyJavaPackageFragment) CollectionsKt.firstOrNull(provider.getPackageFragments(parentFqName));
        if (fragment != null) {
            return fragment.findClassifierByJavaClass$descriptors_jvm(javaClass);
        }
        return null;
    }
}
