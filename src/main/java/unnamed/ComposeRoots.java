/*
 * Two composables that use Compose's calling convention of a Composer plus an int of changed
 * flags. showMainView hosts the shared main-content lambda from RootComposables.shared inside
 * PreComposeApp. withOverscrollConfig runs the caller's content with LocalOverscrollConfiguration
 * provided as null. Each method opens a restart group and skips its body when the flags and the
 * composer allow it. When it closes the group, it registers a lambda that calls the same method
 * again, so the runtime can re-run it once its scope is invalidated.
 */
package unnamed;

import androidx.compose.foundation.OverscrollConfiguration_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import moe.tlaster.precompose.PreComposeApp_androidKt;

public abstract  class ComposeRoots{
    public static final void showMainView(Composer $composer, final int $changed) {
        // The group opened here is closed by endRestartGroup further down, which both the skip
        // branch and the run branch reach.
        $composer =  $composer.startRestartGroup(1208154972);
        // Skipping is allowed only when the caller reported no changes at all and the composer is
        // currently able to skip.
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1208154972, $changed, -1, "MainView (main.android.kt:7)");
            }

            PreComposeApp_androidKt.PreComposeApp(RootComposables.shared.getMainContentLambda(), $composer, 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // This may return null, and in that case no restart lambda is registered.
        ScopeUpdateScope $this$endRestartGroup = $composer.endRestartGroup();
        if ($this$endRestartGroup != null) {
            // Restarts this composable when its scope is invalidated
            final class RestartMainView extends Lambda implements Function2 {
                @Override
                public Object invoke( Object p1,  Object p2) {
                    Composer composer = (Composer) p1;
                    int changedFlags =  ((Number) p2).intValue();
                    this.invoke(composer, changedFlags);
                    return Unit.INSTANCE;
                }

                public final void invoke( Composer $composer,  int $force) {
                    // The $force argument is ignored, and the captured $changed is reused with its
                    // low bit set, so the re-run does not skip.
                    showMainView($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }

                public RestartMainView() {
                    super(2);
                }
            }
            $this$endRestartGroup.updateScope(new RestartMainView());
        }

    }

    public static final void withOverscrollConfig(final Function2 content , Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(content, "content" )
        ;

        $composer =  $composer.startRestartGroup(1397218002);
        int $dirty = $changed;
        // The low bits of $changed for content carry no information, so the composer compares the
        // instance itself. A new instance gives 4 and the same instance gives 2; for example,
        // $changed 0 with an unchanged content gives $dirty 2.
        if ((($changed & 14) == 0)) {
            $dirty = $changed | ($composer.changedInstance(content) ? 4 : 2);
        }

        // For example, $dirty 2 gives 2 & 11 = 2, so the body can be skipped while the composer is
        // skipping; $dirty 4 gives 0, so the body runs.
        if ((($dirty & 11) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1397218002, $dirty, -1, "CustomOverscrollConfiguration (main.android.kt:15)");
            }

            // Renders the content with overscroll effects disabled
            final class OverscrollContent extends Lambda implements Function2 {
               public OverscrollContent() {
                  super(2);
               }

               @Override
               public Object invoke(Object p1, Object p2) {
                  Composer composer = (Composer)p1;
                  int changedFlags = ((Number)p2).intValue();
                  this.invoke(composer, changedFlags);
                  return Unit.INSTANCE;
               }

               public final void invoke(Composer $composer, int $changed) {
                  // The inner lambda applies the same test to its own flags.
                  if (($changed & 11) != 2 || !$composer.getSkipping()) {
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(346656274, $changed, -1, "CustomOverscrollConfiguration.<anonymous> (main.android.kt:17)");
                     }

                     // content gets 0 as its flags, so it works out for itself whether to skip.
                     content.invoke($composer,  0);

                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }
                  } else {
                     $composer.skipToGroupEnd();
                  }
               }
            }
            // Providing null for the overscroll configuration covers everything that content
            // composes. The inner lambda is wrapped in composableLambda under key 346656274, so
            // the same lambda instance is kept across recompositions.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{OverscrollConfiguration_androidKt.getLocalOverscrollConfiguration().provides( null)},  (Function2) ComposableLambdaKt.composableLambda( $composer, 346656274, true, new OverscrollContent()), $composer,  56);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Restarts this composable when its scope is invalidated
            final class RestartOverscrollConfig extends Lambda implements Function2 {
                public RestartOverscrollConfig() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    Composer composer = (Composer)p1;
                    int changedFlags = ((Number)p2).intValue();
                    this.invoke(composer, changedFlags);
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int $force) {
                    // A restart re-renders the same captured content with the flags from the
                    // original call.
                    withOverscrollConfig(content, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            }
            scope.updateScope(new RestartOverscrollConfig());
        }

    }




}
