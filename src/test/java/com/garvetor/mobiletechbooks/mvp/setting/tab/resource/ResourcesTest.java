/*
 * Covers the Resources tab of Settings and the Shop screen under Robolectric. Listed documents are
 * e-mailed through a chooser intent or printed once downloaded into the print activity's cache,
 * and legal documents are sent only after a confirm dialog. Other tests check that long titles fit
 * in the top bar and that lists and shop cards survive a rotation. openResources seeds a user and
 * lands on the Resources page, while tap lays out a RecyclerView, clicks a row or one of its child
 * views, and then idles the looper so the next screen is built. The storage system property that
 * one test sets is cleared in tearDown, so later tests do not inherit it.
 */
package com.garvetor.mobiletechbooks.mvp.setting.tab.resource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;
import com.garvetor.mobiletechbooks.mvp.setting.SettingFragment;
import com.garvetor.mobiletechbooks.mvp.setting.fragment.resources.print.ResourcePrintActivity;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentShop;
import com.garvetor.mobiletechbooks.mvp.setting.tab.resource.dialog.DialogFragmentContentsShop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.backend.HomeRoutes;
import stubs.backend.SessionRoutes;

/** Job 44: a resource document listed in the app's assets is e-mailed, and printed from the stand-in's copy. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final AppTestSupport app = new AppTestSupport();

    @After
    public void tearDown() {
        app.stop();
        // A system property outlives the test that set it, so it is cleared after every test.
        System.clearProperty("mtb.storage");
    }

    /** Signs the user in and opens Settings on its Resources tab. */
    private FragmentActivity openResources() {
        SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Tech", "Test Shop", true);
        FragmentActivity main = MainScreen.open(app, true);
        MainScreen.pick(main, MenuItem.MenuItemType.SETTINGS);
        ((ViewPager) main.findViewById(R.id.vpSetting)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static void tap(FragmentActivity main, int list, int position, int child) {
        RecyclerView rows = main.findViewById(list);
        // The list has no real parent size here, so it is measured and laid out at 1000 by 4000
        // pixels to bind its view holders; a row below that height would have no holder, and the
        // click would fail on null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        (child == 0 ? row.itemView : row.itemView.findViewById(child)).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void paintAndBodyDocumentIsEmailedAndDownloadedForPrint() throws Exception {
        // Points document storage at the test backend, so the print download fetches the file
        // registered below.
        System.setProperty("mtb.storage", app.backend.baseUrl());
        byte[] pdf = "%PDF-1.4 paint hours guide".getBytes(StandardCharsets.US_ASCII);
        // The bytes are registered under the path used by the paint and body entry, and the
        // printed copy must match them byte for byte.
        HomeRoutes.addFile(app.backend, "resources/paint-body/paint-hours-guide.pdf", null, pdf);
        FragmentActivity main = openResources();
        // Position 3 of the resource list opens the paint and body section, and the next tap opens
        // its first category.
        tap(main, R.id.rcvResource, 3, 0);
        tap(main, R.id.rcvPaintAndBody, 0, 0);

        tap(main, R.id.rcvPaintAndBodyContent, 0, R.id.ivSendEMail);
        // The started activity is a chooser, and the real send intent sits inside it as
        // EXTRA_INTENT.
        Intent email = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("Paint hours guide", email.getStringExtra(Intent.EXTRA_SUBJECT));

        tap(main, R.id.rcvPaintAndBodyContent, 0, R.id.ivPrint);
        Activity print = AppTestSupport.next(main);
        assertEquals(ResourcePrintActivity.class, print.getClass());
        File copy = new File(print.getCacheDir(), "pdf/local_file.pdf");
        // The download finishes asynchronously, so the copy's length is polled until it equals the
        // source's before the bytes are compared.
        AppTestSupport.waitFor(() -> copy.length() == pdf.length);
        assertArrayEquals(pdf, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void theBarsBackButtonLeavesAResourceSection() {
        FragmentActivity main = openResources();
        SettingFragment settings = (SettingFragment) MainScreen.shown(main);
        tap(main, R.id.rcvResource, 3, 0);
        // Opening a section hides the top-level list, and the back tap must make it visible again.
        assertEquals(View.GONE, main.findViewById(R.id.rcvResource).getVisibility());

        // The section's documents show only after a category is picked, so one tap leaves it.
        settings.mNormalTopNavigationBar.mflMenu.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rcvResource).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void longTitlesReadWholeInTheBar() {
        FragmentActivity main = openResources();
        NormalTopNavigationBar bar = ((SettingFragment) MainScreen.shown(main)).mNormalTopNavigationBar;
        RecyclerView resources = main.findViewById(R.id.rcvResource);
        // The second paint and body entry carries the long title that is checked against the bar
        // below.
        SalesTestSupport.tap(main, resources.findViewHolderForAdapterPosition(3).itemView, 0.5f);
        RecyclerView paintAndBody = main.findViewById(R.id.rcvPaintAndBody);
        SalesTestSupport.tap(main, paintAndBody.findViewHolderForAdapterPosition(1).itemView, 0.5f);
        assertEquals("Body repair estimate sheet", bar.getTopTitle());
        assertTrue(bar.getTopTitle() + " is cut", AppTestSupport.readsWhole(bar.mTitle));

        // Two back taps are needed because a category is open: the first leaves the category, the
        // second leaves the section, and row 5 is then opened from the top-level list.
        SalesTestSupport.tap(main, bar.mflMenu, 0.5f);
        SalesTestSupport.tap(main, bar.mflMenu, 0.5f);
        SalesTestSupport.tap(main, resources.findViewHolderForAdapterPosition(5).itemView, 0.5f);
        assertEquals("OEM position statements", bar.getTopTitle());
        assertTrue(bar.getTopTitle() + " is cut", AppTestSupport.readsWhole(bar.mTitle));
    }

    @Test
    public void shopFromTheDrawerOpensAnItemsLinkOutside() {
        SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Tech", "Test Shop", true);
        FragmentActivity main = MainScreen.open(app, true);
        MainScreen.pick(main, MenuItem.MenuItemType.SHOP);
        Fragment shop = MainScreen.shown(main);
        tap(main, R.id.rcvShop, 0, 0);
        tap(main, R.id.rcvContentShop, 0, 0);
        // The item card is a dialog nested two fragment managers deep: the shop content fragment
        // inside the shop screen, then the item fragment inside that.
        DialogFragment item = (DialogFragment) shop.getChildFragmentManager().findFragmentByTag("ShopContentFragment")
                .getChildFragmentManager().findFragmentByTag("ItemShopFragment");
        item.requireDialog().findViewById(R.id.btnOpenUrl).performClick();
        // ButterKnife re-enables clicks from the main looper; let it, for the tests that follow.
        ShadowLooper.idleMainLooper();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://parts.shop.example/pdr-tools", link.getDataString());
    }

    /** A shop item's card open when the device turns is shown again, its link still opening. */
    @Test
    public void aShopItemOpenWhenTheDeviceTurnsStillOpensItsLink() throws Exception {
        SessionRoutes.addUser(app.backend, AppTestSupport.EMAIL, AppTestSupport.PASSWORD, "Tech", "Test Shop", true);
        FragmentActivity main = MainScreen.open(app, true);
        MainScreen.pick(main, MenuItem.MenuItemType.SHOP);
        tap(main, R.id.rcvShop, 0, 0);
        tap(main, R.id.rcvContentShop, 0, 0);

        // turn recreates the activity as a rotation does; after the back press, the item card must
        // still be found by type, and its button must still start the link.
        FragmentActivity turned = ScreensTestSupport.turn(main);
        turned.onBackPressed();
        ShadowLooper.idleMainLooper();
        DialogFragmentContentShop item = AppTestSupport.find(turned, DialogFragmentContentShop.class);
        item.requireDialog().findViewById(R.id.btnOpenUrl).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://parts.shop.example/pdr-tools", shadowOf(turned).getNextStartedActivity().getDataString());
    }

    /** Settings, Resources, Shop, Glass: the glass items' card shows Learn more's word whole at phone size. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes
    public void glassItemsShowLearnMoreWhole() {
        FragmentActivity main = openResources();
        tap(main, R.id.rcvResource, 0, 0);
        tap(main, R.id.rcvShop, 1, 0);
        DialogFragmentContentsShop items = AppTestSupport.find(main, DialogFragmentContentsShop.class);
        // Waits for both a drawn frame and the dialog's view, since text widths are only known
        // after layout.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && items.getView() != null);
        assertTrue(AppTestSupport.readsWhole(items.requireView().findViewById(R.id.btnOpenUrl)));
    }

    /**
     * Waits for the confirm dialog to appear and have a view, then clicks the button tagged with
     * the given type, so OK and cancel are found by tag rather than by id.
     */
    private static void answer(FragmentActivity main, EstimateDialog.TypeButtonDialog button) {
        EstimateDialog question = SalesTestSupport.waitForFragment(main, EstimateDialog.class);
        AppTestSupport.waitFor(() -> question.getView() != null);
        question.getView().findViewWithTag(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aLegalDocumentIsSentOnlyOnceTheUserAgrees() {
        FragmentActivity main = openResources();
        tap(main, R.id.rcvResource, 6, 0);
        // The legal list loads asynchronously, so two rows must be present before any row is
        // tapped.
        AppTestSupport.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rcvLegalDocs)).getAdapter().getItemCount() == 2);

        tap(main, R.id.rcvLegalDocs, 0, R.id.ivPrint);
        answer(main, EstimateDialog.TypeButtonDialog.CANCEL);
        // Cancelling must start nothing, so the shadow has no started activity to return.
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(main, R.id.rcvLegalDocs, 1, R.id.ivSendEMail);
        answer(main, EstimateDialog.TypeButtonDialog.OK);
        // Agreeing starts the chooser, and its wrapped intent carries the second document's title
        // as the subject and its storage link as the text.
        Intent email = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Vehicle release form", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://storage.example/files/resources/legal/vehicle-release-form.pdf",
                email.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The legal documents open when the device turns are listed again on going back to them. */
    @Test
    public void legalDocumentsAreListedAgainAfterTheDeviceTurns() throws Exception {
        FragmentActivity main = openResources();
        tap(main, R.id.rcvResource, 6, 0);
        FragmentActivity turned = ScreensTestSupport.turn(main);
        turned.onBackPressed();
        // The turned activity rebuilds the list, so the wait covers both the list view existing
        // again and its two rows loading again.
        AppTestSupport.waitFor(() -> turned.findViewById(R.id.rcvLegalDocs) != null
                && ((RecyclerView) turned.findViewById(R.id.rcvLegalDocs)).getAdapter().getItemCount() == 2);
    }
}
