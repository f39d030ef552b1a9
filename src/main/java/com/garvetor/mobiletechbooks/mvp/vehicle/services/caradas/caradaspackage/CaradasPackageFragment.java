/*
 * Form for creating a new Caradas package or editing an existing one, built on the fields and
 * hooks of CaradasBaseCreateFragment. The mode depends on mCaradasPackage. Left null, the form is
 * in create mode, and a tap on the create button builds a new CaradasService from the inputs and
 * passes it to the consumer from setCreateSuccess. Set through setEditPackage, the form is in edit
 * mode: it shows the package's checklist and saves through the base class's editCaradasService.
 * The injected presenter is attached in onCreate and detached in onDestroyView.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradaspackage;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasService;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasBaseCreateFragment;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.CaradasPackageCheckListAdapter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.function.Consumer;

import javax.inject.Inject;

public class CaradasPackageFragment extends CaradasBaseCreateFragment implements PackageCaradasContract.View {

    /**
     * Set by CaradasPackageFragment_MembersInjector, and injection has to happen before onCreate,
     * which uses it at once.
     */
    @Inject
    PackageCaradasPresenter mPresenter;

    private Consumer<CaradasService> mCreateSuccess;
    /**
     * Package being edited; while it is null the form stays in create mode.
     */
    private CaradasService mCaradasPackage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDetachView();
        // Drops the callbacks the host passed in, so they are not held after the view is gone.
        mCreateSuccess = null;
        mEditConsumer = null;
    }

    @Override
    protected void initChildView() {
        setUpView(R.string.package_caradas_create_new,  R.string.package_name,R.string.package_caradas_hint_package_name,  R.string.package_caradas_hint_description);
        mMsgNoNameId = R.string.warning_name_of_package;
    }

    @Override
    protected void initChildViewEdit() {
        titleText.setText(R.string.package_caradas_edit);
        // Edit mode needs mCaradasPackage to be non-null. A package without a checklist, as the
        // create branch makes them, shows an empty one. The checklist adapter gets a null listener.
        CaradasPackageCheckListAdapter adapter = new CaradasPackageCheckListAdapter(mCaradasPackage.getChecklist() != null ? mCaradasPackage.getChecklist().getItems() : null, null);
        titleCheckListText.setVisibility(View.VISIBLE);
        checkListRecycler.setVisibility(View.VISIBLE);
        checkListRecycler.setAdapter(adapter);
    }

    @Override
    protected CaradasService getCaradasBaseServicePackage() {
        return mCaradasPackage;
    }

    @Override
    protected void onClickCreateButton() {
        if (mCaradasPackage == null) {
            CaradasService caradasService = new CaradasService();
            // The price text is read without its prefix and converted to a double for the amount.
            caradasService.setAmount(CommonUtil.convertStringToDouble(priceInput.getValueNotPrefix()));
            caradasService.setName(nameEdit.getText().toString());
            caradasService.setDescription(descriptionText.getText().toString());
            mCreateSuccess.accept(caradasService);
        } else {
            editCaradasService();
        }
    }



    public void setCreateSuccess(Consumer<CaradasService> createSuccess) {
        mCreateSuccess = createSuccess;
    }

    /**
     * Opens the form in edit mode for the package at that position. Save hands both to the
     * consumer.
     */
    public void setEditPackage(CaradasService caradasPackage, int position, Consumer<Pair<CaradasService, Integer>> editConsumer) {
        mCaradasPackage = caradasPackage;
        // Kept so the save step can return the package together with its list position.
        mPositionServicePackage = position;
        mEditConsumer = editConsumer;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }
}
