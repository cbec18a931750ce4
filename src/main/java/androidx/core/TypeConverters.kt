package androidx.core

import io.ktor.util.reflect.TypeInfo

import kotlin.reflect.KClass
import kotlin.reflect.jvm.javaType

// Describes the first type argument of this type.
fun TypeInfo.toTypeToken(): TypeInfo {
    // Throws if kotlinType is null, there are no arguments, or the argument is a star projection.
    return kotlinType!!.arguments[0].type!!.let {
        TypeInfo(it.classifier as KClass<*>, it.javaType, it)
    }
}
