// Stand-in for the multi-language library (com.peakpharm.multilanguagelibrary): keeps the app's
// chosen locale in SharedPreferences and applies it to the configuration of the contexts it is given.
// While no locale is kept, the system's locale is left as it is.
package com.peakpharm.multilanguagelibrary;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LanguagesManager {

    private static final String PREFS = "multi_language";
    private static final String KEY_LOCALE = "locale";

    private LanguagesManager() {
    }

    /** Wraps a base context (Application or Activity attachBaseContext) in the kept locale. */
    public static Context attach(Context base) {
        Locale locale = base == null ? null : keptLocale(base);
        if (locale == null) {
            return base;
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    /** Applies the kept locale to the application's own resources. */
    public static void init(Application application) {
        Locale locale = keptLocale(application);
        if (locale == null) {
            return;
        }
        Resources resources = application.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Locale keptLocale(Context context) {
        String tag = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_LOCALE, null);
        return tag == null || tag.isEmpty() ? null : Locale.forLanguageTag(tag);
    }
}
