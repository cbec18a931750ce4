/*
 * Android helpers used by shared code: a screen scale read during composition, a fixed platform
 * id, process exit, opening the app store or an external URL through BaseApp's context, a
 * boot-based clock, a language code and a locale tag.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.AuthSession;
import androidx.core.ContextExtKt;
import androidx.core.os.ConfigurationCompat;

import app.BaseApp;

import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class PlatformUtils{


    // Screen width in pixels relative to a 360dp reference width
    public static final float calculateDensity( Composer $composer, int $changed) {
        $composer.startReplaceableGroup(-840261444);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-840261444, $changed, -1, "calculateDensity (platform.android.kt:21)");
        }

        Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // For example, a screen 1080 px wide gives 3.0. The value comes from the current
        // widthPixels, so it changes when the screen width changes.
        float density = (float)context.getResources().getDisplayMetrics().widthPixels / 360.0F;

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // The replaceable group opened at the top has to be closed before the method returns.
        $composer.endReplaceableGroup();
        return density;
    }

    public static final int getPlatformId() {
        return 0x00000002;
    }


    public static final void ignoreCode( int code) {
    }


    public static final void exitApp() {
        // This runs before exit, because no code after System.exit executes.
        MobclickAgent.onKillProcess(BaseApp.Companion.getContext());
        System.exit(0);
        // This line is reached only if System.exit returns.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }


    public static final void onAppStart() {
        ContextExtKt.openAppStore(BaseApp.Companion.getContext());
    }


    public static final void reportEvent( String code) {
        // The argument is opened as an external URL. UrlErrorAction.INSTANCE is passed as the
        // callback, and invoking it shows a "url error" toast.
        ContextExtKt.openUrlExternally(BaseApp.Companion.getContext(), code, UrlErrorAction.INSTANCE);
    }



    public static final long elapsedRealtimeMillis() {
        // The time counts from boot, including deep sleep, and is not affected by changes to the
        // wall clock.
        return SystemClock.elapsedRealtime();
    }

    // A stored setting of 0 means "follow the system locale": 1 = other, 2 = simplified Chinese, 3 = traditional Chinese
    public static final int getLanguageCode() {
        int languageConfig = AuthSession.instance.getLanguageConfig();
        // A non-zero stored value is returned exactly as it is, without checking its range.
        if (languageConfig != 0) {
            return languageConfig;
        } else {
            Locale systemLocale = Locale.getDefault();
            // Locale equality compares language, country and variant together, so zh_CN returns 2.
            if (!Intrinsics.areEqual(systemLocale, Locale.SIMPLIFIED_CHINESE) && !Intrinsics.areEqual(systemLocale, Locale.CHINA)) {
                // Plain zh and zh_TW return 3 here.
                if (!Intrinsics.areEqual(systemLocale, Locale.CHINESE) && !Intrinsics.areEqual(systemLocale, Locale.TAIWAN) && !Intrinsics.areEqual(systemLocale, Locale.TRADITIONAL_CHINESE)) {
                    String languageTag = systemLocale.toLanguageTag();
                    Intrinsics.checkNotNullExpressionValue(languageTag, "toLanguageTag(...)");
                    // For other locales the script subtag decides the result, and the match is
                    // case-sensitive. zh-Hans-HK gives 2, zh-Hant-HK gives 3, and zh-HK or en-US
                    // gives 1.
                    if (!StringsKt.contains(languageTag, "Hans", false)) {
                        String tag = systemLocale.toLanguageTag();
                        Intrinsics.checkNotNullExpressionValue(tag, "toLanguageTag(...)");
                        if (!StringsKt.contains(tag, "Hant", false)) {
                            return 1;
                        }

                        return 3;
                    }

                    return 2;
                } else {
                    return 3;
                }
            } else {
                return 2;
            }
        }
    }



    public static final String getLocaleTag() {
        // The first locale in the current configuration is used, not Locale.getDefault.
        Locale locale = ConfigurationCompat.getLocales(BaseApp.Companion.getContext().getResources().getConfiguration()).get(0);
        String country = null;
        String language;
        if (locale != null && (language = locale.getLanguage()) != null) {
            if (language.length() == 0) {
                // An empty language falls back to en, and an empty country falls back to US, so a
                // French locale with no country gives fr-US.
                language = "en";
            }
        } else {
            language = null;
        }

        if (locale != null) {
            String localeCountry = locale.getCountry();
            if (localeCountry != null) {
                if (localeCountry.length() == 0) {
                    country = "US";
                } else {
                    country = localeCountry;
                }
            }
        }

        // If locale is null, both parts are null and the string concatenation produces
        // "null-null".
        return language + '-' + country;
    }



}
