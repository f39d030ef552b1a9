package com.garvetor.mobiletechbooks.mvp.report;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.SalesTestSupport;
import com.garvetor.mobiletechbooks.mvp.home.MainActivity;
import com.garvetor.mobiletechbooks.mvp.report.print.ReportPrintActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Job 41: the report screen's range (this month) printed through ReportPrintActivity. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private final SalesTestSupport s = new SalesTestSupport();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void thisMonthsSalesArePrinted() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd'T'12:00:00.000'Z'", Locale.US).format(new Date());
        s.seed("invoices", "{\"number\":1,\"total\":321.5,\"status\":false,\"dateCreated\":\"" + today + "\",\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}}");
        s.seed("invoices", "{\"number\":2,\"total\":99,\"status\":false,\"dateCreated\":\"2020-01-05T12:00:00.000Z\",\"client\":"
                + SalesTestSupport.client("c1", "Ann Lee") + ",\"payment\":{\"paid\":\"unpaid\",\"method\":[],\"amount\":0}}");
        MainActivity main = s.signIn();
        SalesTestSupport.open(main, MenuItem.MenuItemType.REPORTS);
        ReportFragment report = SalesTestSupport.waitForFragment(main, ReportFragment.class);
        AppTestSupport.waitFor(() -> SalesTestSupport.shows(report.getView(), "This month"));

        report.onMenuItemSelected(new MenuItem(R.string.app_name, 0, MenuItem.MenuType.REPORTS, MenuItem.MenuItemType.PRINT));
        Activity print = AppTestSupport.next(main);
        assertTrue(print instanceof ReportPrintActivity);
        File pdf = new File(print.getCacheDir(), "pdf/local_file.pdf");
        AppTestSupport.waitFor(pdf::exists);
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF") && text.contains("321.50") && !text.contains("99.00"));
    }
}
