package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.model.services.parts.PartOrder;
import com.garvetor.mobiletechbooks.mvp.vehicle.VehicleApp;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServicesApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;

/** Job 19: parts terms consent, then an OEM offer checked out and its order read back. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    private final ServicesApp s = new ServicesApp();

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void consentThenCheckoutLeavesAnOrderNumberOnThePartOrder() throws Exception {
        s.v.app.backend.store.insert("partOffers", JsonParser.parseString("{sku:'HD-1',token:'offer-1',price:45.5,"
                + "product:{name:'Hood',mpn:'HD-1'},seller:{name:'Dealer',identifier:'d1'}}").getAsJsonObject());
        PartsFragment parts = s.open(ServiceType.PARTS, PartsFragment.class);
        PartPresenter presenter = parts.mPartPresenter;

        presenter.updatePartTermCondition();
        AppTestSupport.waitFor(() -> VehicleApp.prefs().getUserAgreeTerm() != null);
        JsonObject user = s.v.app.backend.store.findBy("users", "email", AppTestSupport.EMAIL);
        assertTrue(user.has("revPartsAgreement"));

        PartOrder order = new PartOrder();
        order.setOfferTokens(Collections.singletonList("offer-1"));
        presenter.requestCheckoutPart(order);
        AppTestSupport.waitFor(() -> s.v.app.backend.store.all("partCheckouts").size() == 1);
        // The web screen ends on the seller's success page, as after "Place order".
        String url = s.v.app.backend.baseUrl() + "parts/checkout/success?checkout_token="
                + s.v.app.backend.store.all("partCheckouts").get(0).get("token").getAsString();
        try (InputStream page = new URL(url).openStream()) {
            page.readAllBytes();
        }
        presenter.requestCheckoutDetail(url, order);
        AppTestSupport.waitFor(order::isOrderStatus);
        assertEquals("PO-1001", order.getOrderNumber());
    }

    @Test
    public void aCheckoutOfAnUnknownOfferIsRefused() {
        PartsFragment parts = s.open(ServiceType.PARTS, PartsFragment.class);
        PartOrder order = new PartOrder();
        order.setOfferTokens(Collections.singletonList("gone"));
        parts.mPartPresenter.requestCheckoutPart(order);
        AppTestSupport.waitFor(() -> true);
        assertTrue(s.v.app.backend.store.all("partCheckouts").isEmpty());
        assertFalse(order.isOrderStatus());
    }
}
