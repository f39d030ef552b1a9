/*
 * Robolectric tests that drive the parts flow of the vehicle editor. Each test seeds records into
 * the backend store reached through ServicesApp and opens the Parts or Paint/Body service. It then
 * acts either through PartPresenter calls or by tapping the real views. Finally it checks the
 * stored user, checkout and order data, or what the screens show. JUnit builds a fresh test
 * instance, and so a fresh ServicesApp, for every test, and tearDown stops it afterwards. Three
 * shared helpers tap through to the aftermarket category list, seed and save an OEM hood part, and
 * search the fragment tree for a tagged EstimateDialog button.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputView;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.model.Part;
import com.garvetor.mobiletechbooks.model.services.parts.PartCategory;
import com.garvetor.mobiletechbooks.model.services.parts.PartOffer;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.model.services.parts.PartOrder;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleActivity;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.PaintBodyFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.categories.PartCategoryAdapter;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.categories.PartCategoryFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartLocationFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartOfferFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.OEMPartSearchFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.oem.PartSearchIntroDialog;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.parts.orders.PartOrderTypeFragment;
import com.garvetor.mobiletechbooks.mvp.webView.WebViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * Job 19: parts terms consent, then an OEM offer checked out and its order read back; through the
 * screens: the terms dialog, OEM search, the nearest offer added, and the OEM order tab checked out
 * in the web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void consentThenCheckoutLeavesAnOrderNumberOnThePartOrder() throws Exception {
        // One offer whose token 'offer-1' is the one the checkout below names; its sku and mpn tie
        // it to the 'HD-1' product.
        s.v.app.backend.store.insert("partOffers", JsonParser.parseString("{sku:'HD-1',token:'offer-1',price:45.5,"
                + "product:{name:'Hood',mpn:'HD-1'},seller:{name:'Dealer',identifier:'d1'}}").getAsJsonObject());
        PartsFragment parts = s.open(ServiceType.PARTS, PartsFragment.class);
        // The search notice of the first opening is a white card over a dimmed screen (it was see-through).
        PartSearchIntroDialog notice = SalesTestSupport.waitForFragment(s.editor, PartSearchIntroDialog.class);
        // requireView below would throw until the dialog's view exists, so the view is awaited
        // first.
        AppTestSupport.waitFor(() -> notice.getView() != null);
        // The white card is taken to be the OK button's parent; the cast fails the test with a
        // ClassCastException if that background is not a plain ColorDrawable.
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) notice.requireView().findViewById(R.id.btn_ok).getParent()).getBackground()).getColor());
        // Any alpha above 0 counts as dimmed, so only a fully clear backdrop fails this check.
        assertTrue(Color.alpha(((ColorDrawable) notice.requireView().getBackground()).getColor()) > 0);
        PartPresenter presenter = parts.mPartPresenter;

        // Consent is sent through the presenter directly, with no dialog; it shows up first in the
        // local preferences, then as a revPartsAgreement field on the user record found by the
        // test account's email.
        presenter.updatePartTermCondition();
        AppTestSupport.waitFor(() -> VehicleApp.prefs().getUserAgreeTerm() != null);
        JsonObject user = s.v.app.backend.store.findBy("users", "email", AppTestSupport.EMAIL);
        assertTrue(user.has("revPartsAgreement"));

        // A fresh order holding only the seeded offer's token; its order status starts false, and
        // the wait further down relies on it turning true.
        PartOrder order = new PartOrder();
        order.setOfferTokens(Collections.singletonList("offer-1"));
        presenter.requestCheckoutPart(order);
        // Exactly one checkout record is expected, so the wait ends as soon as the request has
        // been stored.
        AppTestSupport.waitFor(() -> s.v.app.backend.store.all("partCheckouts").size() == 1);
        // The web screen ends on the seller's success page, as after "Place order".
        String url = s.v.app.backend.baseUrl() + "parts/checkout/success?checkout_token="
                + s.v.app.backend.store.all("partCheckouts").get(0).get("token").getAsString();
        // Fetching and draining the page sends the success request before the presenter asks for
        // the checkout detail; try-with-resources closes the stream.
        try (InputStream page = new URL(url).openStream()) {
            page.readAllBytes();
        }
        // The same URL and order object go to the presenter; the test then waits on that object's
        // status and expects its order number to read PO-1001.
        presenter.requestCheckoutDetail(url, order);
        AppTestSupport.waitFor(order::isOrderStatus);
        assertEquals("PO-1001", order.getOrderNumber());
    }

    @Test
    public void aCheckoutOfAnUnknownOfferIsRefused() {
        // No offers are seeded in this test, so the token 'gone' matches nothing in the store.
        PartsFragment parts = s.open(ServiceType.PARTS, PartsFragment.class);
        PartOrder order = new PartOrder();
        order.setOfferTokens(Collections.singletonList("gone"));
        parts.mPartPresenter.requestCheckoutPart(order);
        AppTestSupport.waitFor(() -> true);
        // A refused checkout leaves no checkout record and keeps the order's status false.
        assertTrue(s.v.app.backend.store.all("partCheckouts").isEmpty());
        assertFalse(order.isOrderStatus());
    }

    @Test
    public void anAftermarketPartOfAPanelIsThePanelItselfOrACustomOne() {
        PartsFragment parts = s.open(ServiceType.PARTS, PartsFragment.class);
        // The label comes from string resources, so the test follows whatever text the hood
        // resource holds.
        String hood = RuntimeEnvironment.getApplication().getString(R.string.hood);
        parts.onViewDetailServiceByPanelName(hood);
        RecyclerView categories = aftermarketCategories();
        List<PartCategory> listed = ((PartCategoryAdapter) categories.getAdapter()).getDataList();
        // Two categories: the panel itself first, carrying the hood label, and one more after it.
        assertEquals(2, listed.size());
        assertEquals(hood, listed.get(0).getLabel());
        // Both rows are on the first screen (each filled the list, so Custom was a screen down).
        AppTestSupport.waitFor(() -> categories.getChildCount() > 0);
        // getChildCount counts only rows laid out, not the adapter's items, so 2 here means both
        // rows were placed in the visible list.
        assertEquals(2, categories.getChildCount());
    }

    @Test
    public void termsAcceptedInTheDialogThenTheNearestOfferOfASearchedOemPartIsAdded() throws Exception {
        // One category and one product under sku 'HD-1' for the OEM search below to find.
        s.v.app.backend.store.insert("partCategories", JsonParser.parseString("{label:'Body'}").getAsJsonObject());
        s.v.app.backend.store.insert("partProducts", JsonParser.parseString("{sku:'HD-1',name:'Hood panel',mpn:'HD-1'}").getAsJsonObject());
        // Two offers of the same product that differ in seller and position: 'far' at 47.6, -122.3
        // and 'near' at 40.71, -74.0.
        for (String offer : new String[]{"{token:'far',seller:{name:'Far Dealer',identifier:'d2'},latitude:47.6,longitude:-122.3}",
                "{token:'near',seller:{name:'Near Dealer',identifier:'d1'},latitude:40.71,longitude:-74.0}"}) {
            JsonObject o = JsonParser.parseString(offer).getAsJsonObject();
            // Each offer gets the shared sku and a product with msrp 120, price 80 and two images,
            // which the photo tabs 0 and 1 tapped later need.
            o.addProperty("sku", "HD-1");
            o.add("product", JsonParser.parseString("{sku:'HD-1',name:'Hood panel',msrp:120,price:80,images:["
                    + "{sizes:[{url:'https://storage.example/files/parts/hd-1-front.jpg'}]},"
                    + "{sizes:[{url:'https://storage.example/files/parts/hd-1-back.jpg'}]}]}"));
            s.v.app.backend.store.insert("partOffers", o);
        }
        PartsFragment parts = s.open(ServiceType.PARTS, PartsFragment.class);
        parts.onViewDetailServiceByPanelName(RuntimeEnvironment.getApplication().getString(R.string.hood));
        // The panel's detail opens the part types list; its rows are awaited before the first one
        // is tapped.
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, PartsTypeFragment.class) != null);
        RecyclerView types = VehicleApp.find(s.editor, PartsTypeFragment.class).requireView().findViewById(R.id.rv_content);
        AppTestSupport.waitFor(() -> types.getChildCount() > 0);
        types.getChildAt(0).findViewById(R.id.flRoot).performClick(); // OEM, listed first in the US
        AppTestSupport.waitFor(() -> true);

        // Tapping OEM before any consent shows the terms dialog, taken as the latest dialog
        // Robolectric recorded.
        Dialog terms = ShadowDialog.getLatestDialog();
        View proceed = terms.findViewById(R.id.dialog_part_term_continue);
        // Continue stays disabled until both boxes are ticked: checked here with none ticked, then
        // with only the terms of service ticked.
        assertFalse(proceed.isEnabled());
        ((CheckBox) terms.findViewById(R.id.dialog_part_term_tos)).setChecked(true);
        assertFalse(proceed.isEnabled());
        ((CheckBox) terms.findViewById(R.id.dialog_part_term_eula)).setChecked(true);
        // With both boxes ticked, continue sends the consent; the test waits for the agreement on
        // the user record, then for the OEM search screen.
        proceed.performClick();
        AppTestSupport.waitFor(() -> s.v.app.backend.store.findBy("users", "email", AppTestSupport.EMAIL).has("revPartsAgreement"));
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, OEMPartSearchFragment.class) != null);

        OEMPartSearchFragment search = VehicleApp.find(s.editor, OEMPartSearchFragment.class);
        InputView input = search.requireView().findViewById(R.id.edtSearchInput);
        // Typing alone does not search; the IME search action starts it, and the wait expects
        // exactly one matching row with its content view.
        input.setText("hood");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.requireView().findViewById(R.id.rcvPartList);
        AppTestSupport.waitFor(() -> found.getChildCount() == 1 && found.getChildAt(0).findViewById(R.id.flContent) != null);
        // The device's fix (in New York), as the fused location provider hands it in.
        Location here = new Location("fused");
        here.setLatitude(40.7);
        here.setLongitude(-74.0);
        // The fix goes into the private field that OEMPartLocationFragment declares; Field.set on
        // the search fragment works only because it is of that class or a subclass. It is set
        // before the row is tapped, so the offers that open are ordered from it.
        java.lang.reflect.Field fix = OEMPartLocationFragment.class.getDeclaredField("mCurrentLocation");
        fix.setAccessible(true);
        fix.set(search, here);
        // From 40.7, -74.0, 'near' is 0.01 degrees of latitude away, about 1.1 km, while 'far' is
        // thousands of kilometres off, so 'near' should head the list.
        found.getChildAt(0).findViewById(R.id.flContent).performClick();

        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, OEMPartOfferFragment.class) != null);
        RecyclerView offers = VehicleApp.find(s.editor, OEMPartOfferFragment.class).requireView().findViewById(R.id.rcv_data);
        // Two offers, nearest first, then the refer-a-dealer row.
        AppTestSupport.waitFor(() -> offers.getAdapter().getItemCount() == 3 && offers.getChildCount() > 0);
        // The number of the part's photo shown stands out, then that of the photo a finger taps.
        TabLayout photos = VehicleApp.find(s.editor, OEMPartOfferFragment.class).requireView().findViewById(R.id.tbIndicator);
        // Tab 0 is selected when the screen opens, and a tap on tab 1's custom view must move the
        // selection there.
        ScreensTestSupport.assertShowsSelected(photos, 0);
        SalesTestSupport.tap(s.editor, photos.getTabAt(1).getCustomView(), 0.5f);
        ScreensTestSupport.assertShowsSelected(photos, 1);
        // Row 0 is the nearest offer; adding it stores one part with token 'near' and makes Near
        // Dealer the OEM order's supplier, with only that token.
        offers.getChildAt(0).findViewById(R.id.btnAdd).performClick();
        List<Part> stored = VehicleApp.prefs().getServicePart();
        assertEquals(1, stored.size());
        assertEquals("near", stored.get(0).getOfferToken());
        PartOrder oem = parts.mPartPresenter.getPartOrderByType("OEM");
        assertEquals("Near Dealer", oem.getSupplierName());
        assertEquals(Collections.singletonList("near"), oem.getOfferTokens());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: each order tab's word reads in full
    public void anOemOrderPlacedOnTheSellersPageShowsItsOrderNumber() throws Exception {
        // Seeds and saves the OEM hood part so the OEM order has an offer to check out.
        PartsFragment parts = openWithOemHood();
        // The parts shop button opens the order types screen; its view is awaited because
        // requireView below would throw before it exists.
        parts.partShop.performClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, PartOrderTypeFragment.class) != null
                && VehicleApp.find(s.editor, PartOrderTypeFragment.class).getView() != null);
        View tab = VehicleApp.find(s.editor, PartOrderTypeFragment.class).requireView();
        // Every tab's word shows whole ('OEM manual entry' was cut to 'OEM', as the first tab reads).
        TabLayout tabs = ((SwipeTabLayout) s.editor.findViewById(R.id.swTabPartOrders)).getMainTabLayout();
        ScreensTestSupport.assertTabsReadWhole(tabs);
        // The order type being edited shows (every tab looked the same, over the same form): OEM,
        // the first, when the screen opens, then the tab a finger taps.
        ScreensTestSupport.assertShowsSelected(tabs, 0);
        // Tab 2 is selected, then tab 0 again, so the OEM form with its footer and order button is
        // the one shown when the button is pressed.
        SalesTestSupport.tap(s.editor, tabs.getTabAt(2).getCustomView(), 0.5f);
        ScreensTestSupport.assertShowsSelected(tabs, 2);
        SalesTestSupport.tap(s.editor, tabs.getTabAt(0).getCustomView(), 0.5f);
        ScreensTestSupport.assertShowsSelected(tabs, 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llFooter).getVisibility());
        tab.findViewById(R.id.btn_order_oem).performClick();

        // The editor itself was started for a result; wait for the web screen, started after it.
        AppTestSupport.waitFor(() -> shadowOf(s.editor).peekNextStartedActivityForResult().intent.getComponent()
                .getClassName().equals(WebViewActivity.class.getName()));
        // The peek above only looks; this call takes the request off the queue so its intent can
        // start the web screen.
        ShadowActivity.IntentForResult checkout = shadowOf(s.editor).getNextStartedActivityForResult();
        // setup takes the web activity through create, start and resume with the checkout intent,
        // so its WebView has loaded the checkout page.
        Activity web = Robolectric.buildActivity(WebViewActivity.class, checkout.intent).setup().get();
        WebView page = web.findViewById(R.id.wvContent);
        // The user taps "Place order" on the seller's page, then closes the web screen on the
        // success page.
        String placed = shadowOf(page).getLastLoadedUrl().replace("parts/checkout?", "parts/checkout/success?");
        try (InputStream in = new URL(placed).openStream()) {
            in.readAllBytes();
        }
        // Both pages are pushed into the WebView's history and onPageFinished is called by hand,
        // since no page is actually rendered in the test.
        shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
        shadowOf(page).pushEntryToHistory(placed);
        shadowOf(page).getWebViewClient().onPageFinished(page, placed);
        web.findViewById(R.id.btnClose).performClick();
        // The web screen's result code and data are handed back to the editor as the result of the
        // request taken above.
        shadowOf(s.editor).receiveResult(checkout.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());

        // The editor then shows an information dialog; its OK button is searched for through all
        // fragments, nested ones included, and tapped before the order number appears in the form.
        AppTestSupport.waitFor(() -> button(s.editor.getSupportFragmentManager()) != null);
        button(s.editor.getSupportFragmentManager()).performClick();
        AppTestSupport.waitFor(() -> "PO-1001".equals(((EditText) tab.findViewById(R.id.edt_order_number)).getText().toString()));
    }

    @Test
    public void anOrderedOemOrderStaysOrderedWhenItsUncheckIsCancelled() {
        PartsFragment parts = openWithOemHood();
        // Every saved OEM order, matched case-insensitively on getClas, is marked ordered and
        // written back before the order screen reads them.
        List<PartOrder> orders = VehicleApp.prefs().getPartOrders();
        for (PartOrder order : orders) if ("OEM".equalsIgnoreCase(order.getClas())) order.setOrderStatus(true);
        VehicleApp.prefs().setPartOrders(orders);
        SalesTestSupport.tap(s.editor, parts.partShop, 0.5f);
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, PartOrderTypeFragment.class) != null
                && VehicleApp.find(s.editor, PartOrderTypeFragment.class).getView() != null);
        Switch ordered = VehicleApp.find(s.editor, PartOrderTypeFragment.class).requireView().findViewById(R.id.sw_order_status);
        // Tapping the switch of an ordered order asks before unticking it.
        SalesTestSupport.tap(s.editor, ordered, 0.5f);
        // Unticking an order with checkout info asks first; the user cancels, and the order stays ordered.
        AppTestSupport.waitFor(() -> button(s.editor.getSupportFragmentManager(), EstimateDialog.TypeButtonDialog.CANCEL) != null);
        ScreensTestSupport.tapOnTop(button(s.editor.getSupportFragmentManager(), EstimateDialog.TypeButtonDialog.CANCEL));
        // Back leaves the order screen, after which the presenter's OEM order must still report
        // ordered.
        s.editor.onBackPressed();
        assertTrue(parts.mPartPresenter.getPartOrderByType("OEM").isOrderStatus());
    }

    /**
     * From Paint/Body's Part button, the device turns while an aftermarket part's prices are typed:
     * the price screen the system makes anew has no way to save the part (Done did nothing and the
     * prices were lost), so it closes onto the list the part is picked from.
     */
    @Test
    public void thePriceScreenOfAnAftermarketPartClosesWhenTheDeviceTurns() {
        // Paint/Body is opened rather than Parts, because its detail's part button leads to the
        // same aftermarket category list.
        PaintBodyFragment paint = s.open(ServiceType.PAINT_BODY, PaintBodyFragment.class);
        paint.onViewDetailServiceByPanelName(RuntimeEnvironment.getApplication().getString(R.string.hood));
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, PaintBodyDetailFragment.class) != null
                && VehicleApp.find(s.editor, PaintBodyDetailFragment.class).getView() != null);
        VehicleApp.find(s.editor, PaintBodyDetailFragment.class).requireView().findViewById(R.id.btn_part).performClick();
        RecyclerView categories = aftermarketCategories();
        AppTestSupport.waitFor(() -> categories.getChildCount() > 0);
        categories.getChildAt(0).performClick(); // the panel itself
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, NonOEMPartInputPriceFragment.class) != null);

        // The activity's shadow holds the controller that built it in a field named 'controller';
        // it is read by reflection so that the same controller can recreate the activity as a
        // rotation would.
        ActivityController<?> controller = ReflectionHelpers.getField(Shadow.extract(s.editor), "controller");
        controller.recreate();
        // recreate replaces the activity, so the lookups below use the new one from get() rather
        // than the activity used above.
        VehicleActivity turned = (VehicleActivity) controller.get();
        AppTestSupport.waitFor(ScreensTestSupport::frame);
        // The rebuilt price screen is gone, and the category list shows in its place.
        assertNull(VehicleApp.find(turned, NonOEMPartInputPriceFragment.class));
        assertTrue(VehicleApp.find(turned, PartCategoryFragment.class).isVisible());
    }

    /** Taps Aftermarket on the part types screen being opened, and returns its category list. */
    private RecyclerView aftermarketCategories() {
        // Waits for the types screen, then for at least two laid-out rows, since row 1 is the one
        // tapped.
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, PartsTypeFragment.class) != null);
        RecyclerView types = VehicleApp.find(s.editor, PartsTypeFragment.class).requireView().findViewById(R.id.rv_content);
        AppTestSupport.waitFor(() -> types.getChildCount() > 1);
        types.getChildAt(1).findViewById(R.id.flRoot).performClick(); // Aftermarket, after OEM in the US
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, PartCategoryFragment.class) != null);
        RecyclerView categories = VehicleApp.find(s.editor, PartCategoryFragment.class).requireView().findViewById(R.id.rv_content);
        return categories;
    }

    /** The Parts screen, with the seller's hood offer saved as an OEM part. */
    private PartsFragment openWithOemHood() {
        // This offer also carries msrp 60 and price 45.5 on its product, which the OEM part built
        // below reads.
        s.v.app.backend.store.insert("partOffers", JsonParser.parseString("{sku:'HD-1',token:'offer-1',price:45.5,"
                + "product:{name:'Hood',mpn:'HD-1',msrp:60,price:45.5},seller:{name:'Dealer',identifier:'d1'}}").getAsJsonObject());
        PartsFragment parts = s.open(ServiceType.PARTS, PartsFragment.class);
        // The presenter's part orders are awaited in preferences before savePart runs.
        AppTestSupport.waitFor(() -> !VehicleApp.prefs().getPartOrders().isEmpty());
        // The stored JSON is turned back into a PartOffer with Gson, so buildOEMPart gets the
        // product as the app's own model.
        PartOffer offer = new com.google.gson.Gson().fromJson(s.v.app.backend.store.all("partOffers").get(0), PartOffer.class);
        // Builds the part for the 'Hood' panel with type 'OEM' and offer token 'offer-1', then
        // saves it together with its offer.
        parts.mPartPresenter.savePart(parts.mPartPresenter.buildOEMPart(offer.getProduct(), "Hood", "OEM", "offer-1"), offer);
        return parts;
    }

    /** The OK button of the information dialog on screen. */
    private static View button(FragmentManager fm) {
        return button(fm, EstimateDialog.TypeButtonDialog.OK);
    }

    private static View button(FragmentManager fm, EstimateDialog.TypeButtonDialog type) {
        // Depth first over the manager's fragments: an EstimateDialog with a view is searched for
        // a view tagged with the button type, and if none is found, that fragment's children are
        // searched too. The first match wins, and null means no such button is showing.
        for (Fragment f : fm.getFragments()) {
            View v = f instanceof EstimateDialog && f.getView() != null ? f.getView().findViewWithTag(type) : null;
            if (v == null) v = button(f.getChildFragmentManager(), type);
            if (v != null) return v;
        }
        return null;
    }
}
