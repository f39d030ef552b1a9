/*
 * Shows and edits one client's contact, address, billing and group details in a fragment that can
 * switch between a read-only view mode and an editable mode. initData copies the client into the
 * bound views, falling back to company defaults for country, currency and language, and
 * updateUIViewMode then decides which inputs are enabled and whether each of state, country,
 * currency, language and group appears as a value label or as a picker button. Pickers and the
 * group dialog write their choices back into the labels, and doSave reads every view back into a
 * Client. Avatar photos go through a bottom-sheet menu, a runtime permission request and an
 * activity result, which leaves the chosen file in mUploadAvatarFile for the next save.
 */
package com.garvetor.mobiletechbooks.mvp.client.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseClientInfoObserverFragment;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.circleimage.CircleImageView;
import com.garvetor.mobiletechbooks.customview.circleimage.CirclePlaceholder;
import com.garvetor.mobiletechbooks.customview.rows.SwitchCustom;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.Language;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.client.GroupClientData;
import com.garvetor.mobiletechbooks.mvp.client.GroupClientDialogFragment;
import com.garvetor.mobiletechbooks.mvp.client.listener.OnPickerListener;
import com.garvetor.mobiletechbooks.mvp.common.PermissionRequest;
import com.garvetor.mobiletechbooks.mvp.common.menu.IPhotoMenuListener;
import com.garvetor.mobiletechbooks.mvp.common.menu.PhotoMenuBottomSheet;
import com.garvetor.mobiletechbooks.mvp.dialog.PhoneCallConfirmDialog;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.Country;
import com.garvetor.mobiletechbooks.utils.FileUtils;

import java.io.File;
import java.util.Objects;

public class ClientInfoFragment extends BaseClientInfoObserverFragment implements OnPickerListener, IPhotoMenuListener {
    @BindView(R.id.edtInputName)
    public AppCompatEditText mInputName;

    @BindView(R.id.edtInputPhone)
    public AppCompatEditText mInputPhone;

    @BindView(R.id.edtInputEmail)
    public AppCompatEditText mInputEmail;

    @BindView(R.id.edtInputCity)
    public AppCompatEditText mInputCity;

    @BindView(R.id.edtInputZip)
    public AppCompatEditText mInputZip;

    @BindView(R.id.edtInputTaxId)
    public AppCompatEditText mInputTaxId;

    @BindView(R.id.tvStateValue)
    public AppCompatTextView mStateValue;

    @BindView(R.id.tvCurrencyValue)
    public AppCompatTextView mCurrencyValue;

    @BindView(R.id.tvLanguageValue)
    public AppCompatTextView mLanguageValue;

    @BindView(R.id.tvCountryValue)
    public AppCompatTextView mCountryValue;

    @BindView(R.id.bntImage)
    public CircleImageView mAvatarView;

    @BindView(R.id.edtInputAddress1)
    public AppCompatEditText mInputAddress1;

    @BindView(R.id.edtInputAddress2)
    public AppCompatEditText mInputAddress2;

    @BindView(R.id.edtInputVendorId)
    public AppCompatEditText mInputVendorId;

    @BindView(R.id.btnSelectionGroup)
    public AppCompatButton mSelectGroup;

    @BindView(R.id.btnSelectionCountry)
    public AppCompatButton mSelectCountry;

    @BindView(R.id.btnSelectionCurrency)
    public AppCompatButton mSelectCurrency;

    @BindView(R.id.btnSelectionLanguage)
    public AppCompatButton mSelectLanguage;

    @BindView(R.id.btnSelectionState)
    public AppCompatButton mSelectState;

    @BindView(R.id.switcherText)
    public SwitchCustom mSelectCategory;

    @BindView(R.id.tvCategoryValue)
    public AppCompatTextView mCategoryValue;

    @BindView(R.id.tvUserName)
    public AppCompatTextView mUserName;

    @BindView(R.id.llHeaderViewMode)
    public View mHeaderViewMode;

    @BindView(R.id.tvGroupValue)
    public AppCompatTextView mGroupValue;

    @BindView(R.id.btnPhone)
    public View btnPhone;

    @BindView(R.id.btnEmail)
    public View btnEmail;

    @BindView(R.id.btnMap)
    public View btnMap;

    /**
     * Avatar picked during this session; null means no new photo, and doSave passes it to the
     * client as it is, null included.
     */
    @Nullable
    private File mUploadAvatarFile;

