package com.garvetor.mobiletechbooks;

import android.os.LocaleList;

import com.garvetor.mobiletechbooks.injection.DaggerAppComponent;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.mvp.common.language.LanguageManager;
import com.google.firebase.FirebaseApp;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The application: builds the Dagger graph (AppComponent) that injects the activities, fragments
 * and the messaging service.
 */
public class MainApplication extends DaggerApplication {

    @Inject
    PreferManager preferManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The language chosen on Settings → Info applies again at each start, as the locale InfoFragment builds for it.
        LanguageManager languageManager = new LanguageManager(new WeakReference<>(this));
        String language = languageManager.getLanguage();
        boolean spanish = language.equals(getString(R.string.spLanguage));
        if (spanish || language.equals(getString(R.string.defaultLanguage))) {
            languageManager.changeLanguage(new LocaleList(new Locale(language, spanish ? language : getString(R.string.us))));
        }
        // Firebase (push token, messages) from the app's own resource values (google_app_id...).
        FirebaseApp.initializeApp(this);
        // Date formats follow the company language (DateUtils.formatDate and the like).
        com.garvetor.mobiletechbooks.utils.DateUtils.init(this, preferManager);
        // A vehicle without a status reads as "Undecided" (Vehicle.getStatus), and its defaults read the company.
        com.garvetor.mobiletechbooks.model.Vehicle.init(this, preferManager);
        // Currency names (CommonUtil) and price-a-dent depth texts (Dent) must be read before use.
        com.garvetor.mobiletechbooks.utils.CommonUtil.init(this);
        com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent.init(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }
}
