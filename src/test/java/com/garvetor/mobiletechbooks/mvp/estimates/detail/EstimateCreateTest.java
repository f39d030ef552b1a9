/*
 * Checks that a new estimate started from Home's shortcut with a picked client is stored with that
 * client and its currency. The test seeds a client whose currency is cad and opens the main
 * screen. It taps the new-estimate button, calls onChangeClient to show the picker, and clicks the
 * client's name. It then reads the first stored estimate. text() is a depth-first search of the
 * view tree for a TextView with exactly the given text.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.client.fragment.ClientPickerFragment;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.home.MainScreen;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: a new estimate from Home's shortcut, with a client picked, is saved on the backend in the client's currency. */
@RunWith(RobolectricTestRunner.class)
public class EstimateCreateTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    /**
     * The root is returned if it matches. Otherwise the first match in child order is returned,
     * and null if there is none. Views that are not ViewGroups end the recursion.
     */
    private static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = text(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void newEstimateWithAPickedClientIsStored() {
        // replace rewrites every "}" in the client JSON so that a cad currency field is added.
        s.seed("clients", SalesTestSupport.client("c1", "Ann Lee").replace("}", ",\"currency\":\"cad\"}"));
        MainActivity main = (MainActivity) MainScreen.open(s.app, true);
        // The button is looked up only after it exists, because the main screen's layout arrives
        // after open returns.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.btn_new_est) != null);
        main.findViewById(R.id.btn_new_est).performClick();
        EstimateDetailFragment detail = SalesTestSupport.waitForFragment(main, EstimateDetailFragment.class);
        // Calling onChangeClient directly opens the picker without going through a tap.
        detail.onChangeClient();
        ClientPickerFragment picker = SalesTestSupport.waitForFragment(main, ClientPickerFragment.class);
        AppTestSupport.waitFor(() -> text(picker.getView(), "Ann Lee") != null);
        // The click goes to the TextView found by text(), not to its row container.
        text(picker.getView(), "Ann Lee").performClick();

        // The estimate is only written once a client is picked, so the store stays empty until
        // then.
        AppTestSupport.waitFor(() -> !s.app.backend.store.all("estimates").isEmpty());
        JsonObject stored = s.app.backend.store.all("estimates").get(0);
        assertEquals("c1", stored.getAsJsonObject("client").get("_id").getAsString());
        // The first estimate created in an empty store is expected to get number 1.
        assertEquals(1, stored.get("number").getAsInt());
        assertEquals("cad", stored.get("currency").getAsString());
        // After saving, the detail screen has to show the picked client's name.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(detail.getView(), "Ann Lee"));
    }
}
