/*
 * Shows a list of panels of one generic type in a RecyclerView, one card per panel. Each card has
 * a nested list of detail rows, a total amount, a three-way damage toggle, and optional delete and
 * add-custom controls. The adapter creates each PanelViewHolder with the current pricing type and
 * currency unit, and on every bind it pushes the pricing type and paint material rate before the
 * base bind runs. The holder's onBindData picks a hail, wheel or paint-panel path by the item's
 * runtime class, fills the child adapter with rows for that item, and styles the toggle from the
 * item's damage type. Taps on the toggle, edit, delete and add-custom views update the item where
 * needed and report to the IPanelListener.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.PanelItem;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.model.WheelNote;
import com.garvetor.mobiletechbooks.model.WheelService;
import com.garvetor.mobiletechbooks.model.services.hail.HailList;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrixAddOn;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBodyPanel;
import com.garvetor.mobiletechbooks.mvp.common.WrapContentLinearLayoutManager;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PanelAdapter<T extends Panel> extends BaseRcvAdapter<T, PanelAdapter.IPanelListener<T>> {

    private PricingType mPricingType;
    private String mCurrencyUnit;
    private double mPaintMaterialRate;

    /**
     * Leaves mCurrencyUnit null. Holders created before setCurrencyUnit is called therefore get
     * null for their amount prefix and for their oversized-dent labels.
     */
    public PanelAdapter(List<T> list, IPanelListener<T> listenerIn, PricingType pricingType) {
        super(list, listenerIn);
        mPricingType = pricingType;
    }

    /**
     * Leaves mPricingType null until setPricingType is called. In both constructors the paint
     * material rate starts at 0.0.
     */
    public PanelAdapter(List<T> list, IPanelListener<T> listenerIn, String currencyUnit) {
        super(list, listenerIn);
        mCurrencyUnit = currencyUnit;
    }

    public PricingType getPricingType() {
        return mPricingType;
    }

    /**
     * Takes effect on the next bind of each holder. The child adapter of an existing holder was
     * given only the pricing type passed when that holder was created.
     */
    public void setPricingType(PricingType pricingType) {
        mPricingType = pricingType;
    }

    public String getCurrencyUnit() {
        return mCurrencyUnit;
    }

    /**
     * Affects only holders created after this call. A holder copies the unit into its amount
     * prefix and its child adapter when it is constructed.
     */
    public void setCurrencyUnit(String currencyUnit) {
        mCurrencyUnit = currencyUnit;
    }

    public double getPaintMaterialRate() {
        return mPaintMaterialRate;
    }

    public void setPaintMaterialRate(double paintMaterialRate) {
        mPaintMaterialRate = paintMaterialRate;
    }

    @NonNull
    @Override
    protected BaseViewHolder<T, IPanelListener<T>> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_panel_item, parent, false);
        return new PanelViewHolder(view, mPricingType, mCurrencyUnit);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T, IPanelListener<T>> holder, int position) {
        // The cast holds because createViewHolderInstance only ever creates PanelViewHolder
        // instances.
        PanelViewHolder viewHolder = (PanelViewHolder) holder;
        // Pushed before super.onBindViewHolder, so the holder already has the current values when
        // the base bind runs.
        viewHolder.setPricingType(mPricingType);
        viewHolder.setPaintMaterialRate(mPaintMaterialRate);
        super.onBindViewHolder(holder, position);
    }

    /**
     * Holds one panel card. item is the panel most recently bound, and the click handlers act on
     * it, using getAdapterPosition() as its position.
     */
    public class PanelViewHolder<T extends Panel> extends BaseViewHolder<T, IPanelListener<T>> {

        @BindView(R.id.containerHeader)
        protected View containerHeader;
        @BindView(R.id.edtName)
        protected EditTextWithClearIcon panelName;
        @BindView(R.id.edit_panel)
        protected TextView editPanel;
        @BindView(R.id.rv_childItems)
        protected RecyclerView rvChild;
        @BindView(R.id.lay_view_item)
        protected View llViewItem;
        @BindView(R.id.ll_Total)
        protected View llTotal;
        @BindView(R.id.tvAmount)
        protected PrefixTextView tvAmount;
        @BindView(R.id.tv_damaged)
        protected TextView tvDamaged;
        @BindView(R.id.tv_no_damage)
        protected TextView tvNoDamaged;
        @BindView(R.id.tv_conventional)
        protected TextView tvConventional;
        @BindView(R.id.actionsHolder)
        protected LinearLayout actionsHolder;
        @BindView(R.id.iv_delete)
        protected ImageView ivDelete;
        @BindView(R.id.tv_add_custom)
        protected TextView mTvAddCustom;

        /**
         * Adapter for the rows under the header. Its data is replaced on every hail or wheel bind.
         */
        protected PanelChildAdapter mAdapter;

        protected PricingType pricingType;
        protected T item;
        protected String mCurrencyUnit;

        /**
         * The nested list gets its layout manager and a fixed size, and nested scrolling is turned
         * off so it does not scroll apart from the outer list.
         */
        protected PanelViewHolder(@NonNull View itemView, PricingType pricingTypeIn, String currencyUnit) {
            super(itemView);

            pricingType = pricingTypeIn;
            // Must run before the rvChild and panelName calls below, because those fields are only
            // filled by this call.
            ButterKnife.bind(this, itemView);

            rvChild.setLayoutManager(new WrapContentLinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            rvChild.setHasFixedSize(true);
            ViewCompat.setNestedScrollingEnabled(rvChild, false);

            mAdapter = new PanelChildAdapter(pricingTypeIn, currencyUnit);

            rvChild.setAdapter(mAdapter);

            panelName.setAddClearIcon(false);
            tvAmount.setPrefix(currencyUnit);
            mCurrencyUnit = currencyUnit;
        }

        /**
         * The holder declares no field of this name, so this assigns the enclosing adapter's
         * mPaintMaterialRate.
         */
        public void setPaintMaterialRate(double paintMaterialRate) {
            mPaintMaterialRate = paintMaterialRate;
        }

        /**
         * Hail and wheel items take their own paths. A paint panel only has its delete icon
         * handled here, and any other Panel type gets just the name handling below.
         */
        @Override
        public void onBindData(T itemIn) {
            item = itemIn;
            if (item instanceof HailMatrix) {
                onBindDataHail(itemIn);
            } else if (item instanceof Wheel) {
                onBindDataWheel(itemIn);
            } else if (item instanceof PaintBodyPanel) {
                PaintBodyPanel panel = (PaintBodyPanel) item;
                if (panel.getType() != null) {
                    if (panel.getType().equals(PaintBodyPanel.PaintBodyPanelType.CUSTOM.toString())) {
                        ivDelete.setVisibility(View.VISIBLE);
                        // This lambda replaces the binding's debounced delete listener on this
                        // view. Unlike onDelete(View), it checks for a missing listener.
                        ivDelete.setOnClickListener(view -> {
                            if (getListener() != null) {
                                getListener().onDelete(itemIn, getAdapterPosition());
                            }
                        });
                    } else {
                        ivDelete.setVisibility(View.GONE);
                    }
                }

            }

            // Only a panel without a name gets an editable field. Each change is written into both
            // the name and the full name.
            if (TextUtils.isEmpty(item.getName())) {
                panelName.setEnabled(true);
                panelName.setOnTextChangeListener(name -> {
                    itemIn.setName(name);
                    itemIn.setFullName(name);

                    // Custom hail panels must not reuse the name of another panel in the list
                    if (itemIn instanceof HailMatrix && ((HailMatrix) itemIn).getType() == HailMatrix.TYPE_CUSTOM) {
                        // Example: other rows are named Hood and Roof, and roof is typed at
                        // position 2. It matches row 1 ignoring case, so the text is cleared and
                        // the duplicate error is reported. The row at the holder's own position is
                        // never compared.
                        if (!TextUtils.isEmpty(itemIn.getName()) && !TextUtils.isEmpty(name) && getDataList() != null) {
                            for (int i = 0; i < getDataList().size(); i++) {
                                if (i != getAdapterPosition() && (getDataList().get(i).getName().equalsIgnoreCase(itemIn.getName())
                                        || getDataList().get(i).getFullName().equalsIgnoreCase(itemIn.getFullName()))) {
                                    panelName.setText("");
                                    if (getListener() != null) {
                                        getListener().onErrorAddCustomDuplicateName();
                                    }
                                    break;
                                }
                            }
                        }

                    }
                });
            } else {
                // A named panel is read-only and drops any listener left by an earlier item, so
                // recycled text changes cannot rename it.
                panelName.setEnabled(false);
                panelName.setOnTextChangeListener(null);
            }
            // A paint panel is shown by its name (set last, once the listener is this item's).
            if (item instanceof PaintBodyPanel) {
                panelName.setText(item.getName());
            }
        }

        /**
         * Builds the child rows in a fixed order: the dent row when damaged, oversized dents,
         * active add-ons, the supplement, then one row per note with amount 0 flagged as a note.
         * It reads this.item rather than the parameter.
         */
        private void onBindDataHail(T item) {
            HailMatrix hailMatrix = (HailMatrix) this.item;
            this.panelName.setText(hailMatrix.getFullName());
            this.tvAmount.setTextWithPrefix(CommonUtil.double2Str(hailMatrix.getAmount()));

            List<HailList> hailLists = new ArrayList<>();

            // The UK flag decides both whether the panel counts as damaged and what the dent
            // amount is.
            boolean isUkVersion = CommonUtil.isUKVersion(getContext());
            if (hailMatrix.isDamaged(isUkVersion)) {
                HailList hailList = new HailList(hailMatrix.getDentSizeDisplay(), hailMatrix.getDentAmount(isUkVersion));
                hailLists.add(hailList);
            }

            HailMatrixAddOn overSized = hailMatrix.getOverSized();
            // Only a positive oversized quantity adds a row. The row is labelled with the quantity
            // and the per-dent price, and it is worth the add-on's own amount.
            if (overSized != null && overSized.getQuantity() > 0) {
                HailList hailList = new HailList(String.format("%d Overized Dents (+%s%s)", overSized.getQuantity(), mCurrencyUnit, CommonUtil.double2Str(overSized.getEachAmount())), overSized.getAmount());
                hailLists.add(hailList);
            }

            List<HailMatrixAddOn> addOns = hailMatrix.getAddOns();
            if (addOns != null) {
                for (HailMatrixAddOn addOnItem : addOns) {
                    if (addOnItem.isActive()) {
                        // An add-on with no per-unit price is shown as a percentage: the label
                        // uses double2Str of percent times 100 plus a percent sign, and the row
                        // uses getAmount(). Otherwise the row amount is computed, so quantity 3 at
                        // 20.0 each gives 60.0.
                        if (addOnItem.getEachAmount() == 0) {
                            String name = String.format("%s (+%s)", addOnItem.getName(), CommonUtil.double2Str(addOnItem.getPercent() * 100) + "%");
                            HailList hailList = new HailList(name, addOnItem.getAmount());
                            hailLists.add(hailList);
                        } else {
                            String name = String.format("%d %s (+%s)", addOnItem.getQuantity(), addOnItem.getName(), CommonUtil.double2Str(addOnItem.getEachAmount()));
                            HailList hailList = new HailList(name, addOnItem.getQuantity() * addOnItem.getEachAmount());
                            hailLists.add(hailList);
                        }
                    }
                }
            }
            // getSupplement() must not be null here. An inactive supplement adds no row.
            if (hailMatrix.getSupplement().isActive()) {
                HailList hailList = new HailList(getContext().getString(R.string.rirr_supplement_supp_amount), hailMatrix.getSupplement().getAmount());
                hailLists.add(hailList);
            }

            if (hailMatrix.getNotes() != null && !hailMatrix.getNotes().isEmpty()) {
                for (Note note : hailMatrix.getNotes()) {
                    HailList hailList = new HailList(note.getName(), 0);
                    hailList.setNote(true);
                    hailLists.add(hailList);
                }
            }

            // With no rows, the list and the edit link are hidden. Otherwise the edit link names
            // the panel and passes the item and its current position to onEdit.
            if (hailLists.size() > 0) {
                llViewItem.setVisibility(View.VISIBLE);
                mAdapter.setDataList(hailLists);

                editPanel.setVisibility(View.VISIBLE);
                editPanel.setText(String.format("%s %s", itemView.getContext().getString(R.string.edit), hailMatrix.getFullName()));
                editPanel.setOnClickListener(view -> {
                    if (getListener() != null) {
                        getListener().onEdit(view, item, getAdapterPosition());
                    }
                });
            } else {
                llViewItem.setVisibility(View.GONE);
                editPanel.setVisibility(View.GONE);
            }

            // The damage type, which must not be null, is matched against the localized damaged
            // and no-damage strings ignoring case. Any other value, such as conventional, selects
            // the third toggle.
            if (this.item.getDamageType().equalsIgnoreCase(getContext().getString(R.string.damaged))) {
                onDamaged();
            } else if (this.item.getDamageType().equalsIgnoreCase(getContext().getString(R.string.no_damage))) {
                onNoDamage();
            } else {
                onConventionalOrUnrepairable();
            }

            // Only custom hail panels show the delete icon.
            if (hailMatrix.getType() == HailMatrix.TYPE_CUSTOM) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }

            // A custom-layout item shows only the add-custom view, in place of the header.
            if (hailMatrix.isCustomLayout()) {
                containerHeader.setVisibility(View.GONE);
                mTvAddCustom.setVisibility(View.VISIBLE);
            } else {
                containerHeader.setVisibility(View.VISIBLE);
                mTvAddCustom.setVisibility(View.GONE);
            }
        }

        /**
         * A wheel's label is its side and name upper-cased, trimmed so that a blank side leaves no
         * leading space. Services, notes and display items go into one child list in that order.
         * None of the three lists may be null, since addAll is called on each.
         */
        private void onBindDataWheel(T itemIn) {
            Wheel wheel = (Wheel) itemIn;
            panelName.setAllCaps(true);
            panelName.setText(String.format("%s %s", wheel.getSide(), wheel.getName()).trim());
            tvAmount.setTextWithPrefix(CommonUtil.double2Str(wheel.getAmount()));

            List<WheelService> services = wheel.getServices();
            List<WheelNote> notes = wheel.getNotes();
            List<PanelItem> displayHolder = wheel.getDisplayHolder();

            List<Object> dataList = new ArrayList<>();
            dataList.addAll(services);
            dataList.addAll(notes);
            dataList.addAll(displayHolder);

            if (dataList.size() > 0) {
                llViewItem.setVisibility(View.VISIBLE);
                editPanel.setVisibility(View.VISIBLE);
                mAdapter.setDataList(dataList);

                editPanel.setText(itemView.getContext().getString(R.string.edit_wheel));
                editPanel.setOnClickListener(view -> {
                    if (getListener() != null) {
                        getListener().onEdit(view, itemIn, getAdapterPosition());
                    }
                });
            } else {
                llViewItem.setVisibility(View.GONE);
                editPanel.setVisibility(View.GONE);
            }

            // For wheels the third toggle reads as unrepairable. Wheel damage types are compared
            // with the lower-cased localized strings.
            tvConventional.setText(getContext().getResources().getString(R.string.unrepairable));

            // A damaged wheel whose status is unrepairable selects the third toggle and hides its
            // rows. A damaged wheel with any other status selects damaged, and a no-damage wheel
            // also hides its rows. Other damage types leave the toggle styling untouched.
            if (wheel.getDamageType().equalsIgnoreCase(itemView.getContext().getString(R.string.damaged).toLowerCase(Locale.getDefault()))) {
                if (wheel.getDamageStatus().equalsIgnoreCase(itemView.getContext().getString(R.string.unrepairable).toLowerCase(Locale.getDefault()))) {
                    onConventionalOrUnrepairable();
                    mAdapter.setDataList(new ArrayList<>());
                    llViewItem.setVisibility(View.GONE);
                    editPanel.setVisibility(View.GONE);
                } else {
                    onDamaged();
                }
            } else if (wheel.getDamageType().equalsIgnoreCase(itemView.getContext().getString(R.string.no_damage).toLowerCase(Locale.getDefault()))) {
                onNoDamage();
                mAdapter.setDataList(new ArrayList<>());
                llViewItem.setVisibility(View.GONE);
                editPanel.setVisibility(View.GONE);
            }

            // Only wheels of the add-custom type show the delete icon.
            if (wheel.type == Wheel.Type.ADD_CUSTOM_TYPE.value) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }

            if (wheel.isCustomLayout()) {
                containerHeader.setVisibility(View.GONE);
                mTvAddCustom.setVisibility(View.VISIBLE);
            } else {
                containerHeader.setVisibility(View.VISIBLE);
                mTvAddCustom.setVisibility(View.GONE);
            }
        }

        /**
         * Reached from the debounced listener set by the binding class. getListener() is not
         * checked here, so a listener must be set.
         */
        @OnClick(R.id.iv_delete)
        void onDelete(View view) {
            getListener().onDelete(item, getAdapterPosition());
        }

        /**
         * Same precondition as onDelete: a listener must be set before this view is tapped.
         */
        @OnClick(R.id.tv_add_custom)
        void onAddCustom(View view) {
            getListener().onAddCustom();
        }

        /**
         * Without a listener this returns before changing the item. Damaged clears a wheel's
         * status but leaves the damage type to the listener, and it is the only case that passes
         * true. No damage stores the lower-cased localized string on wheels and the literal no
         * damage on other panels. The third toggle marks a wheel damaged and unrepairable, and
         * stores the localized conventional string on other panels. In every case the item is
         * changed before the listener is told.
         */
        @OnClick({R.id.tv_no_damage, R.id.tv_damaged, R.id.tv_conventional})
        void onDamage(View view) {
            if (getListener() == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_damaged:
                    if (item instanceof Wheel) {
                        Wheel wheel = (Wheel) item;
                        wheel.setDamageStatus("");
                    }
                    getListener().onDamage(view, item, getAdapterPosition(), true);
                    break;
                case R.id.tv_no_damage:
                    if (item instanceof Wheel) {
                        item.setDamageType(getContext().getString(R.string.no_damage).toLowerCase(Locale.getDefault()));
                        ((Wheel) item).setDamageStatus("");
                    } else {
                        item.setDamageType("no damage");
                    }
                    getListener().onDamage(view, item, getAdapterPosition(), false);
                    break;
                case R.id.tv_conventional:
                    if (item instanceof Wheel) {
                        item.setDamageType(getContext().getString(R.string.damaged).toLowerCase(Locale.getDefault()));
                        ((Wheel) item).setDamageStatus(getContext().getString(R.string.unrepairable).toLowerCase(Locale.getDefault()));
                    } else {
                        item.setDamageType(getContext().getString(R.string.conventional));
                    }
                    getListener().onDamage(view, item, getAdapterPosition(), false);
                    break;
            }
        }

        /**
         * Each of the three styling methods selects one toggle and makes it unclickable, so
         * tapping the current choice does nothing, while the other two stay clickable. Backgrounds
         * and text colours come from a set that matches the selected state.
         */
        protected void onDamaged() {
            tvDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_damage_seleclor));
            tvNoDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_damage_for_other_seleclor));
            tvConventional.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_damage_for_other_seleclor_radius));

            tvDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_damage_text_color));
            tvNoDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_damage_text_color));
            tvConventional.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_damage_text_color));

            tvDamaged.setSelected(true);
            tvDamaged.setClickable(false);
            tvNoDamaged.setSelected(false);
            tvNoDamaged.setClickable(true);
            tvConventional.setSelected(false);
            tvConventional.setClickable(true);
        }

        protected void onNoDamage() {
            tvDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_no_damage_radius_left));
            tvConventional.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_no_damage_radius_right));
            tvNoDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_no_damage_seleclor));

            tvDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_no_damage_text_color));
            tvNoDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_no_damage_text_color));
            tvConventional.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_no_damage_text_color));

            tvDamaged.setSelected(false);
            tvDamaged.setClickable(true);
            tvNoDamaged.setSelected(true);
            tvNoDamaged.setClickable(false);
            tvConventional.setSelected(false);
            tvConventional.setClickable(true);
        }

        /**
         * Serves both a conventional hail panel and an unrepairable wheel, since both use the
         * third toggle.
         */
        private void onConventionalOrUnrepairable() {
            tvDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_conventional_other_seleclor_radius));
            tvNoDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_conventional_other_seleclor));
            tvConventional.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_conventional_seleclor));

            tvDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_conventional_text_color));
            tvNoDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_conventional_text_color));
            tvConventional.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.bg_conventional_text_color));

            tvDamaged.setSelected(false);
            tvDamaged.setClickable(true);
            tvNoDamaged.setSelected(false);
            tvNoDamaged.setClickable(true);
            tvConventional.setSelected(true);
            tvConventional.setClickable(false);
        }

        /**
         * Updates only this holder's field. The child adapter keeps the value it was given at
         * construction.
         */
        public void setPricingType(PricingType pricingTypeIn) {
            this.pricingType = pricingTypeIn;
        }
    }

    /**
     * Callbacks receive the bound item and the value of getAdapterPosition() at the time of the
     * tap.
     */
    public interface IPanelListener<T extends Panel> extends IBaseRcvListener<T> {
        void onEdit(View view, T item, int position);

        void onDamage(View view, T item, int position, boolean isCheckedDamage);

        void onAddCustom();

        void onDelete(T item, int position);

        /**
         * A no-op by default, so implementers that never add custom hail panels can ignore it.
         */
        default void onErrorAddCustomDuplicateName() {

        }
    }
}
