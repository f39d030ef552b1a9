/*
 * Checks BaseESTWOIVPresenter's in-memory selection rules through an anonymous subclass. That
 * subclass is built with null, its server, delete, amount and e-mail hooks do nothing, and it
 * returns a null dummy view, so only the base class's list logic runs. row builds items with just
 * an id, a client id, an open or closed status and a total. The tests cover three rules: a row
 * without an id is never counted as selected, while removal by id keeps it; one closed item in the
 * selection blocks deletion; and the e-mail check returns a different code for no selection, mixed
 * clients and a zero total.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.interactor.api.request.estimate.SearchListRequest;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.EstimateList;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVPresenter;
import com.garvetor.mobiletechbooks.mvp.estimates.EstimateContract;
import com.garvetor.mobiletechbooks.mvp.estimates.EstimateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the shared estimate / work order / invoice list rests on: what counts as selected,
 * which selections can be deleted and e-mailed.
 */
@RunWith(RobolectricTestRunner.class)
public class ESTWOIVListRulesTest {
    private final BaseESTWOIVPresenter<EstimateList, EstimateContract.IPhoneEstimateView, EstimateModel> presenter =
            new BaseESTWOIVPresenter<EstimateList, EstimateContract.IPhoneEstimateView, EstimateModel>(null) {
                @Override
                public void getDataFromServer(@NonNull SearchListRequest request, boolean isSelectedAll) {
                }

                @Override
                public void deleteDataList(@NonNull List<String> ids) {
                }

                @Override
                public void getAmountData(List<EstimateList> data) {
                }

                @Override
                public void requestSendEmail(@NonNull Context context, @NonNull SendEmailRequest request,
                                             @NonNull List<EstimateList> data, String currencyUnit) {
                }

                @Override
                public EstimateContract.IPhoneEstimateView createDummyView() {
                    return null;
                }
            };

    /**
     * Each test sets an item's selection itself, so the rules see exactly the ticks the test
     * makes.
     */
    private static EstimateList row(String id, String clientId, boolean closed, double total) {
        EstimateList item = new EstimateList();
        item.set_id(id);
        EstimateClient client = new EstimateClient();
        client.set_id(clientId);
        item.setClient(client);
        item.setStatus(!closed); // status true: open
        item.setTotal(total);
        return item;
    }

    @Test
    public void theSearchRowNeverCountsAndDeleteRemovesByIds() {
        // An EstimateList with no id or client, in first place like the list's search row.
        EstimateList header = new EstimateList();
        EstimateList a = row("a", "c1", false, 10);
        EstimateList b = row("b", "c1", false, 20);
        List<EstimateList> list = new ArrayList<>(Arrays.asList(header, a, b));
        // Selects everything. getIds still returns only "a" and "b", in list order, so the header
        // row adds no id.
        presenter.updateSelectData(list, true);
        assertEquals(Arrays.asList("a", "b"), presenter.getIds(list));
        // Removes in place from the given list by id. The header, having no id, stays at index 0
        // and b moves up behind it.
        presenter.removeData(Arrays.asList("a"), list);
        assertEquals(Arrays.asList(header, b), list);
    }

    @Test
    public void closedItemsCannotBeDeleted() {
        EstimateList open = row("a", "c1", false, 10);
        EstimateList closed = row("b", "c1", true, 10);
        open.setSelected(true);
        // Only the open item is selected here, so deletion is allowed.
        assertTrue(presenter.checkSelectedDataToDelete(Arrays.asList(open, closed)));
        closed.setSelected(true);
        // Once the closed item is also selected, the whole selection is refused, even though one
        // item in it is open.
        assertFalse(presenter.checkSelectedDataToDelete(Arrays.asList(open, closed)));
    }

    @Test
    public void emailNeedsOneClientAndAVehicle() {
        EstimateList a = row("a", "c1", false, 10);
        EstimateList b = row("b", "c2", false, 10);
        EstimateList empty = row("c", "c1", false, 0);
        List<EstimateList> list = Arrays.asList(a, b, empty);
        // The codes traced: nothing selected gives 1; a alone gives 0; a with b, whose clients are
        // c1 and c2, gives 2; a with "empty", both c1 but one with total 0, gives 4.
        assertEquals(1, presenter.checkConditionEmptyListOrNotSameClient(list));
        a.setSelected(true);
        assertEquals(0, presenter.checkConditionEmptyListOrNotSameClient(list));
        b.setSelected(true);
        assertEquals(2, presenter.checkConditionEmptyListOrNotSameClient(list));
        // Unticking b brings the selection back to a single client, so the next code comes from
        // the zero total alone.
        b.setSelected(false);
        empty.setSelected(true);
        assertEquals(4, presenter.checkConditionEmptyListOrNotSameClient(list));
    }
}
