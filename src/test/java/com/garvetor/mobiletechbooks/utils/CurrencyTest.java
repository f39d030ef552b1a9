package com.garvetor.mobiletechbooks.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Amounts are shown in the company's currency: its code, as the server gives it, read from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyTest {
    @Test
    public void totalsTakeTheSymbolOfTheCurrencyCode() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("£12.50", CommonUtil.showTotal(context, "gbp", 12.5));
        assertEquals("€3.00", CommonUtil.showTotal(context, "EUR", 3));
        assertEquals("$3.00", CommonUtil.showTotal(context, "usd", 3));
    }
}
