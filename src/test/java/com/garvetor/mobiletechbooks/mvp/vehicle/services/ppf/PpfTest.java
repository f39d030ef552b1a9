/*
 * Robolectric tests of the PPF service screen, each opened through a fresh ServicesApp after which
 * the presenter's current PPF is awaited. The package, panel and material lists are worked by
 * their visible rows: lookups scan only laid-out children by label text, and ticks go through the
 * real checkbox click. The material brand picker is driven page by page, each page only after it
 * has slid into view. Results are read back from the saved PPF in preferences, from the screen
 * after a rotation, or from the picker when it is reopened.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfRemoteData;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.PpfMaterialsFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialBrandGroupDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialPickerBrandFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.materials.brand.PpfMaterialPickerBrandProductFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.packages.PpfPackageFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.panels.PpfPanelsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** PPF (job 20): a package ticked and priced and a panel ticked in their lists are stored with the vehicle. */
@RunWith(RobolectricTestRunner.class)
public class PpfTest {
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * Only rows currently laid out are searched, so a name scrolled off screen fails as not
     * listed; names must match the label text exactly.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tvItemName);
            if (name.contentEquals(label.getText())) return list.getChildAt(i);
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * The box is pressed during the click, as under a finger, and queued main-thread work is run
     * afterwards so the tick has taken effect before the caller reads the row again.
     */
    private static void tick(View row) {
        CheckBox box = row.findViewById(R.id.accb_item);
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        ShadowLooper.idleMainLooper();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths: each tab's word reads in full
    public void aTickedPackageAndPanelAreStoredWithTheVehicle() {
        PpfFragment ppf = s.open(ServiceType.PPF, PpfFragment.class);
        // Packages, Panels, Materials, Notes each read whole ('Packages' and 'Materials' lost their
        // last letters to the tabs' 12dp sides).
        TabLayout tabs = ppf.swpTab.getMainTabLayout();
        // Tab widths only mean something once the bar is laid out, so a positive height is awaited
        // first.
        AppTestSupport.waitFor(() -> tabs.getHeight() > 0);
        ScreensTestSupport.assertTabsReadWhole(tabs);
        // The lists are filled from the current PPF, so it must be loaded before rows are looked
        // for.
        AppTestSupport.waitFor(() -> ppf.getmPpfPresenter().getCurrentPpf() != null);
        RecyclerView packages = VehicleApp.find(s.editor, PpfPackageFragment.class).getView().findViewById(R.id.rcv_list);
        AppTestSupport.waitFor(() -> packages.getChildCount() > 0);
        tick(row(packages, "Full Front"));
        TextView amount = row(packages, "Full Front").findViewById(R.id.edt_item_amount);
        // The amount is typed between taking and dropping focus, so any handler of the field's
        // focus change sees the new text; queued work is then run.
        amount.requestFocus();
        amount.setText("450");
        amount.clearFocus();
        ShadowLooper.idleMainLooper();

        PpfPanelsFragment panelsFragment = VehicleApp.find(s.editor, PpfPanelsFragment.class);
        RecyclerView panels = panelsFragment.getView().findViewById(R.id.rcv_list);
        AppTestSupport.waitFor(() -> panels.getChildCount() > 0);
        tick(row(panels, "Hood"));
        // Saving writes the PPF to preferences, where it is read back below.
        ppf.saveServiceData();

        PpfRemoteData stored = VehicleApp.prefs().getPPFService();
        // Compared as exact Gson output, so field order and number format such as 450.0 matter.
        // The top amount 450.0 equals packages 450.0 plus materials and panels at 0.0, and only
        // the ticked Full Front and Hood appear as items.
        assertEquals("{\"type\":\"ppf\",\"amount\":450.0,\"materials\":{\"amount\":0.0,\"items\":[]},"
                + "\"panels\":{\"amount\":0.0,\"items\":[{\"description\":\"\",\"name\":\"Hood\",\"amount\":0.0,\"active\":true,\"items\":[]}]},"
                + "\"packages\":{\"amount\":450.0,\"items\":[{\"description\":\"\",\"name\":\"Full Front\",\"amount\":450.0,\"active\":true}]}}",
                new Gson().toJson(stored));
    }

    /** Turned while the brand picker of the materials is open: rebuilt with no materials and no one to tell, it closes (it stopped the app). */
    @Test
    public void theMaterialBrandPickerClosesWhenTheDeviceTurns() throws ReflectiveOperationException {
        PpfFragment ppf = s.open(ServiceType.PPF, PpfFragment.class);
        AppTestSupport.waitFor(() -> ppf.getmPpfPresenter().getCurrentPpf() != null);
        // Tab 2 is Materials, the third tab after Packages and Panels.
        ScreensTestSupport.openTab(s.editor, ppf.swpTab, 2);
        RecyclerView materials = VehicleApp.find(s.editor, PpfMaterialsFragment.class).requireView().findViewById(R.id.rcv_list);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && materials.getChildCount() > 0);
        View brand = null;
        // If no laid-out row is labelled Brand, brand stays null and the tap below fails with a
        // NullPointerException.
        for (int i = 0; i < materials.getChildCount(); i++) {
            TextView label = materials.getChildAt(i).findViewById(R.id.edtItemName);
            if ("Brand".contentEquals(label.getText())) brand = materials.getChildAt(i);
        }
        SalesTestSupport.tap(s.editor, brand.findViewById(R.id.btnSelected), 0.5f);
        SalesTestSupport.waitForFragment(s.editor, PpfMaterialBrandGroupDialogFragment.class);

        // ScreensTestSupport.turn hands back the rebuilt activity, which is the one then searched
        // for the picker.
        FragmentActivity turned = ScreensTestSupport.turn(s.editor);
        AppTestSupport.waitFor(ScreensTestSupport::frame);
        assertNull(VehicleApp.find(turned, PpfMaterialBrandGroupDialogFragment.class));
    }

    /** The materials row of that name, with its picker button or, once a value is set, its value. */
    private View material(String name, int button) {
        // Rows are awaited after a frame, then matched by exact label; the button id picks which
        // child of the matched row is returned.
        RecyclerView materials = VehicleApp.find(s.editor, PpfMaterialsFragment.class).requireView().findViewById(R.id.rcv_list);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && materials.getChildCount() > 0);
        for (int i = 0; i < materials.getChildCount(); i++) {
            TextView label = materials.getChildAt(i).findViewById(R.id.edtItemName);
            if (name.contentEquals(label.getText())) return materials.getChildAt(i).findViewById(button);
        }
        throw new AssertionError(name + " not listed");
    }

    /** The rows of the brand picker's page (brand or product), once the page has slid into place. */
    private RecyclerView pickerPage(Class<? extends Fragment> page) {
        PpfMaterialBrandGroupDialogFragment picker = SalesTestSupport.waitForFragment(s.editor, PpfMaterialBrandGroupDialogFragment.class);
        // Window and pager are read first, so the wait below can compare the page's left edge with
        // the pager's scroll offset.
        View window = picker.requireDialog().getWindow().getDecorView(), pager = picker.requireView().findViewById(R.id.vpPickVehicle);
        View shown = SalesTestSupport.waitForFragment(s.editor, page).requireView();
        // The pages slide as the dialog's window is drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Each pass draws the whole window into the off-screen bitmap sized to it, which needs a
        // window with non-zero width and height. The page is in place once its left edge equals
        // the pager's scroll, e.g. a second page at left equal to one page width with the pager
        // scrolled by that much.
        AppTestSupport.waitFor(() -> {
            ScreensTestSupport.frame();
            window.draw(canvas);
            return shown.getLeft() == pager.getScrollX();
        });
        RecyclerView rows = shown.findViewById(R.id.rv_content);
        // The rows of the settled page are awaited before the list is returned.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && rows.getChildCount() > 0);
        return rows;
    }

    /**
     * XPEL - Stealth picked, then a custom product added on the Brand Product picker (it opens on
     * XPEL's products): reopened, the picker lists it (it was lost: the brand's place was unknown).
     */
    @Test
    public void aCustomProductAddedToTheChosenBrandIsKept() {
        PpfFragment ppf = s.open(ServiceType.PPF, PpfFragment.class);
        AppTestSupport.waitFor(() -> ppf.getmPpfPresenter().getCurrentPpf() != null);
        ScreensTestSupport.openTab(s.editor, ppf.swpTab, 2);
        SalesTestSupport.tap(s.editor, material("Brand", R.id.btnSelected), 0.5f);
        // Row 1 of the brand page is XPEL, and row 1 of the product page that follows is Stealth;
        // the picker closing shows both were chosen.
        ScreensTestSupport.tapOnTop(pickerPage(PpfMaterialPickerBrandFragment.class).getChildAt(1).findViewById(R.id.flRoot)); // XPEL
        ScreensTestSupport.tapOnTop(pickerPage(PpfMaterialPickerBrandProductFragment.class).getChildAt(1).findViewById(R.id.flRoot)); // Stealth
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && VehicleApp.find(s.editor, PpfMaterialBrandGroupDialogFragment.class) == null);

        // Brand Product now has a value, so its value view is tapped instead of the picker button.
        SalesTestSupport.tap(s.editor, material("Brand Product", R.id.tvValue), 0.5f);
        RecyclerView products = pickerPage(PpfMaterialPickerBrandProductFragment.class);
        // Row 2 opens a custom entry; four laid-out rows afterwards mean the entry row was added,
        // and its field sits at row 2.
        ScreensTestSupport.tapOnTop(products.getChildAt(2).findViewById(R.id.lnCustomItem));
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && products.getChildCount() == 4);
        EditText custom = products.getChildAt(2).findViewById(R.id.edtCustom);
        custom.setText("Wrap Pro");
        // The IME done action saves the custom product and closes the picker.
        custom.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && VehicleApp.find(s.editor, PpfMaterialBrandGroupDialogFragment.class) == null);

        SalesTestSupport.tap(s.editor, material("Brand Product", R.id.tvValue), 0.5f);
        // Reopened on the product page, the picker must list the custom product.
        assertTrue(SalesTestSupport.shows(pickerPage(PpfMaterialPickerBrandProductFragment.class), "Wrap Pro"));
    }
}
