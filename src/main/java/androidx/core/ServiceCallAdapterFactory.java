/*
 * Ktorfit converter factory that supplies a suspend response converter only when an endpoint's
 * declared return type is Response. For those it returns an HttpResponseHandler built from the
 * type data and the Ktorfit instance. Plain response converters and request parameter converters
 * are taken unchanged from Converter.Factory's default implementations.
 */
package androidx.core;

import de.jensklingenberg.ktorfit.Ktorfit;
import de.jensklingenberg.ktorfit.Response;
import de.jensklingenberg.ktorfit.converter.Converter;
import de.jensklingenberg.ktorfit.converter.TypeData;
import io.ktor.client.statement.HttpResponse;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ServiceCallAdapterFactory implements Converter.Factory {
    @Override
    public Converter.SuspendResponseConverter<HttpResponse, ?> suspendResponseConverter(TypeData typeData, Ktorfit ktorfit) {
        Intrinsics.checkNotNullParameter(typeData, "typeData");
        Intrinsics.checkNotNullParameter(ktorfit, "ktorfit");
        // Handles only types matching Response and returns null for every other type.
        if (Intrinsics.areEqual(typeData.getTypeInfo().getType(), Reflection.getOrCreateKotlinClass(Response.class))) {
            return new HttpResponseHandler(typeData, ktorfit);
        }
        return null;
    }

    @Override
    public Converter.ResponseConverter<HttpResponse, ?> responseConverter(TypeData typeData, Ktorfit ktorfit) {
        // Delegates to the interface default rather than adding behavior of its own.
        return Converter.Factory.DefaultImpls.responseConverter(this, typeData, ktorfit);
    }

    @Override
    public Converter.RequestParameterConverter requestParameterConverter(KClass<?> parameterType, KClass<?> requestType) {
        // Delegates to the interface default with both KClass arguments unchanged.
        return Converter.Factory.DefaultImpls.requestParameterConverter(this, parameterType, requestType);
    }
}
