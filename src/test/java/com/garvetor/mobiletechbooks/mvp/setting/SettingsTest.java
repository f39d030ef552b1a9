/*
 * Checks the Settings screen in a Robolectric run: its four tab titles in English and Spanish, the
 * language picked in the Info tab's dialog, the Company tab's address button starting a map view,
 * and the tutorial drawer item opening a web page. Each test seeds a user through SessionRoutes,
 * opens the main screen through MainScreen and then drives the views directly. tabTitles and
 * chooseLanguage are shared helpers that read the tabs and work the language dialog. The saved
 * language is read back through a fresh LanguageManager each time, so the check is on the stored
 * choice rather than on any field of the screen.
 */
package com.garvetor.mobiletechbooks.mvp.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.LocaleList;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.language.LanguageManager;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.tutorial.TutorialActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.Locale;

import stubs.backend.SessionRoutes;

/** Job 42: the settings tabs, the language choice on Info, and the tutorial from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final AppTestSupport app = new AppTestSupport();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: each tab's word reads in full
    public void tabsCompanyLanguageAndTutorial() {
        // The shop name given here is what the Company tab must show in tvCompanyName further
        // down.
        SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Tech", "Test Shop", true);
        FragmentActivity main = MainScreen.open(app, true);
        MainScreen.pick(main, MenuItem.MenuItemType.SETTINGS);
        assertTrue(MainScreen.shown(main) instanceof SettingFragment);

        // Each title is followed by a bar, so four tabs give four separators, and a missing, extra
        // or renamed tab changes the whole string.
        assertEquals("Company|Subcontracting|Resources|Info|", tabTitles(main));
        // Each tab's word reads whole at phone size, on one line ("Subcontracting" was broken in two).
        TabLayout tabs = main.findViewById(R.id.tabLayoutSetting);
        ScreensTestSupport.assertTabsReadWhole(tabs);
        assertEquals("Test Shop", ((TextView) main.findViewById(R.id.tvCompanyName)).getText().toString());

        TextView language = chooseLanguage(main, R.id.dialog_chose_language_sp);
        assertEquals("Spanish", language.getText().toString());
        assertEquals("es", new LanguageManager(new WeakReference<>(main)).getLanguage());
        // the screens opened from then on are in Spanish, and English brings English back
        MainScreen.pick(main, MenuItem.MenuItemType.SETTINGS);
        assertEquals("Empresa|Subcontratos|Recursos|Información|", tabTitles(main));
        // The English choice is labelled in the still-Spanish dialog, so its line reads Inglés;
        // after the click the stored code must be back to en.
        assertEquals("Inglés", chooseLanguage(main, R.id.dialog_chose_language_el).getText().toString());
        assertEquals("en", new LanguageManager(new WeakReference<>(main)).getLanguage());
        MainScreen.pick(main, MenuItem.MenuItemType.SETTINGS);
        assertEquals("Company|Subcontracting|Resources|Info|", tabTitles(main));

        MainScreen.pick(main, MenuItem.MenuItemType.TUTORIAL);
        // AppTestSupport.next returns the activity the drawer item started, so the tutorial is
        // checked as a screen of its own.
        Activity tutorial = AppTestSupport.next(main);
        assertTrue(tutorial instanceof TutorialActivity);
        WebView web = tutorial.findViewById(R.id.wv_tutorial);
        // Only the URL's prefix is compared, which leaves the page path free to vary.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.tutorials.example/"));
    }

    /** The Company tab's address button opens the map at the shop's street. */
    @Test
    public void addressButtonOpensTheMapAtTheShopsStreet() {
        JsonObject user = SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Tech", "Test Shop", true);
        JsonObject shop = new JsonObject();
        shop.addProperty("street", "12 Elm St");
        // The shop address is a nested object with a street, placed under the company record; the
        // Company tab shows that street in tvAddress.
        SessionRoutes.company(app.backend, user).add("shopAddress", shop);
        FragmentActivity main = MainScreen.open(app, true);
        MainScreen.pick(main, MenuItem.MenuItemType.SETTINGS);
        assertEquals("12 Elm St", ((TextView) main.findViewById(R.id.tvAddress)).getText().toString());

        SalesTestSupport.tap(main, main.findViewById(R.id.ivAddress), 0.5f);
        // Robolectric records the started activity instead of launching it, so the map intent can
        // be inspected here.
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Only the end of the scheme-specific part is matched, so any prefix the map query carries
        // is allowed; the full data string serves as the failure message.
        assertTrue(map.getDataString(), map.getData().getSchemeSpecificPart().endsWith("12 Elm St"));
    }

    /** Spanish, once chosen, is what the app shows after a restart (the device's language being English). */
    @Test
    public void chosenLanguageAppliesAtStart() {
        Application application = RuntimeEnvironment.getApplication();
        // The choice is saved before the restart, and the device qualifiers are then set to US
        // English, so Spanish text can only come from the saved choice.
        new LanguageManager(new WeakReference<>(application)).changeLanguage(new LocaleList(new Locale("es", "es")));
        RuntimeEnvironment.setQualifiers("en-rUS");
        // Calling onCreate again replays the app's startup, which is where the saved language must
        // be applied.
        application.onCreate();
        TextView continueButton = app.launch().findViewById(R.id.btnContinueLogin);
        // Continuar is the login button's Spanish label, which shows that the start screen used
        // the saved language.
        assertEquals("Continuar", continueButton.getText().toString());
    }

    /**
     * Reads each tab's custom view as a TextView; a tab without a custom view would fail here on
     * null.
     */
    private static String tabTitles(FragmentActivity main) {
        TabLayout tabs = main.findViewById(R.id.tabLayoutSetting);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(((TextView) tabs.getTabAt(i).getCustomView()).getText()).append('|');
        }
        return titles.toString();
    }

    /** Opens the Info tab and picks a language in its chooser; returns the language line. */
    private static TextView chooseLanguage(FragmentActivity main, int choice) {
        ((ViewPager) main.findViewById(R.id.vpSetting)).setCurrentItem(3);
        // Changing the pager page posts work to the main looper; idling it builds the Info page so
        // that its language line can be found.
        ShadowLooper.idleMainLooper();
        TextView language = main.findViewById(R.id.textView_language);
        language.performClick();
        // The latest dialog is the chooser that the click just opened.
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(choice).performClick();
        return language;
    }
}
