/*
 * Feeds a sticky-header list from a list of sections. Each section has a title shown in a header
 * and a list of PaintBodyPanelItem rows. The item type chooses the row holder: NORMAL and CUSTOM
 * items get an editable labor row, INCREASING items get an add-custom row, and any other type gets
 * a clear-all row. Holders write user edits (active flag, custom name, custom hours, supplement
 * state) directly into the shared item objects, then report each change through
 * OnPanelBodyItemClickListener. updateTotalForEachItem lets the receiver refresh a row's amounts
 * without a full rebind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.AutoTextSizeTextView;
import com.garvetor.mobiletechbooks.customview.EditTextInputNormal;
import com.garvetor.mobiletechbooks.customview.editText.CustomEditText;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.PaintBodyPanelItem;
import com.garvetor.mobiletechbooks.model.Supplement;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.mvp.common.service.paint.adapters.OnPanelBodyItemClickListener;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.zakariya.stickyheaders.SectioningAdapter;

public class PaintBodyItemSectionAdapter extends SectioningAdapter {
    /**
     * Item view types returned by getSectionItemUserType. The remaining value 0 maps to the
     * clear-all row in onCreateItemViewHolder.
     */
    private static final int TYPE_ADD_ITEM = 2;
    private static final int TYPE_ITEM = 1;

    /**
     * The caller's list is kept, not copied, so changes the caller makes to it appear on the next
     * bind. A null list counts as zero sections.
     */
    private List<Section> mSections;
    private OnPanelBodyItemClickListener mOnPanelBodyItemClickListener;
    /**
     * Passed to each labor row before it binds. When false, the row hides its supplement toggle.
     */
    private boolean mIsEstimateFlow;

    /**
     * All three values are stored as given. A null listener is allowed, because every holder
     * checks for null before calling it.
     */
    public PaintBodyItemSectionAdapter(boolean isEstimateFlow, List<Section> sectionPanelBodyArrayList, OnPanelBodyItemClickListener onPanelBodyItemClickListener) {
        mSections = sectionPanelBodyArrayList;
        mOnPanelBodyItemClickListener = onPanelBodyItemClickListener;
        mIsEstimateFlow = isEstimateFlow;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        // Every section has a header, as doesSectionHaveHeader shows, and each header is filled
        // with its section's title on bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_paint_body_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (itemUserType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.layout_paint_labor_item, parent, false);
            return new LaborViewHolder(view, mOnPanelBodyItemClickListener);
        } else if (itemUserType == TYPE_ADD_ITEM) {
            View view = inflater.inflate(R.layout.layout_add_custom, parent, false);
            return new AddItemViewHolder(view, mOnPanelBodyItemClickListener);
        } else {
            View view = inflater.inflate(R.layout.layout_clear_all_item, parent, false);
            return new ClearAllViewHolder(view, mOnPanelBodyItemClickListener);
        }
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        return new GhostHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder vh, int sectionIndex, int headerUserType) {
        Section section = mSections.get(sectionIndex);
        ((HeaderViewHolder) vh).onBindData(section);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder vh, int sectionIndex, int itemIndex, int itemUserType) {
        // Out-of-range indexes make the bind do nothing, so a recycled view keeps its earlier
        // content. Example: with 3 items in section 0, itemIndex 3 passes the test 3 > 2 and the
        // method returns.
        if (sectionIndex > mSections.size() - 1 || itemIndex > mSections.get(sectionIndex).paintPanelItems.size() - 1) {
            return;
        }
        Section section = mSections.get(sectionIndex);
        PaintBodyPanelItem panelBodyItem = section.paintPanelItems.get(itemIndex);
        // The holder class, not the item type, picks the bind path. A ClearAllViewHolder matches
        // neither branch and gets no item data.
        if (vh instanceof LaborViewHolder) {
            LaborViewHolder laborViewHolder = (LaborViewHolder) vh;
            // The flow flag is set before onBindData, because onBindData reads it at the end to
            // decide whether to hide the supplement toggle.
            laborViewHolder.setIsEstimateFlow(mIsEstimateFlow);
            laborViewHolder.onBindData(panelBodyItem);
        } else if (vh instanceof AddItemViewHolder) {
            AddItemViewHolder addItemViewHolder = (AddItemViewHolder) vh;
            // The section's item count, including the INCREASING item itself, travels in the row
            // tag so the add click can report it. Example: section 2 with 4 items gives the tag
            // "2@4".
            int sizeItem = section.paintPanelItems.size();
            addItemViewHolder.onBindData(panelBodyItem, sectionIndex, sizeItem);
        }
    }

    @Override
    public int getSectionItemUserType(int section, int position) {
        // Uses the same bounds guard as onBindItemViewHolder. An out-of-range position returns 0,
        // which creates a clear-all row.
        if (section > mSections.size() - 1 || position > mSections.get(section).paintPanelItems.size() - 1) {
            return 0;
        }
        PaintBodyPanelItem item = mSections.get(section).paintPanelItems.get(position);
        ItemType type = item.getType();
        // NORMAL and CUSTOM share one labor layout. onBindData then shows a fixed name for NORMAL
        // and an editable name for the other type.
        if (type == ItemType.NORMAL ||
                type == ItemType.CUSTOM) {
            return TYPE_ITEM;
        } else if (item.getType() == ItemType.INCREASING) {
            return TYPE_ADD_ITEM;
        } else {
            return 0;
        }
    }

    @Override
    public int getNumberOfSections() {
        // A null section list is treated as having no sections.
        return mSections == null ? 0 : mSections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int i) {
        // Counts every item in the section, including INCREASING ones, which render as add rows.
        return mSections.get(i).paintPanelItems.size();
    }

    /**
     * Sections never get footers. Every section gets a header.
     */
    @Override
    public boolean doesSectionHaveFooter(int i) {
        return false;
    }

    @Override
    public boolean doesSectionHaveHeader(int i) {
        return true;
    }

    /**
     * Plain data holder: title fills the header, and paintPanelItems supplies the rows in list
     * order. It starts as an empty list, so a new section is never null-listed.
     */
    public static class Section {
        public String title;
        public List<PaintBodyPanelItem> paintPanelItems = new ArrayList<>();

    }

    public static class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tvHeaderName)
        public TextView tvHeaderName;

        /**
         * Private, so only the enclosing adapter can create it. ButterKnife.bind fills
         * tvHeaderName from the inflated view.
         */
        private HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onBindData(Section section) {
            tvHeaderName.setText(section.title);
        }
    }

    /**
     * Row with a single clear-all action. It holds no item and forwards taps to the listener's
     * onClearAllData.
     */
    static class ClearAllViewHolder extends SectioningAdapter.ItemViewHolder {
        private OnPanelBodyItemClickListener mOnPanelBodyItemClickListener;

        private ClearAllViewHolder(View itemView, OnPanelBodyItemClickListener onPanelBodyItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnPanelBodyItemClickListener = onPanelBodyItemClickListener;
        }

        @OnClick(R.id.tvClearAll)
        void onClearAllData() {
            // With a null listener a tap does nothing.
            if (mOnPanelBodyItemClickListener != null) {
                mOnPanelBodyItemClickListener.onClearAllData();
            }
        }
    }

    static class AddItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.lnCustomItem)
        public LinearLayout lnCustomItem;
        @BindView(R.id.tvCustomTitle)
        public TextView tvCustomTitle;
        private OnPanelBodyItemClickListener mOnPanelBodyItemClickListener;

        private AddItemViewHolder(View itemView, OnPanelBodyItemClickListener onPanelBodyItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // On phones the row gets a left inset of the small_10dp dimension and loses any other
            // padding. On tablets it keeps the layout's padding.
            if (!CommonUtil.isTablet(itemView.getContext())) {
                itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.small_10dp), 0, 0, 0);
            }
            mOnPanelBodyItemClickListener = onPanelBodyItemClickListener;
        }

        /**
         * Stores the section index and item count as text joined by "@" in the row's tag. The
         * click handler can then read them without a reference to the adapter.
         */
        protected void onBindData(PaintBodyPanelItem panelBodyItem, int sectionIndex, int sizeItem) {
            tvCustomTitle.setText(panelBodyItem.getName());
            lnCustomItem.setTag(sectionIndex + "@" + (sizeItem));
        }

        @OnClick(R.id.lnCustomItem)
        void onAddCustomItem(View view) {
            if (mOnPanelBodyItemClickListener != null) {
                Object tag = view.getTag();
                int sectionIndex = -1;
                int sizeItem = 0;
                String strValue = tag != null ? String.valueOf(tag) : null;
                if (strValue != null) {
                    String[] values = strValue.split("@");
                    if (values.length > 1) {
                        sectionIndex = CommonUtil.convertStringToInt(values[0]);
                        sizeItem = CommonUtil.convertStringToInt(values[1]);
                    }
                    // Only a non-negative section index reaches the listener.
                    if(sectionIndex > -1)
                        mOnPanelBodyItemClickListener.onAddCustomItem(sectionIndex, sizeItem, getAdapterPosition());
                }
            }
        }
    }

    /**
     * Editable labor line. It has a check box for the item's active flag, a fixed or editable
     * name, an hours field, an optional supplement block with insurance-paid hours, and a total
     * amount. Every edit is written into the bound item and reported to the listener.
     */
    public static class LaborViewHolder extends SectioningAdapter.ItemViewHolder implements CompoundButton.OnCheckedChangeListener {
        @BindView(R.id.ivSelected)
        public AppCompatCheckBox ivSelected;
        @BindView(R.id.tvItemName)
        public AutoTextSizeTextView tvItemName;
        @BindView(R.id.edtItemName)
        public EditTextInputNormal edtItemName;
        @BindView(R.id.edtHour)
        public EditTextWithClearIcon edtHour;

        @BindView(R.id.tvSuppPaid)
        public CustomEditText tvSuppPaid;

        @BindView(R.id.ivSupplement)
        public TextView ivSupplement;
        @BindView(R.id.tvSuppAmount)
        public TextView tvSuppAmount;
        @BindView(R.id.tvSuppHour)
        public TextView tvSuppHour;

        //total
        @BindView(R.id.tvAmount)
        public TextView tvAmount;

        @BindView(R.id.llSupplement)
        public View llSupplement;

        private OnPanelBodyItemClickListener mOnPanelBodyItemClickListener;
        /**
         * Looked up once per holder through CommonUtil.getVehicleCurrencyUnit and reused for every
         * amount this row formats.
         */
        private String currencyUnit;

        private LaborViewHolder(View itemView, OnPanelBodyItemClickListener onPanelBodyItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mOnPanelBodyItemClickListener = onPanelBodyItemClickListener;
            currencyUnit = CommonUtil.getVehicleCurrencyUnit(getContext());
            // The holder listens to its own check box. onCheckedChanged reads the bound item from
            // the check box tag, so the tag must be in place before any check change.
            ivSelected.setOnCheckedChangeListener(this);
            edtHour.setAddClearIcon(false);
        }

        /**
         * Set by the adapter before each bind. It defaults to false, which hides the supplement
         * toggle.
         */
        private boolean mIsEstimateFlow;

        public void setIsEstimateFlow(boolean isEstimateFlow) {
            mIsEstimateFlow = isEstimateFlow;
        }

        /**
         * Binds one item. The text, keyboard and paid-field listeners are set again on each bind
         * and capture this item in their lambdas, so edits after a rebind go to the newly bound
         * item.
         */
        protected void onBindData(final PaintBodyPanelItem paintPanelItem) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            // Tags go first because setChecked below can fire onCheckedChanged. That handler casts
            // the check box tag to the item, and without this step it would act on the previous
            // item or on null.
            setViewsTag(paintPanelItem);

            String name = paintPanelItem.getName();
           // A NORMAL item shows a fixed, auto-sized name. Any other item shows an editable field
           // whose text changes are written back into the item's name.
           if (paintPanelItem.getType() == ItemType.NORMAL) {
                tvItemName.setText(name);
                tvItemName.setVisibility(View.VISIBLE);
                edtItemName.setVisibility(View.GONE);
            } else {
                //CUSTOM ITEM
                edtItemName.setText(name);
                edtItemName.setVisibility(View.VISIBLE);
                tvItemName.setVisibility(View.GONE);
               // Ignores changes when the view has no context. Otherwise each change overwrites
               // the item's name directly, with no listener call.
               edtItemName.setOnTextChangeListener(text -> {
                   Context currentContext = itemView.getContext();
                   if (currentContext == null) {
                       return;
                   }
                   paintPanelItem.setName(text);
               });
            }
            // If this differs from the current check state, onCheckedChanged runs: it sets the
            // same flag on the item and notifies the listener.
            ivSelected.setChecked(paintPanelItem.isActive());

            //supplies Part
            Supplement supplement = paintPanelItem.getSupplement();
            // The supplement block is visible only when a supplement exists and is active. A
            // missing supplement also clears the toggle's selected state.
            if (supplement != null) {
                boolean isActive = supplement.isActive();
                ivSupplement.setSelected(isActive);
                this.llSupplement.setVisibility(isActive ? View.VISIBLE : View.GONE);
                if (isActive) {
                    tvSuppPaid.setText(CommonUtil.double1Str(supplement.getInsurancePaid()));
                    // Supplement hours are the item's hours minus the hours paid by insurance,
                    // floored at zero. Example: 3.5 hours with 5.0 paid gives -1.5, which is shown
                    // as zero.
                    double suppHour = paintPanelItem.getHour() - supplement.getInsurancePaid();
                    if (suppHour < 0) {
                        suppHour = 0;
                    }
                    tvSuppHour.setText(CommonUtil.double1Str(suppHour));
                    tvSuppAmount.setText(CommonUtil.double2Str(supplement.getAmount(), currencyUnit));
                } else {
                    // An inactive supplement resets the hidden hour and amount text to zero.
                    tvSuppHour.setText(CommonUtil.double1Str(0d));
                    tvSuppAmount.setText(CommonUtil.double2Str(0d, currencyUnit));
                }
            } else {
                ivSupplement.setSelected(false);
                llSupplement.setVisibility(View.GONE);
            }
            tvAmount.setText(CommonUtil.double2Str(paintPanelItem.getAmount(), currencyUnit));
            double hour = paintPanelItem.getHour();
            edtHour.setText(CommonUtil.double1Str(hour));

            // Only closeKeyboard acts here. When editing ends, the text is parsed, written back
            // through double1Str, and reported by onInputPaid with the row's adapter position. The
            // item itself is not changed here.
            tvSuppPaid.setListener(new CustomEditText.OnCustomEditTextListener() {
                @Override
                public void onTextChange(String text) {

                }

                @Override
                public void onFocusChange(boolean hasFocus) {

                }

                @Override
                public void closeKeyboard() {
                    String text = tvSuppPaid.getValue();
                    Context context = getContext();
                    if (context == null) {
                        return;
                    }
                    if (text != null) {
                        double value = CommonUtil.convertStringToDouble(text);
                        tvSuppPaid.setText(CommonUtil.double1Str(value));
                        if (mOnPanelBodyItemClickListener != null) {
                            mOnPanelBodyItemClickListener.onInputPaid(paintPanelItem, getAdapterPosition(), value);
                        }
                    }
                }
            });
            // When the keyboard closes, the hour text is normalized by parsing it and formatting
            // it with double1Str.
            edtHour.setOnKeyboardListener(view -> {
                Context currentContext = getContext();
                if (currentContext == null || view.getText() == null) {
                    return;
                }
                String text = view.getText().toString();
                double value = CommonUtil.convertStringToDouble(text);
                edtHour.setText(CommonUtil.double1Str(value));
            });
            // Ignores values exactly equal to the stored hours. Example: stored 2.0 with text
            // "2.0" returns early, while "2.5" goes on. If the percent is below 1, the typed value
            // becomes the custom hours; otherwise the custom hours are cleared. The holder itself
            // is passed to onHourChanged, so the receiver can call updateTotalForEachItem on it.
            edtHour.setOnTextChangeListener(t -> {
                double value = CommonUtil.convertStringToDouble(t);
                if (paintPanelItem.getHour() == value) {
                    return;
                }
                //update custom hours
                if (paintPanelItem.getPercent() < 1) {
                    paintPanelItem.setCustomHours(value);
                } else {
                    paintPanelItem.setCustomHours(null);
                }
                if (mOnPanelBodyItemClickListener != null) {
                    mOnPanelBodyItemClickListener.onHourChanged(paintPanelItem, this, value);
                }
            });
            // The name is resized to fit after the text has been set above.
            tvItemName.onChangeTextSizeToFit();
            // Outside the estimate flow, the supplement toggle is hidden.
            if (!mIsEstimateFlow) {
                ivSupplement.setVisibility(View.GONE);
            }
        }

        /**
         * Attaches the item to each view whose handlers may need it. onSupplementClick and
         * onCheckedChanged read it back from their view's tag, and onDamageSelected reads it from
         * the name view's tag.
         */
        private void setViewsTag(PaintBodyPanelItem paintPanelItem) {
            tvItemName.setTag(paintPanelItem);
            this.ivSelected.setTag(paintPanelItem);
            ivSupplement.setTag(paintPanelItem);
            this.tvSuppPaid.setTag(paintPanelItem);
        }

        /**
         * Refreshes only the computed text after the item has changed, without rebinding any
         * listeners. The supplement fields are updated only when the supplement exists and is
         * active.
         */
        public void updateTotalForEachItem(PaintBodyPanelItem paintPanelItem) {
            tvAmount.setText(CommonUtil.double2Str(paintPanelItem.getAmount(), currencyUnit));
            Supplement supplement = paintPanelItem.getSupplement();
            if (supplement != null && supplement.isActive()) {
                tvSuppPaid.setText(CommonUtil.double1Str(supplement.getInsurancePaid()));
                double suppHour = paintPanelItem.getHour() - supplement.getInsurancePaid();
                if (suppHour < 0) {
                    suppHour = 0;
                }
                tvSuppHour.setText(CommonUtil.double1Str(suppHour));
                tvSuppAmount.setText(CommonUtil.double2Str(supplement.getAmount(), currencyUnit));
            }
        }

        @OnClick(R.id.tvItemName)
        void onDamageSelected(View view) {
            // Reads the item from the tag set in setViewsTag and applies its stored active flag to
            // the check box.
            PaintBodyPanelItem paintPanelItem = (PaintBodyPanelItem) view.getTag();
            ivSelected.setChecked(paintPanelItem.isActive());
        }

        @OnClick(R.id.ivSupplement)
        void onSupplementClick(View view) {
            // A view with no tag, such as one not yet bound, ignores the tap.
            Object tag = view.getTag();
            if (tag == null) {
                return;
            }
            PaintBodyPanelItem item = (PaintBodyPanelItem) tag;
            Supplement supplement = item.getSupplement();
            // Creates a supplement if the item has none, then flips its active flag. The view is
            // not redrawn here; onUpdateSupplement receives the item and its adapter position.
            if (supplement == null) {
                supplement = new Supplement();
            }
            supplement.setActive(!supplement.isActive());
            // Written back because a new Supplement may have just been created.
            item.setSupplement(supplement);
            if (mOnPanelBodyItemClickListener != null) {
                mOnPanelBodyItemClickListener.onUpdateSupplement(item, getAdapterPosition());
            }
        }

        private Context getContext() {
            return itemView.getContext();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Object tag = ivSelected.getTag();
            PaintBodyPanelItem paintPanelItem = (PaintBodyPanelItem) tag;
            paintPanelItem.setActive(isChecked);
            if (mOnPanelBodyItemClickListener != null) {
                mOnPanelBodyItemClickListener.onPanelItemClick(paintPanelItem, getAdapterPosition());
            }
        }
    }
}
