/*
 * Switches the app's resource locale and remembers the chosen language code in default shared
 * preferences. changeLanguage pushes a new Configuration into the stored context's Resources, then
 * saves the first locale's language code. getLanguage reads that saved code back, so it reflects
 * the last changeLanguage call, even after a restart.
 */
package com.garvetor.mobiletechbooks.mvp.common.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.garvetor.mobiletechbooks.R;

import java.lang.ref.WeakReference;

public class LanguageManager {
    private static final String LANGUAGE_KEY = "LanguageKey";

    private Context context;

    public LanguageManager(WeakReference<Context> context) {
        // The weak reference is resolved once here, and every later call uses this stored context.
        this.context = context.get();
    }

    public void changeLanguage(LocaleList languageToLoad) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = new Configuration();
        conf.setLocales(languageToLoad);
        context.getResources().updateConfiguration(conf, dm);
        // The list must hold at least one locale, and only the first one's language is persisted;
        // a list of French then German saves "fr".
        String language = languageToLoad.get(0).getLanguage();
        saveLanguage(language);
    }

    private void saveLanguage(String lang) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(LANGUAGE_KEY, lang);
        editor.apply();
    }

    public String getLanguage() {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to the string resource R.string.us until changeLanguage has saved a value.
        return preference.getString(LANGUAGE_KEY, context.getString(R.string.us));
    }

}
