/*
 * Keeps the Application in a static field and hands out its application context through the
 * singleton instance. setApplication must run before getContext, or getContext throws.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder {
    public static final AppContextHolder instance;
    public static Application application ;

    public final Context getContext() {
        Context context = application;
        if (context == null) {
            // The exception names the property "context", even though the field is called
            // application.
            Intrinsics.throwUninitializedPropertyAccessException("context");
        }
        // The caller gets the application-wide context, not the stored Application object itself.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return applicationContext;
    }

    public final void setApplication(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application")
        ;
        AppContextHolder.application = application;
    }

    static {
        instance = new AppContextHolder();
    }
}
