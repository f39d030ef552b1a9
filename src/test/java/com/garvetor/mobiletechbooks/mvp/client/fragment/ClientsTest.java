package com.garvetor.mobiletechbooks.mvp.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.garvetor.mobiletechbooks.AppTestSupport;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.mvp.client.ClientsApp;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 8 (client list: tabs, paging) and 9 (client record: create, with its name check). */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {
    private final ClientsApp app = new ClientsApp();

    @After
    public void tearDown() {
        app.stop();
    }

    private int shown(ClientListFragment list) {
        return list.clientAdapter.getDataList() == null ? 0 : list.clientAdapter.getDataList().size();
    }

    @Test
    public void clientListPagesByTwentyAndFiltersByTab() {
        app.signIn();
        for (int i = 0; i < 22; i++) {
            app.add("clients", String.format("{name:'Client %02d',category:'%s'}", i, i % 2 == 0 ? "retail" : "wholesale"));
        }
        app.add("clients", "{name:'Someone else',category:'retail',company:'another'}");
        ClientListFragment list = app.open(MenuItem.MenuItemType.CLIENTS, ClientListFragment.class);
        AppTestSupport.waitFor(() -> shown(list) == 20);
        assertEquals("Client 00", list.clientAdapter.getDataList().get(0).getName());

        list.onLoadMore(19);
        AppTestSupport.waitFor(() -> shown(list) == 22);

        ((TabLayout) app.main.findViewById(R.id.tab_client)).getTabAt(2).select();
        AppTestSupport.waitFor(() -> shown(list) == 11);
        for (Client c : list.clientAdapter.getDataList()) assertEquals("wholesale", c.getCategory());
    }

    @Test
    public void aNewClientNeedsANameAndIsSavedWithIt() {
        // A new client starts from the company's pricing.
        app.company().add("pricing", new JsonObject());
        app.signIn();
        ClientListFragment list = app.open(MenuItem.MenuItemType.CLIENTS, ClientListFragment.class);
        app.main.findViewById(R.id.fl_create_client).performClick();
        AppTestSupport.waitFor(() -> {
            ClientsApp.frame();
            return app.main.findViewById(R.id.edtInputName) != null;
        });

        app.main.findViewById(R.id.btnSave).performClick();
        AppTestSupport.waitFor(() -> true);
        assertEquals(0, app.app.backend.store.all("clients").size());

        ((EditText) app.main.findViewById(R.id.edtInputName)).setText("Ann Lee");
        app.main.findViewById(R.id.btnSave).performClick();
        AppTestSupport.waitFor(() -> app.app.backend.store.all("clients").size() == 1);
        JsonObject saved = app.app.backend.store.all("clients").get(0);
        assertEquals("Ann Lee", saved.get("name").getAsString());
        assertEquals(app.companyId(), saved.get("company").getAsString());
        AppTestSupport.waitFor(() -> ClientsApp.find(app.main, ClientDetailFragment.class) == null);
        assertNull(ClientsApp.find(app.main, ClientDetailFragment.class));
        AppTestSupport.waitFor(() -> shown(list) == 1);
    }
}
