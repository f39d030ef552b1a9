package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasService;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasBaseListContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasBaseListFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists Caradas packages. The list data is passed in through the constructor, not loaded here.
 */
public class CaradasPackageListFragment extends CaradasBaseListFragment {

    @Inject
    CaradasPackageListPresenter mPresenter;

    public CaradasPackageListFragment(List<CaradasService> dataSource) {
        super(dataSource);
    }

    public static CaradasPackageListFragment newInstance(List<CaradasService> dataSource) {
        return new CaradasPackageListFragment(dataSource);
    }

    @Override
    protected void initChildView() {
        titleText.setText(R.string.package_list_title);
        // The create button reuses the create-package label.
        createButton.setText(R.string.package_caradas_create_new);
    }

    @Override
    protected CaradasBaseListContract.BaseESTWOIVPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void goOnDetail(CaradasService caradasService) {

    }

}
