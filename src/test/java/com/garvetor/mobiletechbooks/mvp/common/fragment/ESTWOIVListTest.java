/*
 * Robolectric tests for the estimate list that is reached through the left drawer. Each test first
 * writes estimates into the AppTestSupport backend store and then signs in. It then polls with
 * waitFor, one frame per poll, until rows() reports the expected number of estimate rows. Search
 * goes through the search box's editor action. Deletion goes through a swipe, a tap on Delete and
 * the OK button that okButton() finds in the confirmation dialog. The backend store is the source
 * for the final assertions.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeLayout;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.estimates.detail.EstimateDetailFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The shared list engine on the estimate list: the company's estimates, search, swipe delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ESTWOIVListTest {
    /**
     * A new instance is built for every test, and its backend store is where the estimate()
     * helpers write and what the assertions read.
     */
    private final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);

    @Before
    public void setUp() {
        ScreensTestSupport.enableClicks();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        app.stop();
    }

    private void estimate(int number) {
        // Every estimate gets the same default client name, so the rows differ only in number and
        // total.
        estimate(number, "Ann Client");
    }

    private void estimate(int number, String clientName) {
        // The owner record is looked up by e-mail so that the estimate carries the owner's
        // companyId.
        JsonObject owner = app.backend.store.findBy("users", "email", AppTestSupport.EMAIL);
        JsonObject estimate = new JsonObject();
        estimate.addProperty("company", owner.get("companyId").getAsString());
        estimate.addProperty("number", number);
        // The total follows the number: number 2 gives 200.0.
        estimate.addProperty("total", 100.0 * number);
        estimate.addProperty("status", true);
        estimate.addProperty("currency", "usd");
        JsonObject client = new JsonObject();
        // Every seeded estimate embeds a client with the same _id; only the name varies.
        client.addProperty("_id", "c1");
        client.addProperty("name", clientName);
        estimate.add("client", client);
        app.backend.store.insert("estimates", estimate);
    }

    /** Signs in and opens Estimates from the drawer. */
    private FragmentActivity estimates() {
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // The main activity is taken only after the login activity is finishing, because
        // next(login) returns the activity that the login started.
        AppTestSupport.waitFor(login::isFinishing);
        FragmentActivity main = (FragmentActivity) AppTestSupport.next(login);
        AppTestSupport.prefs().setNewEmailFeatureDialog(3); // the e-mail feature notice turned off
        // The menu RecyclerView is searched inside the left-menu frame, not the whole window.
        RecyclerView menu = ((ViewGroup) main.findViewById(R.id.flLeftMenu)).findViewById(R.id.rcvMenu);
        // Only laid-out children are scanned. The loop does not stop at a match, and it fails
        // silently if no row has the Estimates title.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(R.id.tvMenuTitle);
            // contentEquals compares the String with the TextView's CharSequence, so styled text
            // still matches.
            if (title != null && main.getString(R.string.estimates).contentEquals(title.getText())) {
                menu.getChildAt(i).findViewById(R.id.clMenuItemRoot).performClick();
            }
        }
        return main;
    }

    @Test
    public void searchNarrowsTheList() {
        estimate(1);
        estimate(2, "Bob Other");
        FragmentActivity main = estimates();
        // In each poll the && runs frame() first and counts rows only when it returns true. Two
        // seeded estimates mean two rows.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && rows(main).size() == 2);
        EditText search = main.findViewById(R.id.edtInputSearchKey);
        search.setText("bob");
        // Sending IME_ACTION_SEARCH acts like the keyboard's search key, which runs the field's
        // editor-action handling after the text is set.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && rows(main).size() == 1);
        // The lower-case query still has to leave the row whose client name is capitalised, so the
        // search has to match regardless of case.
        assertEquals("Bob Other", ((TextView) rows(main).get(0).findViewById(R.id.tvEstimateName)).getText().toString());
    }

    @Test
    public void swipeDeleteRemovesTheEstimate() {
        estimate(1);
        estimate(2);
        FragmentActivity main = estimates();
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && rows(main).size() == 2);

        // A finger swipes the row left, and its actions show; a tap on the row closes it again,
        // opening nothing. Swiped again, a tap on Delete deletes.
        SwipeLayout row = (SwipeLayout) rows(main).get(0);
        // The drag starts 90% across the row at half height and moves left by 60% of the row's
        // width.
        SalesTestSupport.touch(main, row, 0.9f, 0.5f, -row.getWidth() * 0.6f, 0);
        assertEquals(SwipeLayout.Status.Open, row.getOpenStatus());
        // A tap 10% across lands on the row's left part, away from the revealed actions.
        SalesTestSupport.tap(main, row, 0.1f);
        assertEquals(SwipeLayout.Status.Close, row.getOpenStatus());
        // If no detail fragment exists, the tap only closed the row and opened nothing.
        assertNull(AppTestSupport.find(main, EstimateDetailFragment.class));
        SalesTestSupport.touch(main, row, 0.9f, 0.5f, -row.getWidth() * 0.6f, 0);
        SalesTestSupport.tap(main, row.findViewById(R.id.btnDelete), 0.5f);
        // Polling continues until okButton() finds the dialog's OK button, because the dialog is
        // added asynchronously after the Delete tap.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && okButton(main.getSupportFragmentManager()) != null);
        okButton(main.getSupportFragmentManager()).performClick();

        // The store is checked before the list, so a failure shows whether the delete reached the
        // backend or only the UI.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && app.backend.store.all("estimates").size() == 1);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && rows(main).size() == 1);
        // the newest comes first, so the one left is number 1
        assertEquals(1, app.backend.store.all("estimates").get(0).get("number").getAsInt());
    }

    /** The estimate rows shown (the list's first row is the search row). */
    private static List<View> rows(FragmentActivity main) {
        List<View> rows = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.rcvEstList);
        // An empty list is returned before the RecyclerView exists, so waitFor conditions stay
        // false instead of throwing.
        if (list == null) return rows;
        for (int i = 0; i < list.getChildCount(); i++) {
            // A child counts as an estimate row only if it has both a delete button and an
            // estimate name, which leaves out the search row at the top.
            if (list.getChildAt(i).findViewById(R.id.btnDelete) != null
                    && list.getChildAt(i).findViewById(R.id.tvEstimateName) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View okButton(FragmentManager manager) {
        // The search is depth first through every fragment of this manager and, recursively, their
        // child managers. It returns the first match, or null when there is none.
        for (Fragment f : manager.getFragments()) {
            if (f instanceof EstimateDialog && f.getView() != null) {
                ViewGroup buttons = f.getView().findViewById(R.id.ll_button);
                for (int i = 0; buttons != null && i < buttons.getChildCount(); i++) {
                    // An identity comparison with the enum constant works because each enum value
                    // exists only once.
                    if (buttons.getChildAt(i).getTag() == EstimateDialog.TypeButtonDialog.OK) return buttons.getChildAt(i);
                }
            }
            // Recursion reaches dialogs that were shown from a nested fragment's child manager.
            View inChild = okButton(f.getChildFragmentManager());
            if (inChild != null) return inChild;
        }
        return null;
    }
}
