package com.garvetor.mobiletechbooks.mvp.statement;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.statement.list.view.content.StatementsContentFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 40: statements list the clients with what they owe. */
@RunWith(RobolectricTestRunner.class)
public class StatementsTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void clientsWithInvoicesAreListedWithTheirBalance() {
        s.seed("invoices", "{\"number\":1,\"total\":200,\"status\":false,\"client\":" + SalesTestSupport.client("c1", "Ann Lee")
                + ",\"payment\":{\"paid\":\"partial\",\"method\":[\"cash\"],\"amount\":50}}");
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.STATEMENTS);
        StatementsContentFragment list = SalesTestSupport.waitForFragment(main, StatementsContentFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(list.getView(), "Ann Lee"));
        // 200 invoiced, 50 paid.
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(list.getView(), "150.00"));
    }
}
