/*
 * Feeds a RecyclerView with tint panel rows plus an add-custom row, and turns taps and edits on a
 * row into changes on its TintPanel followed by a call to the ITintListListener. The layout is
 * picked per item through getItemViewType and createViewHolderInstance. Each holder re-attaches
 * its listeners on every bind so they act on the item shown now. Pricing type and focus position
 * are static, so setPricingType and setFocusPosition reach every adapter instance and every
 * holder, which read them while binding and editing.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.Constant;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.input.InputNumberWithClearIcon;
import com.garvetor.mobiletechbooks.customview.rows.RowSelectionWithLabel;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.tint.TintPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.tint.list.ITintListListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.KeyboardUtil;

import java.util.List;

public class TintListAdapter extends BaseRcvAdapter<TintPanel, ITintListListener> {
    /**
     * Static so the static TintViewHolder can read it; TINT_FLAT hides the amount field and skips
     * attaching its editing listeners.
     */
    private static PricingType mPricingType;
    /**
     * Adapter position whose amount field takes focus and opens the keyboard on its next bind, or
     * -1 for none; confirming or leaving the field resets it to -1.
     */
    private static int mFocusPosition = -1;
    private String mCurrency;

    public TintListAdapter(List<TintPanel> lst, ITintListListener listListener, String currency) {
        super(lst, listListener);
        mCurrency = currency;
    }

    public void setPricingType(PricingType pricingType) {
        mPricingType = pricingType;
        // A full refresh is needed because every visible row reads the pricing type when it is
        // bound.
        notifyDataSetChanged();
    }

    /**
     * Storing the position alone only acts at that row's next bind; passing true rebinds it now,
     * and that bind requests focus and asks for the keyboard.
     */
    public void setFocusPosition(int position, boolean isNeedRefresh) {
        mFocusPosition = position;
        if(isNeedRefresh) {
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder<TintPanel, ITintListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is a panel row; any other value, including the 4 returned for custom-layout
        // items, gets the add-custom row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tint_item, parent, false);
            return new TintViewHolder(view, mCurrency);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_custom, parent, false);
            return new TintViewCustom(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Items flagged as custom layout become the add-custom entry; every other item is a panel
        // row.
        TintPanel panel = getItem(position);
        if (panel.isCustomLayout()) {
            return 4;
        }
        return 1;
    }

    /**
     * Being static, it reads the adapter's static pricing type and focus position directly but
     * gets the per-instance currency through its constructor.
     */
    static class TintViewHolder extends BaseViewHolder<TintPanel, ITintListListener> {
        @BindView(R.id.edt_item_amount)
        InputNumberWithClearIcon edtItemAmount;
        @BindView(R.id.cb_item_panel)
        CheckBox cbItemPanel;
        @BindView(R.id.tv_visor_trip_only)
        TextView tvVisorTripOnly;
        @BindView(R.id.tv_lt_only)
        TextView tvLtOnly;
        @BindView(R.id.tv_rt_only)
        TextView tvRtOnly;
        @BindView(R.id.row_film_type)
        RowSelectionWithLabel itemFilmType;
        @BindView(R.id.row_percentage)
        RowSelectionWithLabel itemPercentage;
        @BindView(R.id.edt_item_panel_name)
        EditTextWithClearIcon edtItemPanelName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        private TintViewHolder(@NonNull View itemView, String currency) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            edtItemAmount.setPrefix(currency);
            edtItemAmount.setDisableClearIcon(true);
            edtItemPanelName.setAddClearIcon(false);
        }

        /**
         * Only visibility changes here; INVISIBLE keeps each hidden label's space in the layout.
         */
        private void showPanelType(Constant.PanelTypeEnum type) {
            if (type == Constant.PanelTypeEnum.VISOR_TRIP_ONLY) {
                tvVisorTripOnly.setVisibility(View.VISIBLE);
                tvLtOnly.setVisibility(View.INVISIBLE);
                tvRtOnly.setVisibility(View.INVISIBLE);
            } else if (type == Constant.PanelTypeEnum.LT_RT_ONLY) {
                tvVisorTripOnly.setVisibility(View.INVISIBLE);
                tvLtOnly.setVisibility(View.VISIBLE);
                tvRtOnly.setVisibility(View.VISIBLE);
            } else {
                tvVisorTripOnly.setVisibility(View.INVISIBLE);
                tvLtOnly.setVisibility(View.INVISIBLE);
                tvRtOnly.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Selection and side together encode the choice: selected with the left string lights left
         * only, the right string lights right only, and any other side, null included, lights
         * both; an unselected item lights neither. For example, a selected front door with side
         * null shows both labels active.
         */
        private void activeLeftRightPanel(TintPanel item) {
            if(item.isSelected()) {
                if(TextUtils.equals(item.getSide(), getContext().getString(R.string.tint_left))) {
                    tvLtOnly.setSelected(true);
                    tvRtOnly.setSelected(false);
                } else if(TextUtils.equals(item.getSide(), getContext().getString(R.string.tint_right))) {
                    tvLtOnly.setSelected(false);
                    tvRtOnly.setSelected(true);
                } else {
                    tvLtOnly.setSelected(true);
                    tvRtOnly.setSelected(true);
                }
            } else {
                tvLtOnly.setSelected(false);
                tvRtOnly.setSelected(false);
            }
        }

        /**
         * Any non-empty side means the visor-trip option is chosen; null or empty leaves it off.
         */
        private void activeVisorTripOnly(String side) {
            tvVisorTripOnly.setSelected(!TextUtils.isEmpty(side));
        }

        @Override
        public void onBindData(TintPanel item) {
            // panelName must not be null, since toUpperCase is called on it below; an empty name
            // is allowed.
            String panelName = item.getName();
            String panelSide = item.getSide();
            cbItemPanel.setChecked(item.isSelected());
            edtItemPanelName.setText(panelName.toUpperCase());
            if(item.getType() == TintPanel.TYPE_CUSTOM) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
            // The delete handler is set even when the icon is hidden and passes the layout
            // position at the time of the tap.
            ivDelete.setOnClickListener(view -> {
                getListener().onRemoveCustomPanel(item, getLayoutPosition());
            });

            // Panel names are compared with string resources, so the labels depend on an exact
            // match: windshield gets the visor-trip label, the door and quarter names get left and
            // right labels, any other name gets none.
            if (TextUtils.equals(panelName, getContext().getString(R.string.tint_windshield))) {
                showPanelType(Constant.PanelTypeEnum.VISOR_TRIP_ONLY);
                activeVisorTripOnly(panelSide);
            } else if ((TextUtils.equals(panelName, getContext().getString(R.string.tint_front_doors))
                    || TextUtils.equals(panelName, getContext().getString(R.string.tint_rear_doors))
                    || TextUtils.equals(panelName, getContext().getString(R.string.tint_quarters)))) {
                showPanelType(Constant.PanelTypeEnum.LT_RT_ONLY);
                activeLeftRightPanel(item);
            } else {
                showPanelType(Constant.PanelTypeEnum.NONE);
            }

            // The amount is written back even while the field is focused; a focused field then
            // puts the cursor after the text, otherwise at the start.
            edtItemAmount.setText(CommonUtil.double2Str(item.getAmount()));
            edtItemAmount.setEnabled(item.isSelected());
            if(edtItemAmount.isFocused()) {
                edtItemAmount.setSelection(edtItemAmount.getText().length());
            } else {
                edtItemAmount.setSelection(0);
            }

            // An empty film type or percentage hides that row's value; the percentage gets a
            // percent sign appended, so 35 shows as 35%.
            if (TextUtils.isEmpty(item.getFilmType())) {
                itemFilmType.showValue(false);
            } else {
                itemFilmType.showValue(true);
                itemFilmType.setValue(item.getFilmType());
            }

            if (TextUtils.isEmpty(item.getPercentage())) {
                itemPercentage.showValue(false);
            } else {
                itemPercentage.showValue(true);
                itemPercentage.setValue(item.getPercentage() + "%");
            }

            // Toggles the panel; deselecting also clears the side, so left, right or visor-trip
            // choices do not survive, and hides the keyboard for the amount field.
            cbItemPanel.setOnClickListener(view -> {
                item.setSelected(!item.isSelected());
                if(!item.isSelected()) {
                    item.setSide(null);
                    KeyboardUtil.hideSoftInput(edtItemAmount);
                }
                if (getListener() != null) {
                    getListener().onItemClick(item, getAdapterPosition());
                }
            });
            // Under flat pricing no editing listeners are attached here, so any set on an earlier
            // bind stay on the recycled field.
            if (mPricingType != PricingType.TINT_FLAT) {
                edtItemAmount.setOnEditorActionListener((v, actionId, event) -> {
                    // Send, done and go all commit the amount: focus is dropped, the focus
                    // position reset, and the value parsed without its prefix stored before the
                    // listener is told. Returning false leaves the action to the default IME
                    // handling.
                    if ((actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO)) {
                        if (getListener() != null) {
                            mFocusPosition = -1;
                            edtItemAmount.clearFocus();
                            item.setAmount(CommonUtil.convertStringToDouble(edtItemAmount.getValueNotPrefix()));
                            if(getListener() != null) {
                                getListener().onEditAmountChanged(item, getAdapterPosition());
                            }
                        }
                    }
                    return false;
                });

                // Losing focus reformats the text through double2Str, which keeps the displayed
                // amount in the same format as a fresh bind. The item amount is updated here too.
                edtItemAmount.setOnFocusChangeListener((v, hasFocus) -> {
                    // The text is parsed on every focus change but applied only when focus is
                    // lost; gaining focus changes nothing.
                    double amount = CommonUtil.convertStringToDouble(edtItemAmount.getValueNotPrefix());
                    if (!hasFocus) {
                        item.setAmount(amount);
                        edtItemAmount.setText(CommonUtil.double2Str(amount));
                        mFocusPosition = -1;
                    }
                });
            }

            // The first tap stores the visor-trip string as the side and selects the item; a
            // second tap clears the side but leaves the item selected.
            tvVisorTripOnly.setOnClickListener(view -> {
                if (TextUtils.isEmpty(item.getSide())) {
                    item.setSide(getContext().getString(R.string.visor_trip_only));
                    tvVisorTripOnly.setSelected(true);
                    item.setSelected(true);
                } else {
                    tvVisorTripOnly.setSelected(false);
                    item.setSide(null);
                }
                if(getListener() != null) {
                    getListener().onItemClick(item, getAdapterPosition());
                }
            });

            // On a selected item, tapping right turns right-only off and deselects, turns both
            // (side null) into left-only, and turns left-only into both; on an unselected item it
            // selects right only.
            tvRtOnly.setOnClickListener(view -> {
                if(item.isSelected()) {
                    String itemSide = item.getSide();
                    if(getContext().getString(R.string.tint_right).equalsIgnoreCase(itemSide)) {
                        item.setSide(null);
                        item.setSelected(false);
                    } else {
                        if(itemSide == null) {
                            item.setSide(getContext().getString(R.string.tint_left));
                        } else {
                            item.setSide(null);

                        }
                    }
                } else {
                    item.setSelected(true);
                    item.setSide(getContext().getString(R.string.tint_right));
                }
                if(getListener() != null) {
                    getListener().onItemClick(item, getAdapterPosition());
                }
            });
            // Mirror of the right label: tapping left turns left-only off and deselects, turns
            // both into right-only, and turns right-only into both.
            tvLtOnly.setOnClickListener(view -> {
                if(item.isSelected()) {
                    String itemSide = item.getSide();
                    if(getContext().getString(R.string.tint_left).equalsIgnoreCase(itemSide)) {
                        item.setSide(null);
                        item.setSelected(false);
                    } else {
                        if(itemSide == null) {
                            item.setSide(getContext().getString(R.string.tint_right));
                        } else {
                            item.setSide(null);

                        }
                    }
                } else {
                    item.setSelected(true);
                    item.setSide(getContext().getString(R.string.tint_left));
                }
                if(getListener() != null) {
                    getListener().onItemClick(item, getAdapterPosition());
                }
            });

            // Row taps only report the item and its position; the value passed in is ignored here.
            itemFilmType.setRowSelectListener(value -> {
                if(getListener() != null) {
                    getListener().onFilmTypeSelection(item, getAdapterPosition());
                }
            });
            itemPercentage.setRowSelectListener(value -> {
                if(getListener() != null) {
                    getListener().onPercentageSelection(item, getAdapterPosition());
                }
            });

            // Only an unnamed panel lets the name be edited, and each edit is written straight
            // into the item.
            if(TextUtils.isEmpty(panelName)) {
                edtItemPanelName.setEnabled(true);
                edtItemPanelName.setOnTextChangeListener(value -> {
                    item.setName(value);
                });
            } else {
                edtItemPanelName.setEnabled(false);
            }

            if(mPricingType == PricingType.TINT_FLAT) {
                edtItemAmount.setVisibility(View.INVISIBLE);
            } else {
                edtItemAmount.setVisibility(View.VISIBLE);
                // Rebinding the focused row restores focus: a zero amount is blanked so typing
                // starts from empty, and the listener is asked to show the keyboard.
                if(mFocusPosition == getAdapterPosition()) {
                    if(item.getAmount() == 0) {
                        edtItemAmount.setText("");
                    }
                    edtItemAmount.setFocusableInTouchMode(true);
                    edtItemAmount.requestFocus();
                    if(getListener() != null) {
                        getListener().showKeyBoard(edtItemAmount);
                    }
                }
            }
        }
    }

    /**
     * Unlike TintViewHolder this is an inner class; it shows a fixed title, ignores the bound item
     * and reports taps on its row to onAddCustom.
     */
    public class TintViewCustom extends BaseViewHolder<TintPanel, ITintListListener> {

        @BindView(R.id.tvCustomTitle)
        TextView tvTitle;

        @BindView(R.id.lnCustomItem)
        LinearLayout lnCustom;

        TintViewCustom(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindData(TintPanel data) {
            tvTitle.setText(this.itemView.getContext().getString(R.string.add_custom_panel));
            lnCustom.setOnClickListener(v -> {
                if (getListener() != null)
                    getListener().onAddCustom();
            });
        }

    }
}
