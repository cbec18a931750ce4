/*
 * Creates five bottom bar icon lambdas once, when the class loads, by wrapping each
 * MainBottomBarLambda singleton with composableLambdaInstance under a fixed key, and hands them
 * out through getters. Each key equals the one the wrapped lambda passes to traceEventStart, so
 * keys and lambdas must stay paired.
 */
package androidx.core;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

// Holds the composable icon lambdas of the main bottom bar.
public final class MainBottomBarComposables {

    public static final MainBottomBarComposables instance = new MainBottomBarComposables();
    /**
     * Public and non-final, so any code can replace a lambda after the static block has set it.
     */
    public static Function3 lambda1;
    public static Function3 lambda2;
    public static Function3 lambda3;
    public static Function3 lambda4;
    public static Function3 lambda5;

    static {
        // The false argument creates the instance untracked.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-32753171, false, MainBottomBarLambda1.instance);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(756334948, false, MainBottomBarLambda2.instance);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-1346118555, false, MainBottomBarLambda3.instance);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(846395238, false, MainBottomBarLambda4.instance);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-1256058265, false, MainBottomBarLambda5.instance);
    }

    public final Function3 getLambda1$app_release() {
        return lambda1;
    }

    public final Function3 getLambda2$app_release() {
        return lambda2;
    }

    public final Function3 getLambda3$app_release() {
        return lambda3;
    }

    public final Function3 getLambda4$app_release() {
        return lambda4;
    }

    public final Function3 getLambda5$app_release() {
        return lambda5;
    }
}
