/*
 * Shows the model picker for the make already chosen in the parent vehicle-info dialog, or a
 * prompt to choose a make first. initData reads the year and make from the parent, sets up the
 * adapter over the shared mModels list and calls getModel. getModel either requests models from
 * the API or builds them from the parent's local make-to-model map. Both paths refill mModels with
 * a custom row kept last and hand the list back to the adapter. Subscriptions end in
 * onDestroyView, and a selection is passed to the listener by name.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.pickmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.base.SubscriptionLifecycleDelegate;
import com.garvetor.mobiletechbooks.customview.TopLinearLayoutManager;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.ExpireException;
import com.garvetor.mobiletechbooks.model.ModelInfo;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.mvp.client.adapter.PickerAdapter;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnClickListener;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.PickerVehicleInfoDialogFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.vehicleinfo.picker.PickerVehicleInfoListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.MakeModelUtils;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PickerModelFragment extends BaseFragment implements OnClickListener {
    @BindView(R.id.contentPickModel)
    LinearLayout contentPickModel;
    @BindView(R.id.layoutSelectMakeFirst)
    LinearLayout layoutSelectMakeFirst;
    @BindView(R.id.rv_content)
    IndexFastScrollRecyclerView mrvList;
    @Inject
    ApiManager apiManager;
    private PickerAdapter mAdapter;
    private PickerVehicleInfoDialogFragment mPickerVehicleInfoDialogFragment;
    private PickerVehicleInfoListener mPickerVehicleInfoListener;
    /**
     * Backing list for the adapter. Each load clears it and refills it in place; getDefaultModel
     * only appends, so callers must clear it first.
     */
    private ArrayList<PickData> mModels = new ArrayList<>();
    private SubscriptionLifecycleDelegate mSubscriptionLifecycleDelegate = new SubscriptionLifecycleDelegate();

    /**
     * The listener lives only in a field; the preselected model goes through the arguments that
     * initData reads.
     */
    public static PickerModelFragment newInstance(String model, PickerVehicleInfoListener pickerModelListener) {
        PickerModelFragment pickerModelFragment = new PickerModelFragment();
        pickerModelFragment.mPickerVehicleInfoListener = pickerModelListener;
        Bundle bundle = new Bundle();
        bundle.putString("selected_model", model);
        pickerModelFragment.setArguments(bundle);
        return pickerModelFragment;
    }

    public void sortPickData(List<PickData> pickDatas) {
        // Uses case-sensitive compareTo, so capitalised names come first: "Z4" sorts before "a3".
        Collections.sort(pickDatas, (p1, p2) -> p1.getName().compareTo(p2.getName()));
    }

    private boolean isFetchData(String year) {
        // True only for a four-character year above 1980: "1995" gives true, while "1980", "980"
        // or null give false.
        return year != null && year.length() == 4 && Integer.valueOf(year) > 1980;
    }

    @OnClick(R.id.tvSelectMakeFirst)
    public void onSelectMakeFirst() {
        // Sends the prompt's tap to the parent so it can switch to its make picker.
        mPickerVehicleInfoDialogFragment.gotoSelectMake();
    }

    public void showListModel() {
        // The null checks make this a no-op when the views are not bound.
        if (layoutSelectMakeFirst != null) {
            layoutSelectMakeFirst.setVisibility(View.GONE);
        }
        if (contentPickModel != null) {
            contentPickModel.setVisibility(View.VISIBLE);
        }
    }

    private void showPickMakeFirst() {
        if (layoutSelectMakeFirst != null) {
            layoutSelectMakeFirst.setVisibility(View.VISIBLE);
        }
        if (contentPickModel != null) {
            contentPickModel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        String year = null;
        String make = null;
        mPickerVehicleInfoDialogFragment = (PickerVehicleInfoDialogFragment) getParentFragment();
        if (mPickerVehicleInfoDialogFragment != null) {
            year = mPickerVehicleInfoDialogFragment.getYear();
            make = mPickerVehicleInfoDialogFragment.getMake();
        }
        // An empty make shows the prompt instead of the list, but models are still loaded below.
        if (!TextUtils.isEmpty(make)) {
            showListModel();
        } else {
            showPickMakeFirst();
        }
        String model = null;
        if (getArguments() != null) {
            model = getArguments().getString("selected_model");
        }

        // An empty or missing model means no row is preselected.
        mAdapter = new PickerAdapter<>(TextUtils.isEmpty(model) ? null : new PickData(model), PickerDialogFragment.PickerType.MODEL, this, false);
        mAdapter.setData(mModels);
        mrvList.setLayoutManager(new TopLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mrvList.setAdapter(mAdapter);
        // Loading starts after the adapter is attached, because getModel refreshes the adapter at
        // once.
        getModel(isFetchData(year), year, make);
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
    }

    private void updateModel() {
        mAdapter.setData(mModels);
    }

    private void getDefaultModel() {
        PickerVehicleInfoDialogFragment fragment = (PickerVehicleInfoDialogFragment) getParentFragment();
        String make = null;
        if (fragment != null) {
            if (fragment.getMake() != null) {
                make = fragment.getMake();
            }
        }
        // Without that parent no local models are added, leaving only the custom row.
        if (getParentFragment() instanceof PickerVehicleInfoDialogFragment) {
            // The make stays null when there is no parent or the parent has no make.
            List<String> dataModels = MakeModelUtils.getModelList(make, ((PickerVehicleInfoDialogFragment) getParentFragment()).getMakeModelLocal());
            for (String model : dataModels) {
                mModels.add(new PickData(model));
            }
            sortPickData(mModels);
        }
        // Adds the custom row only when the list is empty or its last item is not custom. For
        // example, three sorted models become four rows with custom at the end.
        if (mModels != null && (mModels.size() == 0 || !mModels.get(mModels.size() - 1).isCustom())) {
            mModels.add(new PickData(getString(R.string.custom), true));
        }
        updateModel();
    }

    public void getModel(boolean isFetchData, String year, String make) {
        // Clears and refreshes first, so the adapter is handed an empty list before either path
        // fills it.
        mModels.clear();
        updateModel();
        // The UK build always uses the local map, whatever the year.
        if (isFetchData && !CommonUtil.isUKVersion(getActivity())) {
            // The mapping builds a new list, and the subscriber copies it into mModels on the main thread.
            Observable<ArrayList<PickData>> observable = apiManager.getModel(year, make).flatMap(modelResponse -> {
                ArrayList<PickData> models = new ArrayList<>();
                List<ModelInfo> newModels = modelResponse.getData().getModelInfoList();
                if (newModels != null) {
                    for (ModelInfo modelInfo : newModels) {
                        PickData pickData = new PickData(modelInfo.getModel());
                        models.add(pickData);
                    }
                    sortPickData(models);
                }
                // Applies the same custom-row rule as getDefaultModel to the API result.
                if (models.size() == 0 || !models.get(models.size() - 1).isCustom()) {
                    models.add(new PickData(getString(R.string.custom), true));
                }
                return Observable.just(models);
            });
            // Results and errors arrive on the main thread, and the subscription is tracked so
            // onDestroyView can end it.
            mSubscriptionLifecycleDelegate.addSubscription(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(makes -> {
                        mModels.clear();
                        mModels.addAll(makes);
                        updateModel();
                    }, throwable -> {
                        // An expired session is handled. Other errors fall back to the local models.
                        if (throwable instanceof ExpireException) {
                            handleExpiredSession(throwable.getMessage());
                        } else {
                            // Cleared because getDefaultModel appends to the list rather than
                            // replacing it.
                            mModels.clear();
                            getDefaultModel();
                        }
                    }));
        } else {
            getDefaultModel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picker_vehicle_model;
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
            mPickerVehicleInfoListener.onPickModel(pickData.getName());
        }
        //pick row
        if (mAdapter.getPickDataSelected() == null) {
            mAdapter.setPickDataSelected(new PickData(pickData.getName()));
            mrvList.post(() -> mAdapter.notifyItemChanged(position));
        }
    }
}
