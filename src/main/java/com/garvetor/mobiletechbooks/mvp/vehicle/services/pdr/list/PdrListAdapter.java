/*
 * Shows PDR panels as rows with a select checkbox, a name field, a price input and a delete icon.
 * It writes user edits straight into the PdrPanel items it holds. The pricing type decides whether
 * the price input shows: flat hides it, other types show the panel amount or a default. Clicks,
 * finished price entries, typed amounts and deletes go to IPdrListListener. The host pushes the
 * pricing type and default prices through the setters and refreshes with updatePanel or
 * updatePanelItem.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.pdr.list;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.OnInputListener;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.pdr.PdrPanel;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;

public class PdrListAdapter extends BaseRcvAdapter<PdrPanel, IPdrListListener> {
    private String mCurrency;
    private PricingType mPricingType;
    /**
     * The next three defaults only change what a selected zero-amount row shows. flatFee is read
     * only in the keyboard check.
     */
    private double panelDefaultValue = 0;
    private double flatFee = 0;
    private double panelDefaultBaseValue = 0;

    PdrListAdapter(@Nullable List<PdrPanel> dataList, @Nullable IPdrListListener listener, String currency, PricingType pricingType) {
        super(dataList, listener);
        mCurrency = currency;
        mPricingType = pricingType;
    }

    public void addPanel(PdrPanel panel) {
        getDataList().add(panel);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected BaseViewHolder<PdrPanel, IPdrListListener> createViewHolderInstance(@NonNull ViewGroup parent,
                                                                                  int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_list_pdr, parent, false);

        return new PdrViewHolder(view);
    }

    /**
     * Unlike setPricingType, this also unselects every panel and redraws. When the list is null,
     * only the type is stored.
     */
    public void updatePricingType(PricingType mPricingType) {
        this.mPricingType = mPricingType;
        if (getDataList() != null) {
            for (PdrPanel panel : getDataList()) {
                if (panel.isSelected()) {
                    panel.setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    public class PdrViewHolder extends BaseViewHolder<PdrPanel, IPdrListListener> {
        @BindView(R.id.cb_list_pdr)
        CheckBox cbPdr;

        @BindView(R.id.tv_list_pdr_price)
        InputNumberWithClearIcon tvPrice;

        @BindView(R.id.et_name)
        AppCompatEditText acetName;

        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        /**
         * The name field's original key listener is saved here. A recycled holder can then make a
         * custom row editable again after a non-custom row set it to null.
         */
        private final KeyListener mNameKeyListener;
        /**
         * The watcher is kept so the next bind can remove it before setText. Otherwise setText
         * would rename the item bound earlier.
         */
        private TextWatcher mNameWatcher;

        PdrViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mNameKeyListener = acetName.getKeyListener();
            tvPrice.setPrefix(mCurrency);
        }

        @Override
        public void onBindData(PdrPanel item) {
            // A panel whose name equals this string, ignoring case, takes the base default instead
            // of the panel default.
            String basePrice = getContext().getString(R.string.base_price_caps);

            // Names of non-custom panels are read-only
            if (!item.isCustom()) {
                acetName.setKeyListener(null);
            } else {
                acetName.setKeyListener(mNameKeyListener);
            }

            if (item.isCustom()) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }

            acetName.setHint(R.string.hint_panel_name);
            cbPdr.setChecked(item.isSelected());
            // The price can be edited only on selected rows.
            tvPrice.setEnabled(item.isSelected());
            acetName.removeTextChangedListener(mNameWatcher);
            acetName.setText(item.getFullName());
            cbPdr.setTag(item.getName());

            // Display view based on pricing type
            if (PricingType.PDR_FLAT.equals(mPricingType)) {
                tvPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setVisibility(View.VISIBLE);
                if (cbPdr.isChecked()) {
                    // A non-zero amount is shown as it is. At zero, a base-price row stores
                    // panelDefaultBaseValue into the item. Any other row only shows
                    // panelDefaultValue while its amount stays 0, so updateAmount leaves it out
                    // until it is edited.
                    if (item.getAmount() != 0) {
                        tvPrice.setText(CommonUtil.double2Str(item.getAmount()));
                    } else {
                        if (basePrice.equalsIgnoreCase(item.getName())) {
                            item.setAmount(panelDefaultBaseValue);
                            tvPrice.setText(CommonUtil.double2Str(panelDefaultBaseValue));
                        } else {
                            tvPrice.setText(CommonUtil.double2Str(panelDefaultValue));
                        }
                    }
                } else {
                    tvPrice.setText(CommonUtil.double2Str(0.0));
                }
            }

            // Set change name
            mNameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only custom panels are renamed. Non-custom rows have no key listener, so
                    // they cannot be typed into anyway.
                    if (item.isCustom()) {
                        item.setName(s.toString());
                        item.setFullName(s.toString());
                    }
                }
            };
            acetName.addTextChangedListener(mNameWatcher);

            // Set checkbox listener
            cbPdr.setOnClickListener(v -> {
                if (getListener() != null) {
                    // Position 0 is always passed, not this row's position.
                    getListener().onItemClick(item, 0);
                }
            });

            acetName.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onItemClick(item, 0);
                }
            });

            // Set tvPrice listener when data change
            tvPrice.setOnFocusChangeListener((v, hasFocus) -> {
                // When focus leaves a zero amount, the text is reset to the formatted zero, which
                // drops any partial input.
                if (!hasFocus && item.getAmount() == 0) {
                    tvPrice.setText(CommonUtil.double2Str(item.getAmount()));
                }
            });
            tvPrice.setOnInputListener(new OnInputListener() {
                @Override
                public void onInputDone(String inputText) {
                    // After the listener handles the finished entry, the field is redrawn from the
                    // item's amount. This step is skipped when there is no listener.
                    tvPrice.clearFocus();
                    if (getListener() != null) {
                        getListener().onUpdatePanel();

                        tvPrice.setText(CommonUtil.double2Str(item.getAmount()));
                    }
                }

                @Override
                public void onTextChanged(String inputText) {
                    // The amount is parsed from the text without the currency prefix. Only a
                    // non-zero amount triggers onUpdateAmount, so clearing the field to zero does
                    // not update the total from here.
                    item.setAmount(CommonUtil.convertStringToDouble(tvPrice.getValueNotPrefix()));
                    if (getListener() != null) {
                        if (item.getAmount() != 0)
                            getListener().onUpdateAmount();
                    }
                }
            });

            // Set remove custom panel listener
            ivDelete.setOnClickListener(v -> {
                if (getListener() != null) {
                    getListener().onRemoveCustomPanel(item, getAdapterPosition());
                }
            });

            // Only show key board if user selected panel mode
            if (item.isShowKeyBoard() && item.isSelected() && PricingType.PDR_PANEL.equals(mPricingType)) {
                tvPrice.setFocusableInTouchMode(true);
                tvPrice.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

                    item.setShowKeyBoard(false);
                }
                // When the amount, the panel default and the flat fee are all zero, the field is
                // emptied so the user types into a blank field rather than after a zero.
                if (item.getAmount() == 0 && panelDefaultValue == 0 && flatFee == 0) {
                    tvPrice.setText("");
                }
            }
        }
    }

    /**
     * Nothing is redrawn here, so the caller must call updatePanel for rows to show the new type.
     */
    public void setPricingType(PricingType mPricingType) {
        this.mPricingType = mPricingType;
    }

    public void setPanelDefaultValue(double panelDefaultValue) {
        this.panelDefaultValue = panelDefaultValue;
    }

    public void setFlatFee(double flatFee) {
        this.flatFee = flatFee;
    }

    public void setPanelDefaultBaseValue(double panelDefaultBaseValue) {
        this.panelDefaultBaseValue = panelDefaultBaseValue;
    }

    public void updatePanel() {
        notifyDataSetChanged();
    }

    public void updatePanelItem(int indexChange) {
        notifyItemChanged(indexChange);
    }
}
