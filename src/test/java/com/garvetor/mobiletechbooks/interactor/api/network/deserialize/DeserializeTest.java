/*
 * Takes the Gson instance the app's injection module provides and reads JSON snippets straight
 * into model classes, with no network involved. Each assertion pairs one form the server may send
 * with the value the app's adapters must produce.
 */
package com.garvetor.mobiletechbooks.interactor.api.network.deserialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvetor.mobiletechbooks.injection.AppModule_ProvideGsonFactory;
import com.garvetor.mobiletechbooks.model.ClientContact;
import com.garvetor.mobiletechbooks.model.User;
import com.garvetor.mobiletechbooks.model.WorkOrderCreatedBy;
import com.garvetor.mobiletechbooks.model.payable.PayableUser;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasCheckList;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The app's Gson (AppModule): its date adapter and the deserializers that take an id or an object. */
@RunWith(RobolectricTestRunner.class)
public class DeserializeTest {
    private final Gson gson = AppModule_ProvideGsonFactory.provideGson();

    @Test
    public void datesReadInAnyServerFormAndAreWrittenInUtc() {
        Date date = gson.fromJson("\"2020-01-31T13:45:00.000Z\"", Date.class);
        // 1580478300000 ms is 2020-01-31 13:45 UTC. The -05:00 form at 08:45 and the raw epoch
        // number name the same instant. An empty string gives null, and writing gives UTC with
        // milliseconds.
        assertEquals(1580478300000L, date.getTime());
        assertEquals(date, gson.fromJson("\"2020-01-31T08:45:00-05:00\"", Date.class));
        assertEquals(date, gson.fromJson("1580478300000", Date.class));
        assertNull(gson.fromJson("\"\"", Date.class));
        assertEquals("\"2020-01-31T13:45:00.000Z\"", gson.toJson(date));
    }

    @Test
    public void aReferenceMayComeAsTheRecordOrItsIdAlone() {
        assertEquals("u1", gson.fromJson("\"u1\"", User.class).get_id());
        assertEquals("Ann", gson.fromJson("{\"_id\":\"u2\",\"name\":\"Ann\"}", User.class).getName());
        assertEquals("a@shop.test", gson.fromJson("\"a@shop.test\"", ClientContact.class).getEmail());
        assertEquals("p1", gson.fromJson("\"p1\"", PayableUser.class).get_id());
        // From a bare string this type fills both the id and the name. For User the string becomes
        // only the id, and for ClientContact it becomes the email.
        WorkOrderCreatedBy createdBy = gson.fromJson("\"Tech One\"", WorkOrderCreatedBy.class);
        assertEquals("Tech One", createdBy.get_id());
        assertEquals("Tech One", createdBy.getName());
    }

    @Test
    public void aCaradasChecklistTakesTheFirstOfAListAndIsNeverNull() {
        CaradasCheckList first = gson.fromJson("[{\"items\":[{\"name\":\"Scan\"}]},{\"items\":[]}]", CaradasCheckList.class);
        assertEquals("Scan", first.getItems().get(0).getName());
        // An empty array and a value that is not an array both yield a checklist whose items list
        // is empty but not null.
        assertTrue(gson.fromJson("[]", CaradasCheckList.class).getItems().isEmpty());
        assertTrue(gson.fromJson("\"broken\"", CaradasCheckList.class).getItems().isEmpty());
    }
}
