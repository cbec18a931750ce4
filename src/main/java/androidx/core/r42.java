/*
 * Path component of a URI: AbstractPart holds its two string forms, and the segment list is
 * computed lazily by r42$b. The nested factory a shares one instance for a null path and one for
 * an empty path and builds new parts otherwise. Its method f prefixes "/" to a path that lacks
 * one.
 */
package androidx.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class r42 extends AbstractPart {
    public static final r42.a g = new r42.a(null);
    public static final r42 h = new r42(null, null);
    public static final r42 i = new r42("", "");
    public final Lazy f;

    public static final class a {
        public a() {
        }

        /**
         * Only the first argument decides sharing: null returns the shared null-valued part and ""
         * the shared empty part, while any other pair gets a new instance.
         */
        public final r42 a(String str, String str2) {
            if (str == null) {
                return e();
            }
            if (str.length() == 0) {
                return d();
            }
            return new r42(str, str2);
        }

        public final r42 c(String str) {
            return a(str, AbstractPart.NOT_CACHED);
        }

        public final r42 b(String str) {
            return a(AbstractPart.NOT_CACHED, str);
        }

        public final r42 d() {
            return r42.h();
        }

        public a(DefaultConstructorMarker marker) {
            this();
        }

        public final r42 e() {
            return r42.i();
        }

        // Prefixes the cached values with '/' when the path does not start with one yet.
        public final r42 f(r42 oldPart) {
            Intrinsics.checkNotNullParameter(oldPart, "oldPart");
            // Reads c() when g() reports it present, else b(). A null, empty or slash-led path is
            // returned unchanged.
            String oldPath = oldPart.g() ? oldPart.c() : oldPart.b();
            if (oldPath != null && oldPath.length() != 0 && !StringsKt.startsWith(oldPath, "/", false)) {
                // Each form gets the slash only when its flag is set (g for c, f for b); a form
                // whose flag is not set is passed as NOT_CACHED.
                return new r42(oldPart.g() ? "/" + oldPart.c() : AbstractPart.NOT_CACHED, oldPart.f() ? "/" + oldPart.b() : AbstractPart.NOT_CACHED);
            }
            return oldPart;
        }
    }

    public r42(String str, String str2) {
        super(str, str2);
        // Segments are derived from the encoded path, worked out from the decoded one if need be.
        this.f = LazyKt.lazy(new r42$b(this));
    }

    /**
     * Returns field i, the ("", "") part, which is what the factory's d() hands out for empty
     * paths.
     */
    public static final r42 h() {
        return i;
    }

    /**
     * Returns field h, the (null, null) part, which the factory's e() hands out for null paths.
     */
    public static final r42 i() {
        return h;
    }

    @Override
    public String a(String str) {
        return UriCodec.encode(str, "/");
    }

    /**
     * Segments are split on the first call and cached by the lazy value after that.
     */
    public final PathSegments j() {
        return (PathSegments) this.f.getValue();
    }
}
