/*
 * Shows and edits the resin details of one glass repair: the resin, its tint, an expiration date
 * and three text inputs. initData loads the GlassResin of the repair supplied by the base class,
 * or a new one, into the views, showing either a select button or a value label for each picked
 * property. The pickers and the date dialog opened from onClick write each choice into both the
 * label and glassResin. The text inputs only update the lotNumber, nagsId and oemPart strings,
 * which getResin copies onto glassResin when it is called. update drops glassResin and reruns
 * initData.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass.details;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.PickData;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.glass.GlassResin;
import com.garvetor.mobiletechbooks.mvp.client.fragment.PickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.common.dialog.DateTimeDialogFragment;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.Date;
import java.util.Objects;
import java.util.Observable;

public class GlassResinFragment extends BaseGlassRepairDeatailFragment {

    @BindView(R.id.btnSelectResinTint)
    AppCompatButton mSelectResinTint;
    @BindView(R.id.btnSelectExpirationDate)
    AppCompatButton mSelectExpirationDate;
    @BindView(R.id.tvExpirationDateValue)
    AppCompatTextView mExpirationDateValue;
    @BindView(R.id.edtInputLotNumber)
    EditTextWithClearIcon mInputLotNumber;
    @BindView(R.id.edtInputNagsId)
    EditTextWithClearIcon mInputNagsId;
    @BindView(R.id.edtInputOemPart)
    EditTextWithClearIcon mInputOemPart;

    /**
     * Last text reported by each input's change listener. They start empty and reach glassResin
     * only inside getResin.
     */
    private String lotNumber = "", nagsId = "", oemPart = "";

    @BindView(R.id.tvResinValue)
    AppCompatTextView mResinValue;
    @BindView(R.id.tvResinTintValue)
    AppCompatTextView mResinTintValue;
    @BindView(R.id.btnSelectResin)
    AppCompatButton mSelectResin;
    /**
     * Model edited by this screen. initData sets it and leaves it non-null, which the dialog
     * listeners and getResin depend on.
     */
    private GlassResin glassResin;

    /**
     * Puts the panel name under the base class key and the position under "key_position_repair" in
     * the fragment arguments, so both survive fragment re-creation.
     */
    public static GlassResinFragment newInstance(String panelName, int position) {
        Bundle bundle = new Bundle();
        bundle.putString(BaseGlassRepairDeatailFragment.EXT_PANEL_NAME, panelName);
        bundle.putInt("key_position_repair", position);
        GlassResinFragment fragment = new GlassResinFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the repair's GlassResin when there is a repair. A missing repair or a null resin
        // falls back to a new empty GlassResin.
        if (getGlassRepair() != null) {
            glassResin = getGlassRepair().getGlassResin();
        }
        if (glassResin == null) {
            glassResin = new GlassResin();
        }
        // A non-empty value hides the property's select button and shows its label; a null or
        // empty value does the reverse. For example, resin "" leaves btnSelectResin visible and
        // tvResinValue gone. The tint and date blocks below follow the same rule.
        if (!TextUtils.isEmpty(glassResin.getResin())) {
            mSelectResin.setVisibility(View.GONE);
            mResinValue.setVisibility(View.VISIBLE);
        } else {
            mSelectResin.setVisibility(View.VISIBLE);
            mResinValue.setVisibility(View.GONE);
        }
        mResinValue.setText(glassResin.getResin());
        if (!TextUtils.isEmpty(glassResin.getResinTint())) {
            mSelectResinTint.setVisibility(View.GONE);
            mResinTintValue.setVisibility(View.VISIBLE);
        } else {
            mSelectResinTint.setVisibility(View.VISIBLE);
            mResinTintValue.setVisibility(View.GONE);
        }
        mResinTintValue.setText(glassResin.getResinTint());
        if (!TextUtils.isEmpty(glassResin.getExpirationDate())) {
            mSelectExpirationDate.setVisibility(View.GONE);
            mExpirationDateValue.setVisibility(View.VISIBLE);
        } else {
            mSelectExpirationDate.setVisibility(View.VISIBLE);
            mExpirationDateValue.setVisibility(View.GONE);
        }
        mExpirationDateValue.setText(glassResin.getExpirationDate());
        mInputLotNumber.setText(glassResin.getLotNumber());
        mInputNagsId.setText(glassResin.getNagsId());
        mInputOemPart.setText(glassResin.getOemPartNumber());
        // Each listener copies typed text into its matching field; getResin reads these fields,
        // not the views.
        mInputLotNumber.setOnTextChangeListener(text -> lotNumber = text);
        mInputNagsId.setOnTextChangeListener(text -> nagsId = text);
        mInputOemPart.setOnTextChangeListener(text -> oemPart = text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_glass_resin;
    }

    /**
     * Nulling glassResin first means that when the repair is gone, initData starts from a new
     * empty GlassResin rather than keeping the old one.
     */
    @Override
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        glassResin = null;
        initData();
    }

    @Override
    @OnClick({R.id.btnSelectResinTint, R.id.btnSelectExpirationDate, R.id.btnSelectResin, R.id.tvResinValue, R.id.tvResinTintValue, R.id.tvExpirationDateValue})
    public void onClick(final View view) {
        PickData resinTint;
        PickerDialogFragment.Builder builder;
        switch (view.getId()) {
            case R.id.tvResinValue:
            case R.id.btnSelectResin:
                // The current label text is passed as the preselected item, so the picker opens on
                // the existing choice.
                PickData resin = new PickData(mResinValue.getText().toString());
                builder = new PickerDialogFragment.Builder(getChildFragmentManager());
                builder.setTitle(getString(R.string.select_resin));
                builder.setType(PickerDialogFragment.PickerType.CUSTOM);
                builder.setList(Glass.generateGlassResin(Objects.requireNonNull(getActivity())));
                builder.setPickDataSelected(resin);
                // On selection the label replaces the button and the picked name is stored on
                // glassResin, keeping the view and the model in step.
                builder.setListener((item, position1) -> {
                    mSelectResin.setVisibility(View.GONE);
                    mResinValue.setVisibility(View.VISIBLE);
                    mResinValue.setText(item.getName());
                    glassResin.setResin(mResinValue.getText().toString());
                });
                builder.show();
                break;
            case R.id.tvResinTintValue:
            case R.id.btnSelectResinTint:
                resinTint = new PickData(mResinTintValue.getText().toString());
                builder = new PickerDialogFragment.Builder(getChildFragmentManager());
                builder.setTitle(getString(R.string.select_resin_tint));
                builder.setType(PickerDialogFragment.PickerType.CUSTOM);
                builder.setList(Glass.generateGlassResinTint(Objects.requireNonNull(getActivity())));
                builder.setPickDataSelected(resinTint);
                builder.setListener((item, position) -> {
                    mSelectResinTint.setVisibility(View.GONE);
                    mResinTintValue.setVisibility(View.VISIBLE);
                    mResinTintValue.setText(item.getName());
                    glassResin.setResinTint(mResinTintValue.getText().toString());
                });
                builder.show();
                break;
            case R.id.tvExpirationDateValue:
            case R.id.btnSelectExpirationDate:
                String expirationDate = mExpirationDateValue.getText().toString();
                DateTimeDialogFragment.Builder dateBuilder = new DateTimeDialogFragment.Builder(getChildFragmentManager());
                // Flags the dialog for future days and seeds it with the label's current text,
                // which is empty when no date has been picked.
                dateBuilder.setDayInFuture(true);
                dateBuilder.setSelectedDateString(expirationDate);
                dateBuilder.setTitle(getString(R.string.select_expiration_date));
                // The listener is attached to the dialog instance returned by show.
                DateTimeDialogFragment dateTimeDialogFragment = dateBuilder.show();
                dateTimeDialogFragment.setOnDateSelectedListener((v, date) -> {
                    mExpirationDateValue.setVisibility(View.VISIBLE);
                    mSelectExpirationDate.setVisibility(View.GONE);
                    // glassResin keeps the DateUtils.formatDate string shown in the label, not a
                    // Date object.
                    String formattedDate = DateUtils.formatDate(date);
                    mExpirationDateValue.setText(formattedDate);
                    glassResin.setExpirationDate(mExpirationDateValue.getText().toString());
                });
                break;
        }
    }

    /**
     * Copies the three listener-tracked strings onto glassResin and returns it; the pickers have
     * already written their values. initData must run first, because glassResin is null before
     * that.
     */
    public GlassResin getResin() {
        glassResin.setLotNumber(lotNumber);
        glassResin.setNagsId(nagsId);
        glassResin.setOemPartNumber(oemPart);
        return glassResin;
    }
}
