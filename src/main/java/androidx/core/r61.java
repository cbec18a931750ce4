package androidx.core;

import java.util.Map;

public final class r61 extends y51 {
    public static final ve1[] h = {kg2.h(new aa2(kg2.b(r61.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    public final wy1 g;

    public r61(v51 annotation, vi1 c) {
        super(c, annotation, w23.a.y);
        d51.h(c, "c");
        this.g = c.e().h(r61$a.b);
    }

    /**
     * Returns the map produced by r61$a, read from g through the single property entry h[0].
     */
    @Override
    public Map f() {
        return (Map) w33.a(this.g, this, h[0]);
    }
}
