/*
 * Base for screens that create or edit a service package with a name, description and price.
 * initData lets the subclass set up its own views, then fills the price field using the client
 * currency. If the subclass returns an existing package, its values are loaded and the button is
 * relabeled for saving. The button rejects an empty name with a dialog; otherwise it calls the
 * subclass's onClickCreateButton and navigates back. editCaradasService copies the form values
 * into the package and passes it, with its list position, to mEditConsumer.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas;

import android.text.TextUtils;
import android.util.Pair;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.model.services.caradas.CaradasService;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.BaseServiceFragment;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.function.Consumer;

abstract public class CaradasBaseCreateFragment extends BaseServiceFragment {
    /**
     * Passed straight to getString when the name is empty, so a subclass must set it to a valid
     * string resource before the button can be tapped.
     */
    protected int mMsgNoNameId;
    /**
     * Sent along with the edited package to mEditConsumer. Nothing in this class sets it.
     */
    protected int mPositionServicePackage;
    protected CaradasService mCaradasBaseServicePackage;
    /**
     * Called directly in editCaradasService, so it must be non-null before that runs.
     */
    protected Consumer<Pair<CaradasService, Integer>> mEditConsumer;
    @BindView(R.id.text_partial_fragment_package_caradas_title)
    protected TextView titleText;
    @BindView(R.id.text_partial_fragment_package_caradas_name)
    protected TextView nameText;
    @BindView(R.id.edit_fragment_package_caradas_name)
    protected EditText nameEdit;
    @BindView(R.id.edit_fragment_package_caradas_description)
    protected EditText descriptionText;
    @BindView(R.id.input_fragment_package_caradas_price)
    protected InputNumberWithClearIcon priceInput;
    @BindView(R.id.text_fragment_package_caradas_create_check_list)
    protected TextView createCheckListText;
    @BindView(R.id.recycler_fragment_package_caradas_container)
    protected RecyclerView checkListRecycler;
    @BindView(R.id.text_fragment_package_caradas_title_check_list)
    protected TextView titleCheckListText;
    @BindView(R.id.button_fragment_package_caradas_create)
    protected Button createButton;

    private String mCurrency;

    @Override
    protected void initData() {
        super.initData();
        // initChildView runs before the package is fetched. initChildViewEdit runs only in edit
        // mode, after the shared fields have been filled.
        initChildView();
        mCaradasBaseServicePackage = getCaradasBaseServicePackage();
        mCurrency = mPreferManager.getClientCurrencyUnit(getActivity());
        priceInput.setPrefix(mCurrency);

        // Text and hint both start as the currency unit followed by 0.00.
        priceInput.setText(mCurrency + "0.00");
        priceInput.setHint(mCurrency + "0.00");

        // When input finishes, the field is rewritten through double2Str. An empty field becomes
        // 0; otherwise the text without its prefix is parsed.
        priceInput.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputDone(String text) {
                double d = 0;
                if (!TextUtils.isEmpty(priceInput.getText())) {
                    d = CommonUtil.convertStringToDouble(priceInput.getValueNotPrefix());
                }
                priceInput.setText(CommonUtil.double2Str(d));
            }

            @Override
            public void onTextChanged(String text) {
            }
        });

        // A null package means create mode, and the button keeps its label from the layout.
        if (mCaradasBaseServicePackage != null) {
            descriptionText.setText(mCaradasBaseServicePackage.getDescription());
            nameEdit.setText(mCaradasBaseServicePackage.getName());
            createButton.setText(R.string.package_caradas_save);
            priceInput.setText(mCurrency + CommonUtil.double2Str(mCaradasBaseServicePackage.getAmount()));
            initChildViewEdit();
        }
    }

    @OnClick(R.id.button_fragment_package_caradas_create)
    public void onClickCreate() {
        // Only an empty name is rejected. A name of only spaces passes, and price and description
        // are not checked.
        if (TextUtils.isEmpty(nameEdit.getText())) {
            showInformationDialog(getString(R.string.oops), getString(mMsgNoNameId));
        } else {
            // onClickCreateButton runs before onBack, so the subclass reads the form while the
            // fragment is still shown.
            onClickCreateButton();
            onBack();
        }
    }

    /**
     * Subclasses call this to set their own title, name label and hints for both text fields.
     */
    protected void setUpView(@StringRes int partTitle, @StringRes int partName, @StringRes int nameHint, @StringRes int descriptionHint) {
        titleText.setText(partTitle);
        nameText.setText(partName);
        descriptionText.setHint(descriptionHint);
        nameEdit.setHint(nameHint);
    }

    /**
     * Vehicle diagram changes have no effect on this screen.
     */
    @Override
    protected void onVehicleDiagramChanged() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_package_caradas;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar topBar) {
        topBar.setShowOptionMenu(false);
        topBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        topBar.setNaviBackground(R.color.white);
        topBar.showCaradasIcon();
    }

    protected abstract void initChildView();

    protected abstract void initChildViewEdit();

    protected abstract void onClickCreateButton();

    protected abstract CaradasService getCaradasBaseServicePackage();

    /**
     * Fetches the package again through getCaradasBaseServicePackage instead of using the stored
     * field. A null result throws NullPointerException at setAmount. The price is parsed from the
     * input's text without its prefix.
     */
    protected void editCaradasService() {
        CaradasService caradasService = getCaradasBaseServicePackage();
        caradasService.setAmount(CommonUtil.convertStringToDouble(priceInput.getValueNotPrefix()));
        caradasService.setName(nameEdit.getText().toString());
        caradasService.setDescription(descriptionText.getText().toString());
        mEditConsumer.accept(new Pair<>(caradasService, mPositionServicePackage));
    }
}
