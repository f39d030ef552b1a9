/*
 * Robolectric tests of the interior service, opened through a shared services harness. One test
 * switches pricing to Item, makes two panels active with amounts, saves, and checks the stored
 * total and panel list. Another opens the dashboard panel from the diagram, ticks an item and two
 * notes, leaves and reopens the service, and checks that the notes are still ticked. The openNotes
 * helper waits for the detail screen, switches to its Notes tab and returns the notes list. A
 * Spanish-locale test checks that the tab labels fit.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.interior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.tabbar.SwipeTabLayout;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.interior.Interior;
import com.garvetor.mobiletechbooks.model.services.interior.InteriorPanel;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.InteriorDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.item.InteriorItemFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.interior.detail.notes.InteriorNotesFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Interior (job 20): a panel opens from the diagram; under item pricing the amount is the damaged panels' sum; only they are stored. */
@RunWith(RobolectricTestRunner.class)
public class InteriorTest {
    private final ServicesApp s = new ServicesApp();

    /**
     * Runs after every test, including a failing one.
     */
    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void itemPricingSumsTheDamagedPanelsAndStoresOnlyThem() {
        InteriorFragment interior = s.open(ServiceType.INTERIOR, InteriorFragment.class);
        InteriorPresenter presenter = interior.getPresenter();
        // The count of 11 panels marks the point where the interior's panels have fully loaded.
        AppTestSupport.waitFor(() -> presenter.getCurrentInterior() != null
                && presenter.getCurrentInterior().getPanels().size() == 11);
        // Flat pricing is shown selected; a finger's tap on Item pricing selects it.
        TabLayout pricing = s.editor.findViewById(R.id.tabPricing);
        // Waits until the Item tab has a width, so the tap lands on a laid-out view.
        AppTestSupport.waitFor(() -> pricing.getTabAt(1).view.getWidth() > 0);
        ScreensTestSupport.assertShowsSelected(pricing, 0);
        SalesTestSupport.tap(s.editor, pricing.getTabAt(1).view, 0.5f);
        ScreensTestSupport.assertShowsSelected(pricing, 1);

        // Makes two panels active through the presenter, at 120 and 30, instead of tapping them in
        // the UI.
        for (String name : new String[]{"Dash board panel", "Steering wheel panel"}) {
            InteriorPanel panel = presenter.getPanelFromName(name);
            panel.setActive(true);
            panel.setAmount(name.startsWith("Dash") ? 120.0 : 30.0);
            presenter.updatePanel(panel, true);
        }
        // Saves the service into the stored preferences read below.
        interior.saveServiceData();

        Interior stored = VehicleApp.prefs().getInteriorService();
        assertEquals(PricingType.INTERIOR_ITEM.getCode(), stored.getPricingMethod());
        // 120 plus 30 gives 150. Only these two of the 11 panels were made active, so only 2 are
        // stored.
        assertEquals(150, stored.getAmount(), 0.001);
        assertEquals(2, stored.getPanels().size());
    }

    @Test
    public void aPanelTappedOnTheDiagramShowsItsItemsAndTicksOne() {
        s.open(ServiceType.INTERIOR, InteriorFragment.class);
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, InteriorVisualFragment.class).getView() != null);
        // The dashboard on the diagram, which names its panel by its tag.
        VehicleApp.find(s.editor, InteriorVisualFragment.class).getView().findViewById(R.id.iv_dashboard).performClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, InteriorItemFragment.class) != null
                && VehicleApp.find(s.editor, InteriorItemFragment.class).getView() != null);
        RecyclerView items = VehicleApp.find(s.editor, InteriorItemFragment.class).getView().findViewById(R.id.rcv_list);
        AppTestSupport.waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 1);
        // Each item is shown with its sub-items (material, damage, size, color), none chosen yet.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 3000);
        View damage = items.getChildAt(1);
        assertEquals("Damage", ((TextView) damage.findViewById(R.id.tvItemName)).getText().toString());
        // Clicking the row's select area must tick its checkbox.
        damage.findViewById(R.id.ll_select_item).performClick();
        assertTrue(((CheckBox) damage.findViewById(R.id.accb_item)).isChecked());

        // Two notes ticked under Notes show ticked when the panel opens again from a new interior screen.
        RecyclerView notes = openNotes();
        SalesTestSupport.tap(s.editor, notes.getChildAt(0), 0.5f);
        SalesTestSupport.tap(s.editor, notes.getChildAt(1), 0.5f);
        // Two back presses leave the notes detail and then the interior screen. The wait confirms
        // the interior fragment is gone.
        s.editor.onBackPressed();
        s.editor.onBackPressed();
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && VehicleApp.find(s.editor, InteriorFragment.class) == null);
        ServicesFragment services = VehicleApp.find(s.editor, ServicesFragment.class);
        // The services menu takes a tap 1.5 s after its last one (BaseFragment.canClick).
        AppTestSupport.waitFor(() -> {
            services.onOpenService(ServiceType.INTERIOR, null, false);
            return VehicleApp.find(s.editor, InteriorFragment.class) != null;
        });
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && VehicleApp.find(s.editor, InteriorVisualFragment.class).getView() != null);
        // Opens the dashboard panel again, this time with a tap.
        SalesTestSupport.tap(s.editor, VehicleApp.find(s.editor, InteriorVisualFragment.class).getView().findViewById(R.id.iv_dashboard), 0.5f);
        RecyclerView reopened = openNotes();
        // The two notes ticked before leaving must still be ticked.
        assertTrue(((CheckedTextView) reopened.getChildAt(0).findViewById(R.id.tv_note)).isChecked());
        assertTrue(((CheckedTextView) reopened.getChildAt(1).findViewById(R.id.tv_note)).isChecked());
    }

    /** Taps the open panel's Notes tab and returns its list. */
    private RecyclerView openNotes() {
        // Waits for the detail fragment and its view before switching tabs, because the tab layout
        // lives in that view.
        InteriorDetailFragment detail = SalesTestSupport.waitForFragment(s.editor, InteriorDetailFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && detail.getView() != null);
        // Tab index 1 is the Notes tab.
        ScreensTestSupport.openTab(s.editor, detail.requireView().findViewById(R.id.swpTab), 1);
        InteriorNotesFragment screen = SalesTestSupport.waitForFragment(s.editor, InteriorNotesFragment.class);
        // Returns the notes fragment's list field directly, not a view lookup.
        return screen.rvNote;
    }

    /** In Spanish, the Visual, Lista and Código de pintura tabs read whole (it showed 'Código de'). */
    @Test
    @Config(qualifiers = "es")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths
    public void theTabsWordsReadWholeInSpanish() {
        InteriorFragment interior = s.open(ServiceType.INTERIOR, InteriorFragment.class);
        TabLayout tabs = ((SwipeTabLayout) interior.requireView().findViewById(R.id.swpTab)).getMainTabLayout();
        // Waits for all three tabs and a laid-out height before measuring their labels.
        AppTestSupport.waitFor(() -> tabs.getTabCount() == 3 && tabs.getHeight() > 0);
        ScreensTestSupport.assertTabsReadWhole(tabs);
    }
}
