/*
 * Picks the UI Locale from a stored integer setting and applies it to a Context. loadLanguage
 * reads the setting from private preferences, and getLanguageSetting triggers that read the first
 * time it is called. resolveLocale turns the setting into a Locale. wrapContext applies that
 * Locale: on API 24 and above it builds a new configuration context, and below that it changes the
 * given context's resources in place.
 */
package com.sr.uisdk.api;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.vecore.base.lib.utils.CoreUtils;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Snapshot of the device locale list, taken once when the class loads on API 24 and above, so
     * later system language changes are not seen; it stays null below API 24.
     */
    private static LocaleList systemLocales;
    private static SharedPreferences prefs;
    /**
     * 0 follows the system, 1 is Chinese and 2 is English; resolveLocale treats any other value
     * like 0.
     */
    private static int languageSetting;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemLocales = LocaleList.getDefault();
        }
        languageSetting = 0;
    }

    /**
     * When attached to a context, creates a wrapped context with the desired
     * Locale instance set as the default.
     */
    public static Context wrapContext(Context context, int languageSetting) {

        // On API 24 and above the caller must use the returned context. Below that, the given
        // context is changed and returned as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createConfigContext(context, languageSetting);
        } else {
            applyLocaleLegacy(context, languageSetting);
            return context;
        }
    }

    /**
     * Loads from preferences only while prefs is null, with 0 as the fallback; later calls return
     * the cached value until loadLanguage runs again.
     */
    public static int getLanguageSetting(Context context){
        if (prefs == null){
            loadLanguage(context,0);
        }
        return languageSetting;
    }



    @TargetApi(24)
    private static Context createConfigContext(Context context, int languageSetting) {
        Resources res = context.getResources();
        Locale locale = resolveLocale(languageSetting);
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    /**
     * Example: setting 0 with system locale fr-FR resolves to ENGLISH, while zh-TW is kept as
     * zh-TW, because only languages containing "zh" survive.
     */
    @TargetApi(24)
    private static Locale resolveLocale(int languageSetting) {
        Locale locale;
        if (languageSetting == 1) {
            locale = Locale.CHINESE;
        }else if(languageSetting == 2){
            locale = Locale.ENGLISH;
        }else{
            if (CoreUtils.hasN()){
                if (systemLocales != null && systemLocales.size()>=1){
                    locale = systemLocales.get(0);
                }else {
                    locale = Locale.getDefault();
                }
            }else {
                locale = Locale.getDefault();
            }
            if (!locale.getLanguage().contains("zh")) {
                locale = Locale.ENGLISH;
            }
        }
        return locale;
    }


    public static void loadLanguage(Context context, int language) {
        prefs = context.getSharedPreferences("srLanguageConfig", Context.MODE_PRIVATE);
        languageSetting = prefs.getInt("custom_language_pref_key", language);
    }

    @SuppressWarnings("deprecation")
    @TargetApi(17)
    private static void applyLocaleLegacy(Context context, int languageSetting) {
        Locale locale = resolveLocale(languageSetting);
        Resources res = context.getResources();
        // This changes the process-wide default Locale, so every later Locale.getDefault() call
        // sees it, including calls made from resolveLocale.
        Locale.setDefault(locale);
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        //noinspection deprecation
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
