/*
 * Reads device, app and SIM facts from the Android framework, such as the Android ID sent with the
 * login. Most getters return Build fields or system-service values directly. Lookups that may
 * throw are wrapped: they print the stack trace and return a fixed fallback. Screen values come
 * from the application's current display metrics, and every call reads them afresh, since nothing
 * is cached.
 */
package androidx.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import app.BaseApp
import java.io.File
import java.util.Locale

object DeviceInfo {

    fun getAppVersionName(): String? {
        // versionName may itself be null. "Error" is returned only when the lookup throws.
        return runCatching {
            val packageManager = BaseApp.INSTANCE.packageManager
            val packageName = BaseApp.INSTANCE.packageName
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo.versionName

        }.onFailure {
            it.printStackTrace()
        }.getOrDefault("Error")
    }

    fun isRooted(): Int {
        // Only these two fixed paths are checked, so a su binary anywhere else gives 0.
        return runCatching {
            // Returns 1 when su exists at either path; any exception while checking yields 0.
            File("/system/bin/su").exists() || File("/system/xbin/su").exists()
        }.fold(
            onSuccess = {
                if (it) 1 else 0
            },
            onFailure = {
                0
            }
        )
    }

    /**
     * The value is read from the secure settings and may be null; no permission is needed to read
     * it.
     */
    fun getAndroidId(): String? {
        return Settings.Secure.getString(BaseApp.INSTANCE.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getBuildId(): String? = Build.ID

    fun getBoard(): String? = Build.BOARD

    fun getBootloader(): String? = Build.BOOTLOADER

    /**
     * This is the API level, for example 28 on Android 9.
     */
    fun getSdkInt(): Int = Build.VERSION.SDK_INT

    fun getOsVersion(): String? = Build.VERSION.RELEASE

    fun getDeviceType(): String {
        // For a layout whose size bits are 3 (LARGE), masking with SCREENLAYOUT_SIZE_MASK leaves
        // 3, which is at least LARGE, so the device reports tablet. A NORMAL size of 2 reports
        // phone.
        val sizeMask = BaseApp.INSTANCE.resources.configuration.screenLayout
        // screenLayout packs several flags, so the size bits are masked out first. LARGE and
        // XLARGE both count as tablet.
        val isTablet = (sizeMask and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

        return if (isTablet) {
            "tablet"
        } else {
            "phone"
        }
    }

    fun getDisplay(): String? = Build.DISPLAY

    /**
     * The metrics are those of the given context's resources, so they follow that context's
     * configuration.
     */
    fun getDisplayMetrics2(context: Context): DisplayMetrics? = context.resources.displayMetrics

    fun getFingerprint(): String? = Build.FINGERPRINT

    /**
     * Returns the SIM operator code (MCC + MNC):
     * 1. MCC: Mobile Country Code, consists of 3 digits.
     * 2. MNC: Mobile Network Code, consists of 2-3 digits.
     * Falls back to "000" on failure.
     */
    @SuppressLint("MissingPermission")
    fun getSimOperatorOrDefault(): String {
        // A null operator fails the !! check inside runCatching, so it also yields "000", as a
        // failed service lookup does.
        return runCatching {
            (BaseApp.INSTANCE.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator!!
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault("000")
    }

    /**
     * ISO 3166-1 Alpha-2 country code of the SIM, falling back to the default locale's
     * country and then to "ZZ".
     */
    @SuppressLint("MissingPermission")
    fun getSimCountryCode(): String? {
        var simCountry: String? = runCatching {

            val telManager = BaseApp.INSTANCE.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Uppercasing turns an ISO code such as us into US.
            telManager.simCountryIso.uppercase(Locale.getDefault())

        }.onFailure {
            it.printStackTrace()

        }.getOrNull()

        // simCountryIso is empty when there is no SIM, so the locale's country is used next. That
        // can be empty too, hence the final "ZZ".
        if (TextUtils.isEmpty(simCountry)) {
            simCountry = Locale.getDefault().country.uppercase(Locale.getDefault())
        }

        if (TextUtils.isEmpty(simCountry)) {
            simCountry = "ZZ"
        }

        return simCountry
    }

    fun getManufacturer(): String? = Build.MANUFACTURER

    /**
     * The "unknown" default is returned only if reading packageName throws.
     */
    fun getPackageName(): String? {
        return runCatching {
            BaseApp.INSTANCE.packageName
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault("unknown")
    }

    fun getBrand(): String? = Build.BRAND

    fun getScreenHeight(): Int? {
        // These are the current display metrics, so width and height follow the present
        // orientation.
        return getDisplayMetrics2(BaseApp.INSTANCE)?.heightPixels
    }

    fun getModel(): String? = Build.MODEL

    /**
     * Width and height are in physical pixels; density converts them, so 1080 px at density 2.75
     * is about 393 dp.
     */
    fun getScreenWidth(): Int? {
        return getDisplayMetrics2(BaseApp.INSTANCE)?.widthPixels
    }

    fun getProduct(): String? = Build.PRODUCT

    fun getScreenDensity(): Float? {
        return getDisplayMetrics2(BaseApp.INSTANCE)?.density
    }

    fun getSerial(): String? = Build.SERIAL

    fun getSimCountryIso2(): String? {
        // Unlike getSimCountryCode, this returns the SIM's ISO code as the system gives it, with
        // no uppercasing and no fallback.
        return getTelephonyManager().simCountryIso
    }

    /**
     * Returns the SIM operator code (MCC + MNC):
     * 1. MCC: Mobile Country Code, consists of 3 digits.
     * 2. MNC: Mobile Network Code, consists of 2-3 digits.
     */
    fun getSimOperator2(): String? {
        // This returns the raw operator code, with none of the fallback that
        // getSimOperatorOrDefault adds.
        return getTelephonyManager().simOperator
    }

    /**
     * The name of the SIM's service provider.
     */
    fun getSimOperatorName2(): String? {
        return getTelephonyManager().simOperatorName
    }

    /**
     * Callers here do not catch, so a failed cast propagates to them, unlike in
     * getSimOperatorOrDefault.
     */
    fun getTelephonyManager(): TelephonyManager {
        return BaseApp.INSTANCE.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    @Suppress("SpellCheckingInspection")
    fun getAppVersionCode(): String {
        return try {
            val packageManager = BaseApp.INSTANCE.packageManager
            val packageName = BaseApp.INSTANCE.packageName
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // longVersionCode exists only from API 28, and earlier releases expose the int
            // versionCode. Any failure gives "-1".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // For a versionCode of 42 with no major part set, longVersionCode is also 42, so
                // both branches return "42".
                packageInfo.longVersionCode.toString()
            } else {
                packageInfo.versionCode.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "-1"
        }
    }

}
