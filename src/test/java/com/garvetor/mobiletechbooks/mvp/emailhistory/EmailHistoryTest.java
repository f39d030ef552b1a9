package com.garvetor.mobiletechbooks.mvp.emailhistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;
import com.garvetor.mobiletechbooks.mvp.common.dialog.estimate.EstimateDialog;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: an estimate's e-mail history lists the e-mails sent for it, and only those; its info icon shows its help. */
@RunWith(RobolectricTestRunner.class)
public class EmailHistoryTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    private void email(String estimateId, String to) {
        s.seed("emails", "{\"estimatesId\":\"" + estimateId + "\",\"toEmailAddress\":\"" + to
                + "\",\"subject\":\"Your estimate\",\"status\":\"delivered\",\"opensCount\":2,\"dateCreated\":\"2026-12-01T10:00:00\"}");
    }

    @Test
    public void estimatesEmailsAreListed() {
        email("e1", "ann@client.test");
        email("e2", "bob@client.test");
        MainActivity main = s.signIn();
        // What the estimate screen's e-mail history menu entry opens (type 1: estimates).
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(), EmailHistoryFragment.newInstance(1, "e1"), true);
        EmailHistoryFragment history = SalesTestSupport.waitForFragment(main, EmailHistoryFragment.class);
        RecyclerView rows = history.getView().findViewById(R.id.rv_email_history);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && ((EmailHistoryAdapter) rows.getAdapter()).getDataList() != null
                && !((EmailHistoryAdapter) rows.getAdapter()).getDataList().isEmpty());
        List<EmailHistory> shown = ((EmailHistoryAdapter) rows.getAdapter()).getDataList();
        assertEquals(1, shown.size());
        assertEquals("ann@client.test", shown.get(0).getToEmailAddress());

        // The bar's info icon shows the help on a white card; a tap beside the card leaves it, its Close
        // closes it (the window held only the close view, so nothing showed and any tap closed it).
        SalesTestSupport.tap(main, history.requireView().findViewById(R.id.flOptionMenu), 0.5f);
        EmailHistoryInfoDialog info = SalesTestSupport.waitForFragment(main, EmailHistoryInfoDialog.class);
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && info.getView() != null);
        View close = info.requireView().findViewById(R.id.iv_close_dialog);
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) close.getParent()).getBackground()).getColor());
        ScreensTestSupport.tapOnTop(1, 1);
        assertTrue(info.isAdded());
        ScreensTestSupport.tapOnTop(close);
        AppTestSupport.waitFor(() -> !info.isAdded());
    }

    /** The history asked for with a session the server has dropped: the user is told and sent to sign in (the failure was dropped). */
    @Test
    public void anExpiredSessionIsReportedToTheUser() {
        MainActivity main = s.signIn();
        main.mPreferManager.setToken("token-the-server-dropped");
        ActivityUtils.addFragment(R.id.flContainer, main.getSupportFragmentManager(), EmailHistoryFragment.newInstance(1, "e1"), true);
        EstimateDialog expired = SalesTestSupport.waitForFragment(main, EstimateDialog.class);
        AppTestSupport.waitFor(() -> expired.getView() != null && SalesTestSupport.shows(expired.getView(), "Session expired"));
    }
}
