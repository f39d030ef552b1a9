/*
 * Drives a checklist screen under Robolectric: it signs in, mounts CheckListFragment with two
 * incomplete items on the main activity, and ticks the first. It then checks that Done raises a
 * CheckListDialog while an item is left. After it ticks the second, it reads the list handed to
 * the done callback. The callback fills results, and the test polls that list to learn when the
 * screen has finished.
 */
package com.garvetor.mobiletechbooks.mvp.checklists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.CheckListDetail;
import com.garvetor.mobiletechbooks.mvp.common.dialog.checklist.CheckListDialog;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Checklist (work order QA): ticking items, the warning while items are left, the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: every row of the screens lays out
public class CheckListTest {
    /**
     * One fixture per test, signed in through the login screen; tearDown stops it after each test.
     */
    private final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);
    /**
     * Filled by the done callback with the list it hands back; only the first entry is read.
     */
    private final List<List<CheckListDetail>> results = new ArrayList<>();

    @Before
    public void setUp() {
        ScreensTestSupport.enableClicks();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void tickingEveryItemCompletesTheChecklist() {
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        // the tour was taken before: it blocks Back, which hands the list back
        new PreferManager(PreferenceManager.getDefaultSharedPreferences(login)).setShowOnboarding(false);
        // The main screen is taken only after the preference is written, so it opens with the tour
        // marked as taken.
        FragmentActivity main = (FragmentActivity) AppTestSupport.next(login);
        List<CheckListDetail> items = Arrays.asList(
                new CheckListDetail("incomplete", "Wash", null, "c1"),
                new CheckListDetail("incomplete", "Photos", null, "c2"));
        CheckListFragment checklist = CheckListFragment.newInstance(items, CheckListFragment.CheckListType.WORK_ORDER, "", true, false);
        checklist.setDoneCallback((list, isPress, state) -> results.add(list));
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(), checklist, true);
        // The row list is looked up only after the fragment's view exists, since getView is null
        // until then.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && checklist.getView() != null);
        RecyclerView rows = checklist.getView().findViewById(R.id.recycler_check_list_check_list);
        // Both rows must be laid out before a checkbox can be reached by child index 0 or 1.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && ScreensTestSupport.layOut(rows).getChildCount() == 2);

        ScreensTestSupport.layOut(rows).getChildAt(0).findViewById(R.id.cb_check_list_item).performClick();
        // one item left: Done warns instead of leaving
        checklist.getView().findViewById(R.id.btn_check_list_done).performClick();
        // Done with one item unticked must show the warning dialog instead of calling back;
        // results stays empty here.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && dialog(main) != null);

        // Lets a frame pass so the dialog has settled before the second row is ticked.
        ScreensTestSupport.frame();
        ScreensTestSupport.layOut(rows).getChildAt(1).findViewById(R.id.cb_check_list_item).performClick();
        ScreensTestSupport.frame();
        checklist.getView().findViewById(R.id.btn_check_list_done).performClick();
        // results gains an entry only when Done completes the checklist, so this wait ends at the
        // callback.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && !results.isEmpty());
        List<CheckListDetail> done = results.get(0);
        assertEquals("complete", done.get(0).getStatus());
        assertEquals("complete", done.get(1).getStatus());
        // Ticking also logs the change; the user name in the first log must be longer than one
        // character, so the fallback "?" alone fails.
        assertNotNull(done.get(0).getLogs());
        assertTrue(done.get(0).getLogs().get(0).getChangeByUserName("?").length() > 1);
    }

    /**
     * Searches the top-level fragments and their direct children only, and returns null when no
     * CheckListDialog is attached at either level.
     */
    private static Fragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CheckListDialog) return f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof CheckListDialog) return child;
            }
        }
        return null;
    }
}
