/*
 * Reads and writes single settings in the private preferences file named User, opening it from the
 * given context on each call. Writes use apply, so the change is in memory at once and reaches
 * disk in the background; a read straight after a write sees the new value.
 */
package com.bellemex.ayatulkursi.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved settings: "LanguageSelected" ("0" English, "1" Urdu) and "off" (true while the
 * translation is hidden).
 */
public class User {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("User", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def, Context context) {
        // def comes back when the key was never written.
        return preferences(context).getString(key, def);
    }

    public static boolean getBooleean(String key, boolean def, Context context) {
        return preferences(context).getBoolean(key, def);
    }

    public static void setString(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void setBoolean(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
