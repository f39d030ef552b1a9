/*
 * Drives the wheels service through a ServicesApp harness opened on the WHEELS service type, then
 * checks what the screens show and what the saved preferences hold. Each test reaches a wheel's
 * detail in one of two ways: the list's damaged button, or a tap on the diagram. openNotes then
 * moves that detail to its notes tab before any fields are set. Lists and fragments fill in
 * asynchronously, so each step polls with AppTestSupport.waitFor before it touches a view.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelDetailFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelNotesFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelNotesInternalFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.detail.WheelServicesFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Wheels (job 20): the diagram shows every wheel; a wheel marked damaged opens its detail; the service ticked there is the wheel's, listed under it. */
@RunWith(RobolectricTestRunner.class)
public class WheelsTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own harness; its
     * editor field is the activity that every fragment lookup below searches.
     */
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        // Stopping the harness after each test keeps one test's app from running on into the next.
        s.stop();
    }

    @Test
    public void aDamagedWheelKeepsTheServiceTickedInItsDetail() {
        // The fragment is kept because saveServiceData is called on it later, before the stored
        // wheels are read back from preferences.
        WheelsFragment wheels = s.open(ServiceType.WHEELS, WheelsFragment.class);
        RecyclerView list = VehicleApp.find(s.editor, WheelsListFragment.class).getView().findViewById(R.id.rcv_wheels_item);
        // Rows are bound only after layout, so getChildAt(0) would be null until the list has at
        // least one child.
        AppTestSupport.waitFor(() -> list.getChildCount() > 0);
        // Marking the first row damaged is what opens the wheel's detail; the wait on the next
        // line depends on it.
        list.getChildAt(0).findViewById(R.id.tv_damaged).performClick();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, WheelServicesFragment.class) != null);
        RecyclerView services = VehicleApp.find(s.editor, WheelServicesFragment.class).getView().findViewById(R.id.rv_wheels);
        AppTestSupport.waitFor(() -> services.getChildCount() > 0);
        // The first service row is ticked, and the name assertion later expects it to be the
        // cosmetic repair service, so that service must come first in the list.
        services.getChildAt(0).findViewById(R.id.cb_item_service).performClick();
        View notes = openNotes();
        ((EditText) notes.findViewById(R.id.et_custom_note)).setText("Curb rash");
        // The typed note is tapped on its checked text view, and the reopen check at the end
        // expects it ticked.
        SalesTestSupport.tap(s.editor, notes.findViewById(R.id.tv_custom_note), 0.5f);
        // Back closes the detail, and idling the main looper runs the pending fragment work, so
        // the detail can be seen gone before the data is saved.
        s.editor.onBackPressed();
        ShadowLooper.idleMainLooper();
        AppTestSupport.waitFor(() -> VehicleApp.find(s.editor, WheelDetailFragment.class) == null);
        // Saving runs only after the detail has closed, so the wheel's ticked service is part of
        // what is written.
        wheels.saveServiceData();

        List<Wheel> stored = VehicleApp.prefs().getServiceWheels();
        // Exactly one wheel with one service is stored, so the tick reached the wheel once rather
        // than being dropped or duplicated.
        assertEquals(1, stored.size());
        assertEquals("damaged", stored.get(0).getDamageType());
        assertEquals(1, stored.get(0).getServices().size());
        // The expected name comes from the string resource through the list's context, so the
        // check holds in whatever locale the resources resolve to.
        assertEquals(services.getContext().getString(R.string.cosmetic_repair), stored.get(0).getServices().get(0).getName());
        // The first row's lay_view_item section becomes visible once the wheel has a service
        // listed under it.
        assertTrue(list.getChildAt(0).findViewById(R.id.lay_view_item).getVisibility() == View.VISIBLE);
        // The typed custom note shows ticked when the wheel opens again from the diagram.
        RecyclerView diagram = VehicleApp.find(s.editor, WheelsVisualFragment.class).getView().findViewById(R.id.rcv_wheels_diagram);
        // This assumes the diagram's first child is the same wheel as the list's first row,
        // reached now by a second route into the detail.
        SalesTestSupport.tap(s.editor, diagram.getChildAt(0), 0.5f);
        View reopened = openNotes();
        assertEquals("Curb rash", ((EditText) reopened.findViewById(R.id.et_custom_note)).getText().toString());
        // The note keeps its checked state as well as its text, so both were stored and read back.
        assertTrue(((CheckedTextView) reopened.findViewById(R.id.tv_custom_note)).isChecked());
    }

    /** Wheel notes' Torqued to: its − and + show apart (they were the same black square), and a finger's taps count down and up. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTorquedToStepperShowsItsButtonsApartAndCounts() {
        s.open(ServiceType.WHEELS, WheelsFragment.class);
        RecyclerView diagram = VehicleApp.find(s.editor, WheelsVisualFragment.class).getView().findViewById(R.id.rcv_wheels_diagram);
        AppTestSupport.waitFor(() -> diagram.getChildCount() > 0);
        SalesTestSupport.tap(s.editor, diagram.getChildAt(0), 0.5f);
        View notes = openNotes();
        View down = notes.findViewById(R.id.turn_down), up = notes.findViewById(R.id.turn_up);
        // Each button is drawn into its own bitmap at its laid-out size under native graphics, and
        // sameAs compares size, config and pixels, so any visible difference between − and +
        // passes.
        assertFalse("− and + drawn alike", drawn(down).sameAs(drawn(up)));
        // The final "1" implies counting starts from 0: two ups and one down go 0 → 1 → 2 → 1.
        SalesTestSupport.tap(s.editor, up, 0.5f);
        SalesTestSupport.tap(s.editor, up, 0.5f);
        SalesTestSupport.tap(s.editor, down, 0.5f);
        assertEquals("1", ((EditText) notes.findViewById(R.id.note_7)).getText().toString());
        // Stepping the count also ticks the Torqued to box, so a value set by the buttons is
        // recorded without a separate tap on the box.
        assertTrue(((CheckBox) notes.findViewById(R.id.cb_torqued_to)).isChecked());
    }

    /** A count typed into a stepper's field (Torqued to, then the rim's spokes) steps on from the number typed. */
    @Test
    public void aTypedCountStepsOnFromTheNumberTyped() {
        s.open(ServiceType.WHEELS, WheelsFragment.class);
        RecyclerView diagram = VehicleApp.find(s.editor, WheelsVisualFragment.class).getView().findViewById(R.id.rcv_wheels_diagram);
        AppTestSupport.waitFor(() -> diagram.getChildCount() > 0);
        SalesTestSupport.tap(s.editor, diagram.getChildAt(0), 0.5f);
        View notes = openNotes();
        EditText torque = notes.findViewById(R.id.note_7);
        // The field is tapped first so it has focus before the text is set, the way a user would
        // type into it.
        SalesTestSupport.tap(s.editor, torque, 0.5f);
        torque.setText("5");
        SalesTestSupport.tap(s.editor, notes.findViewById(R.id.turn_up), 0.5f);
        // Typing 5 and pressing + once gives 6, so the stepper starts from the field's text rather
        // than from a count it kept on its own.
        assertEquals("6", torque.getText().toString());

        WheelDetailFragment detail = VehicleApp.find(s.editor, WheelDetailFragment.class);
        // Tab index 2 of the detail's pager opens the internal notes, while openNotes uses index
        // 1.
        ScreensTestSupport.openTab(s.editor, detail.requireView().findViewById(R.id.swpTab), 2);
        View internal = SalesTestSupport.waitForFragment(s.editor, WheelNotesInternalFragment.class).requireView();
        EditText spokes = internal.findViewById(R.id.num_of_spokes);
        SalesTestSupport.tap(s.editor, spokes, 0.5f);
        spokes.setText("5");
        // This turn_up is looked up inside the internal notes view, so it is that screen's stepper
        // and not the Torqued to one with the same id.
        SalesTestSupport.tap(s.editor, internal.findViewById(R.id.turn_up), 0.5f);
        // The count is read from the detail's wheel model rather than from the field, so the
        // stepped value 5 + 1 = 6 must have reached the rim.
        assertEquals(6, detail.getWheelDetail().getRim().getRimSpoke());
    }

    /**
     * Creates a new ARGB_8888 bitmap the size of the view and draws the view into it; createBitmap
     * throws on a zero width or height, so the view must already be laid out.
     */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Taps the open wheel's Wheel notes tab and returns its screen. */
    private View openNotes() {
        // Waits for the detail fragment, then for its view to exist, because openTab needs the
        // swpTab view.
        WheelDetailFragment detail = SalesTestSupport.waitForFragment(s.editor, WheelDetailFragment.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && detail.getView() != null);
        // Index 1 is the Wheel notes tab, and the view returned is the notes fragment's own, so
        // the ids found in it are that screen's fields.
        ScreensTestSupport.openTab(s.editor, detail.requireView().findViewById(R.id.swpTab), 1);
        WheelNotesFragment notes = SalesTestSupport.waitForFragment(s.editor, WheelNotesFragment.class);
        return notes.requireView();
    }

    /** The diagram draws every wheel, the rear ones under the front, so each can be tapped. */
    @Test
    public void theDiagramShowsEveryWheel() {
        s.open(ServiceType.WHEELS, WheelsFragment.class);
        RecyclerView diagram = VehicleApp.find(s.editor, WheelsVisualFragment.class).getView().findViewById(R.id.rcv_wheels_diagram);
        // The wait checks that the adapter holds four wheels, and the assertion that four views
        // were laid out, so no wheel is hidden behind another.
        AppTestSupport.waitFor(() -> diagram.getAdapter() != null && diagram.getAdapter().getItemCount() == 4);
        assertEquals(4, diagram.getChildCount());
    }
}