    /**
     * Kept so openAddMode can switch the sheet that handleSelectPhoto last opened into ADD mode.
     */
    private PhotoMenuBottomSheet mPhotoMenuBottomSheet;
    /**
     * Group currently chosen for the client; doSave sends its id, and the group dialog uses it as
     * its preselected item.
     */
    private GroupClientData mGroupClientData;
    /**
     * Held in a field so onRequestPermissionsResult can forward the system's answer to the request
     * that openCamera or openGallery last sent; each new request replaces the previous one.
     */
    private PermissionRequest mPermissionRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_info;
    }

    /**
     * Creates the fragment with the given bundle as its arguments, as fragments must be recreated
     * with arguments rather than constructor parameters.
     */
    public static ClientInfoFragment newInstance(Bundle bundle) {
        ClientInfoFragment fragment = new ClientInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Runs the base class setup first, since getClient and mPreferManager below are used as
        // the base class provides them.
        super.initData();

        Client client = getClient();
        mUserName.setText(client.getName());
        mInputName.setText(client.getName());
        mInputPhone.setText(CommonUtil.formatPhoneNumberToDisplay(client.getPhone()));
        mInputEmail.setText(client.getEmail());
        mInputCity.setText(client.getCity());
        mInputZip.setText(client.getZip());
        mInputTaxId.setText(client.getTaxID());
        mInputVendorId.setText(client.getVendorID());
        // The group label and mGroupClientData both start from the client's own group, so an
        // unchanged save sends the same group id back.
        mGroupValue.setText(getClient().getGroupName());
        mGroupClientData = new GroupClientData();
        if (getClient() != null) {
            mGroupClientData.setId(getClient().getGroup());
            mGroupClientData.setName(getClient().getGroupName());
        }

        String mCountry = client.getCountry();
        // Only when the client has no country and the company mailing address has one, the company
        // country is used and shown as a fixed label instead of the country picker button.
        if (TextUtils.isEmpty(mCountry) && !TextUtils.isEmpty(mPreferManager.getCompanyData().getMailingAddress().getCountry())) {
            mCountry = mPreferManager.getCompanyData().getMailingAddress().getCountry();
            mCountryValue.setVisibility(View.VISIBLE);
            mSelectCountry.setVisibility(View.GONE);
        }

        mCountryValue.setText(mCountry);
        // The flag sits at the right end of the country label; if Country finds no flag resource
        // for the name (resID of 0 or less), a generic icon is used instead.
        if (!TextUtils.isEmpty(mCountry)) {
            int resID = Country.getFlagByName(getActivity(), mCountry);
            // The flag is a square half the row height; with a row height of 96 px it is drawn at
            // 48 by 48 px.
            int size = getResources().getDimensionPixelSize(R.dimen.client_row_height) / 2;
            mCountryValue.setCompoundDrawablePadding(40);
            Drawable drawable = resID > 0 ? ContextCompat.getDrawable(mCountryValue.getContext(), resID)
                    : ContextCompat.getDrawable(mCountryValue.getContext(), R.drawable.ic_custom_white);
            if (drawable != null) {
                // setCompoundDrawables does not size the drawable itself, so the bounds must be
                // set before it is attached or it would not be drawn at the intended size.
                drawable.setBounds(0, 0, size, size);
            }
            mCountryValue.setCompoundDrawables(null, null, drawable, null);
        }
        String currency = client.getCurrency();
        // Falls back to the company currency when the client has none, and the label is then
        // always shown in place of the currency picker button.
        String mCurrency = TextUtils.isEmpty(currency) ? mPreferManager.getCompanyCurrency() : currency;
        mCurrencyValue.setText(mCurrency);
        mCurrencyValue.setVisibility(View.VISIBLE);
        mSelectCurrency.setVisibility(View.GONE);
        String mState = client.getState();
        // An empty state only hides the label here; updateUIViewMode decides later whether the
        // picker button appears.
        if (TextUtils.isEmpty(mState)) {
            mStateValue.setVisibility(View.GONE);
        } else {
            mSelectState.setVisibility(View.GONE);
            mStateValue.setVisibility(View.VISIBLE);
            mStateValue.setText(mState);
        }
        String language = client.getLanguage();
        // The language comes from the client or else from the company setting, and is stored as a
        // lowercase code that parseLanguageFromCode turns into a display name.
        String mLanguage = TextUtils.isEmpty(language) ? mPreferManager.getCompanyLanguage() : language;
        mLanguageValue.setVisibility(View.VISIBLE);
        mSelectLanguage.setVisibility(View.GONE);
        mLanguageValue.setText(parseLanguageFromCode(mLanguage));

        mInputAddress1.setText(client.getAddress1());
        mInputAddress2.setText(client.getAddress2());
        String category = CommonUtil.capitalizeFirstLetter(client.getCategory());
        mCategoryValue.setText(category);
        // The switch is on only when the client's category, read with retail as the default,
        // equals the wholesale string ignoring case, so any other value shows as retail.
        mSelectCategory.setSelected(getString(R.string.wholesale).equalsIgnoreCase(client.getCategory(getString(R.string.retail))));

        ImageLoader.loadCircleImage(mAvatarView, new CirclePlaceholder(getActivity(), client.getName()), client.getAvatarUrl());
        // Each quick-action button appears only when there is something to act on; the map button
        // needs at least one of the two address lines.
        btnPhone.setVisibility(TextUtils.isEmpty(client.getPhone()) ? View.GONE : View.VISIBLE);
        btnEmail.setVisibility(TextUtils.isEmpty(client.getEmail()) ? View.GONE : View.VISIBLE);
        btnMap.setVisibility(TextUtils.isEmpty(client.getAddress1()) && TextUtils.isEmpty(client.getAddress2()) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Keeps the call button in step with the phone field as the user types, hiding it once the
        // field is emptied.
        mInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnPhone.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The field holds the server format while focused and the display format otherwise, so the
        // user edits the raw number and reads the formatted one; an empty field is left alone.
        mInputPhone.setOnFocusChangeListener((view, hasFocus) -> {
            if (TextUtils.isEmpty(mInputPhone.getText().toString())) {
                return;
            }
            if (hasFocus) {
                mInputPhone.setText(CommonUtil.formatPhoneNumberToSendServer(mInputPhone.getText().toString()));
            } else {
                mInputPhone.setText(CommonUtil.formatPhoneNumberToDisplay(mInputPhone.getText().toString()));
            }
        });
    }

    @Override
    protected void updateUIViewMode(boolean isView) {
        // Name editing depends on mode and permission rather than on isView: ADD allows PREMIER or
        // higher, EDIT needs a permission strictly above PREMIER, and any other mode locks the
        // name.
        if (getMode() == ClientDetailFragment.ClientMode.ADD) {
            mInputName.setEnabled(mPreferManager.getPermission() >= Permission.PREMIER);
        } else if (getMode() == ClientDetailFragment.ClientMode.EDIT) {
            mInputName.setEnabled(mPreferManager.getPermission() > Permission.PREMIER);
        } else {
            mInputName.setEnabled(false);
        }
        mInputPhone.setEnabled(!isView);
        mInputEmail.setEnabled(!isView);
        mInputAddress1.setEnabled(!isView);
        mInputAddress2.setEnabled(!isView);
        mInputCity.setEnabled(!isView);
        mInputZip.setEnabled(!isView);
        mInputTaxId.setEnabled(!isView);
        mInputVendorId.setEnabled(!isView);

        // In view mode the category is shown as plain text; in edit mode the retail/wholesale
        // switch replaces it.
        mSelectCategory.setVisibility(isView ? View.GONE : View.VISIBLE);
        mCategoryValue.setVisibility(isView ? View.VISIBLE : View.GONE);

        mSelectCategory.setTextOff(getString(R.string.retail));
        mSelectCategory.setTextOn(getString(R.string.wholesale));

        if (isView) {
            mSelectState.setVisibility(View.GONE);
            mSelectCountry.setVisibility(View.GONE);
            mSelectCurrency.setVisibility(View.GONE);
            mSelectLanguage.setVisibility(View.GONE);
            mSelectGroup.setVisibility(View.GONE);
            mStateValue.setVisibility(View.VISIBLE);
            mGroupValue.setVisibility(View.VISIBLE);
            mCountryValue.setVisibility(View.VISIBLE);
            mCurrencyValue.setVisibility(View.VISIBLE);
            mLanguageValue.setVisibility(View.VISIBLE);
            mHeaderViewMode.setVisibility(View.VISIBLE);

            // Hints are cleared in view mode so empty disabled fields show nothing instead of
            // prompts.
            mInputName.setHint("");
            mInputPhone.setHint("");
            mInputEmail.setHint("");
            mInputAddress1.setHint("");
            mInputAddress2.setHint("");
            mInputCity.setHint("");
            mInputZip.setHint("");
            mInputTaxId.setHint("");
            mInputVendorId.setHint("");

        } else {
            // onEditMode
            if (TextUtils.isEmpty(mStateValue.getText())) {
                mSelectState.setVisibility(View.VISIBLE);
                mStateValue.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(mCountryValue.getText())) {
                mSelectCountry.setVisibility(View.VISIBLE);
                mCountryValue.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(mCurrencyValue.getText())) {
                mSelectCurrency.setVisibility(View.VISIBLE);
                mCurrencyValue.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(mLanguageValue.getText())) {
                mSelectLanguage.setVisibility(View.VISIBLE);
                mLanguageValue.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(mGroupValue.getText())) {
                mSelectGroup.setVisibility(View.VISIBLE);
                mGroupValue.setVisibility(View.GONE);
            }
            mHeaderViewMode.setVisibility(View.GONE);

            mInputName.setHint(R.string.hint_name);
            mInputPhone.setHint(R.string.hint_phone);
            mInputEmail.setHint(R.string.hint_email);
            mInputAddress1.setHint(R.string.hint_address_one);
            mInputAddress2.setHint(R.string.hint_address_two);
            mInputCity.setHint(R.string.hint_city);
            mInputZip.setHint(R.string.hint_zip);
            mInputTaxId.setHint(R.string.hint_tax_id);
            mInputVendorId.setHint(R.string.hint_vendor_id);
        }
    }

    @OnClick({R.id.btnMap, R.id.btnAddPhoto, R.id.btnEmail,
            R.id.btnSelectionCountry, R.id.btnSelectionCurrency, R.id.btnSelectionLanguage,
            R.id.btnSelectionState, R.id.tvStateValue, R.id.tvCountryValue, R.id.tvLanguageValue,
            R.id.tvCurrencyValue, R.id.btnSelectionGroup, R.id.tvGroupValue})
    public void onViewClick(View v) {
        // All picker buttons and value labels share one path, which does nothing in view mode so
        // read-only values cannot be changed by tapping them.
        switch (v.getId()) {
            case R.id.btnSelectionCountry:
            case R.id.btnSelectionGroup:
            case R.id.tvGroupValue:
            case R.id.btnSelectionState:
            case R.id.btnSelectionLanguage:
            case R.id.btnSelectionCurrency:
            case R.id.tvCountryValue:
            case R.id.tvLanguageValue:
            case R.id.tvCurrencyValue:
            case R.id.tvStateValue:
                if (isViewMode()) return;
                handleSelectView(v);
                break;
            case R.id.btnAddPhoto:
                handleSelectPhoto();
                break;
            case R.id.btnPhone:
                // Offers a call to whatever text the phone field holds at that moment, in its
                // current format.
                PhoneCallConfirmDialog phoneCallConfirmDialog = new PhoneCallConfirmDialog(getContext(), mInputPhone.getText().toString());
                phoneCallConfirmDialog.show();
                break;
            case R.id.btnEmail:
                CommonUtil.sendLocalEmail(getActivity(), new String[]{Objects.requireNonNull(mInputEmail.getText()).toString()}, null, null, null);
                break;
            case R.id.btnMap:
                // The map query is built from the first address line and the city through a string
                // resource; the second address line is not included.
                CommonUtil.openMap(v.getContext(), getString(R.string.address_estimate_detail, mInputAddress1.getText(), mInputCity.getText()));
                break;
            default:
                break;
        }
    }

    private void handleSelectView(View view) {
        if (view == null) return;
        // The same builder serves state, currency, language and country; only the type, title and
        // preselected value change per case.
        PickerDialogFragment.Builder pickerBuilder = new PickerDialogFragment.Builder(getFragmentManager());

        // Starts with an empty selection so a click from an unlisted view still reaches the picker
        // with a value.
        PickData pickData = new PickData("");

        switch (view.getId()) {
            case R.id.btnSelectionState:
            case R.id.tvStateValue:
                pickerBuilder.setType(PickerDialogFragment.PickerType.STATE);
                pickerBuilder.setTitle(getString(R.string.select_state));
                pickData = new PickData(mStateValue.getText().toString());
                break;

            case R.id.btnSelectionCurrency:
            case R.id.tvCurrencyValue:
                pickerBuilder.setType(PickerDialogFragment.PickerType.CURRENCY);
                pickerBuilder.setTitle(getString(R.string.select_currency));
                // Currency is preselected by code with no name, since the label holds a currency
                // code such as the one onSelect writes from pickData.code.
                pickData = new PickData(null, mCurrencyValue.getText().toString());
                break;

            case R.id.btnSelectionLanguage:
            case R.id.tvLanguageValue:
                pickerBuilder.setType(PickerDialogFragment.PickerType.LANGUAGE);
                pickerBuilder.setTitle(getString(R.string.select_language));
                pickData = new PickData(mLanguageValue.getText().toString());
                break;

            case R.id.btnSelectionCountry:
            case R.id.tvCountryValue:
                pickerBuilder.setType(PickerDialogFragment.PickerType.COUNTRY);
                pickerBuilder.setTitle(getString(R.string.select_country));
                pickData = new PickData(mCountryValue.getText().toString());
                break;
            case R.id.btnSelectionGroup:
            case R.id.tvGroupValue:
                // Groups use their own dialog with its own listener, so this case returns early
                // and skips the shared picker setup below.
                GroupClientDialogFragment.Builder groupBuilder = new GroupClientDialogFragment.Builder();
                groupBuilder.setTitle(getString(R.string.select_group));
                groupBuilder.setItemSelected(mGroupClientData);
                // A chosen group replaces mGroupClientData, which doSave reads, and swaps the
                // picker button for the value label.
                groupBuilder.setListener((item, position) -> {
                    mSelectGroup.setVisibility(View.GONE);
                    mGroupValue.setVisibility(View.VISIBLE);
                    mGroupValue.setText(item.getName());
                    mGroupClientData = item;
                });
                GroupClientDialogFragment dialogFragment = groupBuilder.build();
                dialogFragment.show(getFragmentManager(), "GroupClientDialogFragment");

                return;
            default:
                break;
        }
        // This fragment receives the result through onSelect, which branches on the picker type.
        pickerBuilder.setListener(this);
        pickerBuilder.setPickDataSelected(pickData);
        pickerBuilder.show();
    }

    @Override
    public void onSelect(PickData pickData, PickerDialogFragment.PickerType type) {
        switch (type) {
            case STATE:
                mStateValue.setText(pickData.getName());
                mStateValue.setVisibility(View.VISIBLE);
                mSelectState.setVisibility(View.GONE);
                break;
            case COUNTRY:
                // The country picker is expected to hand back a Country object; its flag resource
                // is drawn at the same half-row-height size that initData uses.
                Country country = (Country) pickData;
                mCountryValue.setText(country.getName());
                Drawable drawable = ContextCompat.getDrawable(mCountryValue.getContext(), country.getFlag());
                int size = getResources().getDimensionPixelSize(R.dimen.client_row_height) / 2;
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                }
                mCountryValue.setCompoundDrawablePadding(40);
                mCountryValue.setCompoundDrawables(null, null, drawable, null);
                mCountryValue.setVisibility(View.VISIBLE);
                mSelectCountry.setVisibility(View.GONE);
                break;
            case CURRENCY:
                // Currency stores the code rather than the name, matching what the currency picker
                // is preselected with.
                mCurrencyValue.setText(pickData.code);
                mCurrencyValue.setVisibility(View.VISIBLE);
                mSelectCurrency.setVisibility(View.GONE);
                break;
            case LANGUAGE:
                mLanguageValue.setText(pickData.getName());
                mLanguageValue.setVisibility(View.VISIBLE);
                mSelectLanguage.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean doSave(Client client) {
        String name = Objects.requireNonNull(mInputName.getText()).toString();
        mUserName.setText(name);
        client.setName(name);
        client.setCategory(Objects.requireNonNull(mSelectCategory.getSelectedValue()));
        // The phone is converted back to server format because the field may still hold the
        // display format when it is not focused.
        client.setPhone(Objects.requireNonNull(CommonUtil.formatPhoneNumberToSendServer(mInputPhone.getText().toString())));
        client.setEmail(Objects.requireNonNull(mInputEmail.getText()).toString());
        client.setCity(Objects.requireNonNull(mInputCity.getText()).toString());
        client.setState(mStateValue.getText().toString());
        client.setZip(Objects.requireNonNull(mInputZip.getText()).toString());
        client.setCountry(mCountryValue.getText().toString());
        client.setTaxID(Objects.requireNonNull(mInputTaxId.getText()).toString());
        client.setCurrency(mCurrencyValue.getText().toString());
        // The language label holds a display name such as "English(US)"; lowercasing it gives
        // "english(us)", the form that parseLanguageFromCode reads back.
        client.setLanguage(mLanguageValue.getText().toString().toLowerCase());
        client.setVendorID(Objects.requireNonNull(mInputVendorId.getText()).toString());
        client.setAvatarFile(mUploadAvatarFile);
        // Both address lines are joined with a newline into street; "12 Main St" and an empty
        // second line give "12 Main St\n".
        client.setStreet(Objects.requireNonNull(mInputAddress1.getText()).toString() + ("\n")
                + Objects.requireNonNull(mInputAddress2.getText()).toString());
        // Sends an empty group id when no group is held.
        client.setGroup(mGroupClientData != null ? mGroupClientData.getId() : "");
        return true;
    }

    @Override
    public void openCamera() {
        // The capture target file is created when the camera starts, so mUploadAvatarFile is set
        // before any result arrives; request code 1001 marks this path in onActivityResult.
        mPermissionRequest = PermissionRequest.of(new String[]{Manifest.permission.CAMERA}, PermissionRequest.CAMERA_CODE);
        // onGranted
        mPermissionRequest.onGranted(() -> mUploadAvatarFile = FileUtils.startActionImageCapture(this, 1001));
        mPermissionRequest.send(this);
    }

    @Override
    public void openGallery() {
        // The gallery path does not create a file up front; the returned URI is turned into a file
        // under request code 1002.
        mPermissionRequest = PermissionRequest.of(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionRequest.READ_STORAGE_CODE);
        // onGranted
        mPermissionRequest.onGranted(() -> CommonUtil.openGallery(this, 1002));
        mPermissionRequest.send(this);
    }

    @Override
    public void openAddMode() {
        // The sheet may not exist yet if the photo menu was never opened, hence the check.
        if (mPhotoMenuBottomSheet != null) {
            mPhotoMenuBottomSheet.updateMode(PhotoMenuBottomSheet.PhotoMode.ADD);
        }
    }

    @Override
    public void deletePhoto() {
        // Clearing the file means the next save sends no new avatar; the image already shown is
        // not reset here.
        mUploadAvatarFile = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Client client = getClient();
        // A camera result other than RESULT_OK drops the pending capture file. Other results that
        // are not RESULT_OK are ignored, and so is a gallery result without data.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // For the camera path the file was already chosen in openCamera, so a successful
                // result only logs it.
                if (mUploadAvatarFile != null) {
                    Log.d(TAG, "File capture url==> " + mUploadAvatarFile.getAbsolutePath());
                }
            } else if (requestCode == 1002 && data != null) {
                mUploadAvatarFile = FileUtils.convertUriToFile(getContext(), data.getData());
                if (mUploadAvatarFile != null) {
                    Log.d(TAG, "File gallery url==> " + mUploadAvatarFile.getAbsolutePath());
                }
            }
            // Either path ends here, showing the new file as the avatar preview with the client's
            // name placeholder.
            if (mUploadAvatarFile != null) {
                ImageLoader.loadCircleImage(mAvatarView, new CirclePlaceholder(getActivity(), client.getName()), mUploadAvatarFile);
            }
        } else if (requestCode == 1001) {
            mUploadAvatarFile = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results that arrive before any request was made are dropped.
        if (mPermissionRequest != null) {
            mPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void handleSelectPhoto() {
        // The menu opens in EDIT mode when the fragment is editing a client and in ADD mode
        // otherwise; openAddMode can later switch it to ADD.
        PhotoMenuBottomSheet.PhotoMode photoMode = isEditMode() ? PhotoMenuBottomSheet.PhotoMode.EDIT : PhotoMenuBottomSheet.PhotoMode.ADD;
        mPhotoMenuBottomSheet = PhotoMenuBottomSheet.newInstance(photoMode);
        mPhotoMenuBottomSheet.setPhotoMenuListener(this);
        mPhotoMenuBottomSheet.showDialog(getChildFragmentManager());
    }

    private String parseLanguageFromCode(String languageCode) {
        // Two English variants map to fixed names; every other code, for example a plain language
        // code, goes through Language.getLanguageNameByCode.
        switch (languageCode) {
            case "english(us)":
                return "English(US)";
            case "english(uk)":
                return "English(UK)";
            default:
                return Language.getLanguageNameByCode(languageCode);

        }
    }
}
