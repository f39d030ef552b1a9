/*
 * initData binds the title, the create button and the recycler, lets the subclass set them up, and
 * then shows the list using the currency from the presenter's model. Subclasses supply the
 * presenter, the setup of the child views and the detail screen that a row tap opens.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasService;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list of CarADAS packages or services given at construction. A tap opens the entry's
 * detail through the subclass; the check of a row flips the entry's active flag.
 */
public abstract class CaradasBaseListFragment extends BaseFragment {
    protected TextView titleText;
    protected Button createButton;
    protected RecyclerView listRecycler;

    protected final List<CaradasService> mDataSource;

    public CaradasBaseListFragment(List<CaradasService> dataSource) {
        // A null list becomes an empty one, so the adapter never gets null; a given list is kept
        // by reference.
        mDataSource = dataSource != null ? dataSource : new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_caradas_base_list;
    }

    @Override
    protected void initData() {
        titleText = requireView().findViewById(R.id.text_caradas_list_title);
        createButton = requireView().findViewById(R.id.button_caradas_list_create);
        listRecycler = requireView().findViewById(R.id.recycler_caradas_list);
        // This runs after the three views are bound so subclasses can use them, and before the
        // presenter is asked for its model.
        initChildView();
        // getPresenter must return non-null by now, since its model supplies the currency.
        String currency = getPresenter().getBaseModel().getClientCurrencyUnit(getActivity());
        // Only onItemClick reaches the subclass, through goOnDetail.
        CaradasPackageServiceAdapter adapter = new CaradasPackageServiceAdapter(mDataSource, new ICaradasPackageServiceListener() {
            @Override
            public void deActivePackageService(CaradasService service, int position) {
            }

            @Override
            public void onItemClick(CaradasService service, int position) {
                goOnDetail(service);
            }
        }, DetailPackageService.DetailType.TYPE_PACKAGE, currency, 0);
        listRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecycler.setAdapter(adapter);
    }

    protected abstract void initChildView();

    protected abstract CaradasBaseListContract.BaseESTWOIVPresenter getPresenter();

    protected abstract void goOnDetail(CaradasService caradasService);
}
