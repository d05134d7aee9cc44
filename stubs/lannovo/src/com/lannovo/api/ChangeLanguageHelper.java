// Stand-in for the closed picture-editing SDK (lannovo): only the members the app calls.
package com.lannovo.api;

import android.content.Context;

import java.util.Locale;

public class ChangeLanguageHelper {
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage());
    }
}
