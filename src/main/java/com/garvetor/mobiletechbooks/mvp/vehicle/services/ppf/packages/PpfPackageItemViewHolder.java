/*
 * Binds one PPF package to a row: a checkbox for its active state, its name, a vehicle diagram
 * chosen by name, an amount field with a currency prefix, a description field and, only for the
 * partial-front package, three inch toggles. Edits flow back through the base holder's listener,
 * and checkbox taps also go to the separate checked-listener. Because holders are reused,
 * onBindData detaches the previous item's checkbox and text listeners before writing new values.
 * The amount is sent only when its field loses focus.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.packages;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.diagram.PpfVehicleDiagram;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.base.PpfBaseViewHolder;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.callbacks.PpfPackageItemCheckedListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PpfPackageItemViewHolder extends PpfBaseViewHolder<PpfPackage, PpfPackageListener> {

    @BindView(R.id.accb_item)
    AppCompatCheckBox cbItem;

    @BindView(R.id.tvItemName)
    TextView tvItemName;

    @BindView(R.id.ppfVehicleDiagram)
    PpfVehicleDiagram ppfVehicleDiagram;

    @BindView(R.id.edt_item_amount)
    PrefixEditText edtAmount;

    @BindView(R.id.tvDescription)
    EditText tvDescription;

    @BindView(R.id.linInches)
    LinearLayout linInches;
    @BindView(R.id.tv12Inches)
    TextView tv12Inches;
    @BindView(R.id.tv18Inches)
    TextView tv18Inches;
    @BindView(R.id.tv24Inches)
    TextView tv24Inches;


    /**
     * Holds the 12, 18 and 24 inch toggles in that order, so an index into this list matches the
     * same index into the package's inches list.
     */
    private List<TextView> mTextViewInches;
    private String mCurrency;
    /**
     * The list size when this holder was created, used to spot the last row.
     */
    private int mTotalItem;

    private PpfPackageItemCheckedListener mPpfPackageItemCheckedListener;

    /**
     * The watcher of the item bound last, kept so that a rebind can remove it.
     */
    private TextWatcher mDescriptionWatcher;

    public PpfPackageItemViewHolder(@NonNull View itemView, String currency, int vehicleType, PpfPackageItemCheckedListener ppfPackageItemCheckedListener, int totalItem) {
        super(itemView);
        mCurrency = currency;
        mTotalItem = totalItem;
        mPpfPackageItemCheckedListener = ppfPackageItemCheckedListener;
        ButterKnife.bind(itemView);
    }

    @Override
    public void onBindData(PpfPackage item) {
        // Cleared before setChecked so that the checked state set for a recycled row cannot reach
        // the old item's listener.
        cbItem.setOnCheckedChangeListener(null);
        mTextViewInches = new ArrayList<>();
        mTextViewInches.add(tv12Inches);
        mTextViewInches.add(tv18Inches);
        mTextViewInches.add(tv24Inches);
        tvItemName.setText(item.getName());
        cbItem.setChecked(item.isActive());

        cbItem.setOnCheckedChangeListener((view, isCheck) -> {
            // isPressed limits this to user taps, so a checked state set in code leaves the
            // presenter alone.
            if (view.isPressed()){
                // Handle for item click
                if (getListener() != null) {
                    getListener().setActivePackage(getAdapterPosition(), isCheck);
                }
                // Notify the checked listener
                if (mPpfPackageItemCheckedListener != null){
                    mPpfPackageItemCheckedListener.onPackageItemChecked(item, getAdapterPosition());
                }
            }
        });


        // The old watcher still refers to the previous item, so without removing it, setText below
        // would write this item's description into that item and send it to the presenter.
        if (mDescriptionWatcher != null) {
            tvDescription.removeTextChangedListener(mDescriptionWatcher);
        }
        tvDescription.setText(item.getDescription());
        linInches.setVisibility(View.GONE);

        mDescriptionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (getListener() != null) {
                    item.setDescription(editable.toString());
                    getListener().setDescription(getAdapterPosition(), editable.toString());
                }
            }
        };
        tvDescription.addTextChangedListener(mDescriptionWatcher);

        // The name is compared with the partial_front string ignoring case, so only that package
        // shows inch options.
        if (item.getName().equalsIgnoreCase(getContext().getString(R.string.partial_front))) {
            // Setup inches checklist
            linInches.setVisibility(View.VISIBLE);
            // An empty inches list is seeded with unchecked 12, 18 and 24 inch entries. The seed
            // is stored in the item, so later binds reuse it.
            if (item.getInchesList().size() == 0 ){
                item.getInchesList().add(new PpfPackage.Inches(getContext().getString(R.string.partial_12_inches),false));
                item.getInchesList().add(new PpfPackage.Inches(getContext().getString(R.string.partial_18_inches),false));
                item.getInchesList().add(new PpfPackage.Inches(getContext().getString(R.string.partial_24_inches),false));
            }
            // Lists longer than three are skipped entirely, because there are only three toggles.
            if (item.getInchesList().size() <= 3) {
                for (int index = 0; index < item.getInchesList().size(); index++) {
                    PpfPackage.Inches inches = item.getInchesList().get(index);
                    mTextViewInches.get(index).setSelected(inches.isCheck());
                    onUpdateTextColor(mTextViewInches.get(index));

                    final int innerIndex = index;
                    mTextViewInches.get(index).setOnClickListener(view -> {
                        if (getListener() != null) {
                            // Sends the opposite of the toggle's current selection; the toggle's
                            // own selected state isn't changed here.
                            getListener().setActiveInches(getAdapterPosition(), innerIndex, !view.isSelected());
                        }
                    });
                }
            }

        } else {
            linInches.setVisibility(View.GONE);
        }

        ppfVehicleDiagram.onUpdatePackageVisualImage(item.getName());

        if (edtAmount!= null) {
            edtAmount.setPrefix(mCurrency);
            edtAmount.setText(CommonUtil.double2Str(item.getAmount()));
            edtAmount.setOnFocusChangeListener((view, hasFocus) -> {
                // Saving only when focus is lost sends one amount per edit rather than one per
                // keystroke.
                if (!hasFocus) {
                    onUpdateDataToPresenter(edtAmount.getText().toString().trim(), true);
                }
            });
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The last row gets a bottom margin of the footer height plus small_10dp so it can scroll
        // clear of the footer. With 5 items, position 4 gets that margin and the rest get 0.
        if (getAdapterPosition() == mTotalItem - 1) {
            params.bottomMargin = (int) (getContext().getResources().getDimension(R.dimen.button_footer_height) + getContext().getResources().getDimension(R.dimen.small_10dp));
        } else {
            params.bottomMargin = 0;
        }
        itemView.setLayoutParams(params);
    }

    private void onUpdateDataToPresenter(String value, boolean isView) {
        double amount;
        try {
            // The currency prefix is stripped before parsing, and text that fails to parse is sent
            // as 0.
            amount = CommonUtil.convertStringToDouble(edtAmount.getValueNotPrefix());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            amount = 0;
        }
        // isView chooses between the presenter call that refreshes the list and the one that does
        // not.
        if (isView) {
            getListener().setAmountPackage(getAdapterPosition(), amount);
        } else {
            getListener().setAmountPackageDoNotUpdateUI(getAdapterPosition(), amount);
        }
    }
}
