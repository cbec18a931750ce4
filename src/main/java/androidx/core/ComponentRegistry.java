package androidx.core;

public class ComponentRegistry implements z40 {
    public final j8 fieldConfig;
    public final u8 typeConfig;
    public final m8 methodConfig;
    public final g8 constructorConfig;
    public final i8 propertyConfig;
    public final g8 nestedClassConfig;
    public final g8 innerClassConfig;
    public final g8 parameterConfig;
    public final g8 typeParamConfig;

    public ComponentRegistry() {
        // Every config is null here, so each getter then returns null.
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public x30 a(hp1 request, go1 size, fh options) {
        // Always returns null, whatever the request, size or options.
        return null;
    }

    public pb3 wrap() {
        // Each call wraps this registry in a new pb3; results are not cached.
        return new pb3(this);
    }

    public j8 getFieldConfig() {
        return this.fieldConfig;
    }

    public g8 getInnerClassConfig() {
        return this.innerClassConfig;
    }

    public i8 getPropertyConfig() {
        return this.propertyConfig;
    }

    public u8 getTypeConfig() {
        return this.typeConfig;
    }

    public g8 getConstructorConfig() {
        return this.constructorConfig;
    }

    public m8 getMethodConfig() {
        return this.methodConfig;
    }

    public g8 getParameterConfig() {
        return this.parameterConfig;
    }

    public g8 getTypeParamConfig() {
        return this.typeParamConfig;
    }

    public g8 getNestedClassConfig() {
        return this.nestedClassConfig;
    }

    /**
     * Five parameters share type g8, so swapped arguments still compile. Keep this order when
     * calling.
     */
    public ComponentRegistry(j8 fieldConfig, u8 typeConfig, m8 methodConfig, g8 constructorConfig, i8 propertyConfig, g8 nestedClassConfig, g8 innerClassConfig, g8 parameterConfig, g8 typeParamConfig) {
        this.fieldConfig = fieldConfig;
        this.typeConfig = typeConfig;
        this.methodConfig = methodConfig;
        this.constructorConfig = constructorConfig;
        this.propertyConfig = propertyConfig;
        this.nestedClassConfig = nestedClassConfig;
        this.innerClassConfig = innerClassConfig;
        this.parameterConfig = parameterConfig;
        this.typeParamConfig = typeParamConfig;
    }
}
