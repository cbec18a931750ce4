/*
 * Builds the argument map for a Java deprecation annotation: one entry that maps the deprecation
 * message parameter to the fixed text "Deprecated in Java". The shared instance b is the
 * computation that r61 hands to its lazy value.
 */
package androidx.core;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;
import java.util.Map;

public final class r61$a extends Lambda implements Function0 {
    public static final r61$a b = new r61$a();

    public r61$a() {
        super(0);
    }

    @Override
    public final Map invoke() {
        return MapsKt.mapOf(TuplesKt.to(JavaAnnotationMapper.INSTANCE.getDEPRECATED_ANNOTATION_MESSAGE$descriptors_jvm(), new StringValue("Deprecated in Java")));
    }
}
