/*
 * Package list screen on top of CaradasBaseListFragment, which keeps the items in mDataSource. The
 * list comes from the host through newInstance or the one-argument constructor. The no-argument
 * constructor passes null so that the system can recreate the fragment. When that happens, the
 * items travel in the saved-state Bundle under a single key, written in onSaveInstanceState and
 * read back in onCreate.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackagelist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasService;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasBaseListContract;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasBaseListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists Caradas packages. The list data is passed in through the constructor, not loaded here, and
 * kept in the saved state for the screen the system makes again.
 */
public class CaradasPackageListFragment extends CaradasBaseListFragment {

    @Inject
    CaradasPackageListPresenter mPresenter;

    public CaradasPackageListFragment() {
        super(null);
    }

    public CaradasPackageListFragment(List<CaradasService> dataSource) {
        super(dataSource);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores by appending, which relies on the base class holding a list even after
            // super(null); the key must match the one written in onSaveInstanceState.
            mDataSource.addAll((List<CaradasService>) savedInstanceState.getSerializable("ext_data_source"));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because putSerializable needs a Serializable value and the List
        // type alone is not one.
        outState.putSerializable("ext_data_source", new ArrayList<>(mDataSource));
    }

    public static CaradasPackageListFragment newInstance(List<CaradasService> dataSource) {
        return new CaradasPackageListFragment(dataSource);
    }

    @Override
    protected void initChildView() {
        titleText.setText(R.string.package_list_title);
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
