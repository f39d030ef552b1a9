/*
 * Shows a picker list of vehicle makes inside the parent vehicle-info dialog and reports the
 * chosen make to a listener. onCreate builds two local lists from the parent's make-to-model map.
 * initData then sets up the adapter and chooses which list to show, and getMakeByYear can replace
 * it with an API result for years after 1980 outside the UK build. Rx subscriptions for that
 * request are held in a delegate and ended in onDestroyView. A selection reaches onSelected, which
 * passes the make name to the listener along with whether the list came from the API, then marks
 * the row.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmake;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.base.SubscriptionLifecycleDelegate;
import com.garvetor.mobiletechbooks.customview.TopLinearLayoutManager;
import com.garvetor.mobiletechbooks.customview.rows.SwitchCustom;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.ExpireException;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.mvp.client.adapter.PickerAdapter;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnClickListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.PickerVehicleInfoDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.PickerVehicleInfoListener;
import com.garvetor.mobiletechbooks.sort.AlphabetSort;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickerMakeFragment extends BaseFragment implements OnClickListener {
    @Inject
    ApiManager apiManager;
    @BindView(R.id.rv_content)
    IndexFastScrollRecyclerView mrvList;
    @BindView(R.id.switchMake)
    SwitchCustom mSwitchUKMake;
    private PickerAdapter mAdapter;
    /**
     * Local makes taken from every key of the parent's map except the feature key, sorted by name,
     * with the custom row always last.
     */
    private List<PickData> mAllMakes = new ArrayList<>();
    /**
     * Filled only in the UK build: the inner keys stored under the feature key, sorted by name,
     * with no custom row.
     */
    private List<PickData> mFeatureMakes = new ArrayList<>();
    /**
     * True while the shown list came from the API request; it is sent to the listener with each
     * picked make.
     */
    private boolean isFetchData;
    private PickerVehicleInfoListener mPickerVehicleInfoListener;
    private SubscriptionLifecycleDelegate mSubscriptionLifecycleDelegate = new SubscriptionLifecycleDelegate();

    /**
     * The listener is kept only in a field, while the preselected make travels in the arguments
     * bundle that initData reads under the same key.
     */
    public static PickerMakeFragment newInstance(String make, PickerVehicleInfoListener pickerMakeListener) {
        PickerMakeFragment pickerMakeFragment = new PickerMakeFragment();
        pickerMakeFragment.mPickerVehicleInfoListener = pickerMakeListener;
        Bundle bundle = new Bundle();
        bundle.putString("selected_make", make);
        pickerMakeFragment.setArguments(bundle);
        return pickerMakeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The local lists are built here, before the view exists, so initData and getMakeByYear
        // can show them straight away.
        initMakeDefault();
    }

    /**
     * A four-character year outside the UK build is parsed: "1995" starts the API request, while
     * "1975" or "1980" shows mAllMakes. A non-numeric four-character year such as "abcd" is caught
     * and leaves the list unchanged, as does any four-character year in the UK build. Null or any
     * other length shows mFeatureMakes in the UK build and mAllMakes otherwise. Both local paths
     * clear isFetchData.
     */
    public void getMakeByYear(String year) {
        if (year != null && year.length() == 4) {
            try {
                if (!CommonUtil.isUKVersion(getActivity())) {
                    if (Integer.valueOf(year) > 1980) {
                        isFetchData = true;
                        getMake(year);
                    } else {
                        isFetchData = false;
                        updateMake(mAllMakes);
                    }
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            isFetchData = false;
            if (CommonUtil.isUKVersion(getActivity())) {
                updateMake(mFeatureMakes);
            } else {
                updateMake(mAllMakes);
            }
        }
    }

    @Override
    protected void initData() {
        String make = null;
        if (getArguments() != null) {
            make = getArguments().getString("selected_make");
        }
        // An empty or missing make means no row is preselected.
        mAdapter = new PickerAdapter<>(TextUtils.isEmpty(make) ? null : new PickData(make), PickerDialogFragment.PickerType.MAKE, this, false);
        mrvList.setLayoutManager(new TopLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mrvList.setAdapter(mAdapter);
        PickerVehicleInfoDialogFragment fragment = (PickerVehicleInfoDialogFragment) getParentFragment();
        if (fragment != null) {
            String year = fragment.getYear();
            // The UK build ignores the year, so it opens on the feature makes.
            if (CommonUtil.isUKVersion(getActivity())) {
                getMakeByYear(null);
            } else {
                getMakeByYear(year);
            }
        }
        mrvList.setIndexTextSize(12);
        mrvList.setIndexBarColor("#000000");
        mrvList.setIndexBarCornerRadius(0);
        mrvList.setIndexBarTransparentValue((float) 0);
        mrvList.setIndexbarMargin((float) 0);
        mrvList.setIndexbarWidth((float) 40);
        mrvList.setPreviewPadding(0);
        mrvList.setIndexBarTextColor("#C3C3C3");
        mrvList.setIndexbarHighLateTextColor("#33334C");
        mrvList.setIndexBarHighLateTextVisibility(true);
        if (CommonUtil.isUKVersion(getActivity())) {
            mSwitchUKMake.updateSwitchSizeWithDimension(R.dimen.make_tab_width, R.dimen.client_text_switch_height);
            mSwitchUKMake.setVisibility(View.VISIBLE);
            // Switching tabs only swaps between the two local lists; it leaves isFetchData alone
            // and does not cancel a running request.
            mSwitchUKMake.setRowSwitchListener((key, isOn) -> {
                if (getString(R.string.make_feature).equalsIgnoreCase(key)) {
                    updateMake(mFeatureMakes);
                } else {
                    updateMake(mAllMakes);
                }
            });
        }
    }

    private void updateMake(List<PickData> lstPickData) {
        mAdapter.setData(lstPickData);
    }

    private void getMake(String year) {
        // Passes null to the adapter before the request starts; the next list comes from the
        // success or error callback.
        updateMake(null);
        // The mapping runs on the io scheduler. A null makes list yields only the custom row;
        // otherwise the names are sorted with AlphabetSort before they are wrapped.
        Observable<List<PickData>> observable = apiManager.getMake(year).flatMap(makeResponse -> {
            List<String> data = makeResponse.getData().getMakes();
            List<PickData> apiMakes = new ArrayList<>();
            if (data != null) {
                Collections.sort(data, new AlphabetSort());
                for (int i = 0; i < data.size(); i++) {
                    apiMakes.add(new PickData(data.get(i)));
                }
            }
            // Added after sorting so the custom row stays last, as it does in mAllMakes.
            apiMakes.add(new PickData(getString(R.string.custom), true));
            return Observable.just(apiMakes);
        });
        // The subscription is registered with the delegate so onDestroyView can end it; results
        // and errors are handled on the main thread.
        mSubscriptionLifecycleDelegate.addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(makes -> {
                    updateMake(makes);
                }, throwable -> {
                    // An expired session is handed to handleExpiredSession. Other errors fall back
                    // to the local makes.
                    if (throwable instanceof ExpireException) {
                        handleExpiredSession(throwable.getMessage());
                    } else {
                        updateMake(mAllMakes);
                    }
                    throwable.printStackTrace();
                }));
    }

    private void initMakeDefault() {
        // Without a PickerVehicleInfoDialogFragment parent both lists stay empty, without even the
        // custom row.
        if (getParentFragment() instanceof PickerVehicleInfoDialogFragment) {
            Map<String, Map<String, String>> listMake = ((PickerVehicleInfoDialogFragment) getParentFragment()).getMakeModelLocal();
            if (listMake != null) {
                for (Map.Entry<String, Map<String, String>> entry : listMake.entrySet()) {
                    // The feature key holds the feature makes, so it is kept out of the full list;
                    // the match ignores case, as the tab switch does.
                    if (!getString(R.string.make_feature).equalsIgnoreCase(entry.getKey())) {
                        mAllMakes.add(new PickData(entry.getKey()));
                    }
                }
                Collections.sort(mAllMakes, new SortPickData());
            }
            // Appended after the sort so custom stays last; with a null map it is the only entry.
            mAllMakes.add(new PickData(getString(R.string.custom), true));
            if (CommonUtil.isUKVersion(getActivity()) && listMake != null) {
                Map<String, String> featureMake = listMake.get(getString(R.string.make_feature));
                if (featureMake != null) {
                    for (Map.Entry<String, String> entry : featureMake.entrySet()) {
                        mFeatureMakes.add(new PickData(entry.getKey()));
                    }
                }
                Collections.sort(mFeatureMakes, new SortPickData());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picker_vehicle_make;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscriptionLifecycleDelegate != null) {
            mSubscriptionLifecycleDelegate.onStop();
            mSubscriptionLifecycleDelegate.onDestroy();
        }
    }

    @Override
    public void onItemClick(PickData pickData, int position) {

    }

    @Override
    public void onSelected(PickData pickData, int position) {
        if (mPickerVehicleInfoListener != null) {
            mPickerVehicleInfoListener.onPickMake(pickData.getName(), isFetchData);
        }

        // select row
        if (mAdapter.getPickDataSelected() == null) {
            mAdapter.setPickDataSelected(new PickData(pickData.getName()));
            // Posted to the list so the row refresh runs on a later main-thread pass rather than
            // inside the current callback.
            mrvList.post(() -> mAdapter.notifyItemChanged(position));
        }
    }

    private class SortPickData implements Comparator<PickData> {

        @Override
        public int compare(PickData p1, PickData p2) {
            if (p1 == null || p2 == null || p1.getName() == null) {
                return 0;
            }
            return p1.getName().compareToIgnoreCase(p2.getName());
        }
    }
}
