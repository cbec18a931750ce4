/*
 * Option builder step that replays every option-builder function of an image request onto one
 * OptionsBuilder, in list order, so a later function can overwrite what an earlier one set.
 * ImageRequestPipeline.fetchRequest passes it to Options to layer request settings over the config
 * defaults.
 */
package androidx.core;
import com.seiko.imageloader.ImageRequest;
import com.seiko.imageloader.OptionsBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public final class TransformationApplier extends Lambda implements Function1 {
    public final ImageRequest request;

    public TransformationApplier(ImageRequest request) {
        super(1);
        this.request = request;
    }

    public final void applyTo(OptionsBuilder $this$Options) {
        Intrinsics.checkNotNullParameter($this$Options, "$this$Options");
        Iterator it = this.request.getOptionsBuilders().iterator();
        while (it.hasNext()) {
            ((Function1) it.next()).invoke($this$Options);
        }
    }

    @Override
    public Object invoke(Object builder) {
        applyTo((OptionsBuilder) builder);
        return Unit.INSTANCE;
    }
}
