package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.core.d51;

public final class AppContextHolder {
    public static final AppContextHolder instance;
    public static Application application ;

    public final Context getContext() {
        Context context = application;
        if (context == null) {
            // setApplication must run before getContext, because nothing else assigns the field.
            d51.w("context");
        }
        // Hands out the application-wide context, so callers never keep a shorter-lived one.
        Context applicationContext = context.getApplicationContext();
        d51.g(applicationContext, "getApplicationContext(...)");
        return applicationContext;
    }

    public final void setApplication(final Application application) {
        d51.h(application, "application")
        ;
        AppContextHolder.application = application;
    }

    static {
        instance = new AppContextHolder();
    }
}
