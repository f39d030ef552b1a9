/*
 * Shows that the print screen renders a stored estimate's PDF. The test seeds an estimate for the
 * owner's company and signs in. It builds the print intent through ActivityUtils with a type and
 * the stored id as extras, and starts PrintPdfActivity directly with Robolectric. It passes once
 * the PDF view's first child holds a view and the activity is not finishing.
 */
package com.garvetor.mobiletechbooks.mvp.common.printPdf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.ActivityUtils;
import com.google.gson.JsonObject;

import com.garvetor.mobiletechbooks.mvp.common.ScreensTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 27: the estimate's PDF, as the stand-in serves it, is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: every row of the screens lays out
public class PrintPdfTest {
    private final AppTestSupport app = new AppTestSupport().withUser(AppTestSupport.EMAIL, AppTestSupport.PASSWORD, true);

    @Before
    public void setUp() {
        ScreensTestSupport.enableClicks();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void estimatePdfIsShown() {
        JsonObject owner = app.backend.store.findBy("users", "email", AppTestSupport.EMAIL);
        JsonObject estimate = new JsonObject();
        estimate.addProperty("company", owner.get("companyId").getAsString());
        estimate.addProperty("number", 7);
        estimate.addProperty("total", 120.5);
        // insert returns the stored object with its generated _id, and that id is the one the
        // print screen is given.
        String id = app.backend.store.insert("estimates", estimate).get("_id").getAsString();
        Activity login = app.signIn(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(login::isFinishing);
        Activity main = AppTestSupport.next(login);

        Intent intent = ActivityUtils.buildIntentByActivityType(main, ActivityUtils.ActivityType.PRINT);
        intent.putExtra("PDF_TYPE_KEY", 4);
        intent.putExtra("PDF_ID_KEY", id);
        // setup() takes the activity through create, start, resume and a first layout before the
        // views are looked up.
        Activity print = Robolectric.buildActivity(PrintPdfActivity.class, intent).setup().get();
        ViewGroup pdf = print.findViewById(R.id.pdf_view);
        // The first child of pdf_view is cast to ViewGroup. Waiting ends once it has at least one
        // child view.
        AppTestSupport.waitFor(() -> ScreensTestSupport.frame() && ((ViewGroup) pdf.getChildAt(0)).getChildCount() > 0);
        // If the activity is not finishing, the screen stayed open after loading instead of
        // closing.
        assertTrue(!print.isFinishing());
    }
}
