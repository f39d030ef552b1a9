/*
 * Shows a RecyclerView list of wheels where each row has an editable name, an amount with a
 * currency prefix, a three-way damage selector (damaged, no damage, unrepairable) and a nested
 * list of the wheel's services, notes and display items. Row actions go out through
 * WheelsListListener. Choosing damaged changes the bound wheel in place and reports an item click.
 * No damage and unrepairable build a replacement Wheel and pass it to onResetCurrentWheel. The
 * last row acts as a footer: its header is hidden and the add-custom-wheel button is shown. Name
 * edits on custom rows are written straight into the bound Wheel by a TextWatcher that is replaced
 * on every bind.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.wheel.adapter.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseRcvAdapter;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;
import com.garvetor.mobiletechbooks.model.PanelItem;
import com.garvetor.mobiletechbooks.model.Wheel;
import com.garvetor.mobiletechbooks.model.WheelNote;
import com.garvetor.mobiletechbooks.model.WheelService;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.adapter.PanelChildAdapter;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The currency unit is fixed at construction and handed to every holder, where it prefixes both
 * the row amount and the nested child adapter.
 */
public class WheelsListAdapter extends BaseRcvAdapter<com.garvetor.mobiletechbooks.model.Wheel, WheelsListListener> {
    private double mPaintMaterialRate;
    private String mCurrencyUnit;

    public WheelsListAdapter(@Nullable List<com.garvetor.mobiletechbooks.model.Wheel> list, @Nullable WheelsListListener listener, String currencyUnit) {
        super(list, listener);
        this.mCurrencyUnit = currencyUnit;
    }

    @NonNull
    @Override
    protected BaseViewHolder<com.garvetor.mobiletechbooks.model.Wheel, WheelsListListener> createViewHolderInstance(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_panel_item, parent, false);
        return new WheelsListViewHolder(view, mCurrencyUnit);
    }

    /**
     * The cast holds because createViewHolderInstance only ever creates WheelsListViewHolder
     * instances.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<com.garvetor.mobiletechbooks.model.Wheel, WheelsListListener> holder, int pos) {
        ((WheelsListViewHolder) holder).setPaintMaterialRate(mPaintMaterialRate);
        super.onBindViewHolder(holder, pos);
    }

    /**
     * One holder is reused across wheels as rows recycle. Listeners and the name watcher therefore
     * close over the wheel of the latest bind, and positions are read at click time through
     * getAdapterPosition.
     */
    public class WheelsListViewHolder extends BaseViewHolder<com.garvetor.mobiletechbooks.model.Wheel, WheelsListListener> implements View.OnClickListener {
        private PanelChildAdapter mAdapter;
        private TextView tvPanel;
        private RecyclerView rvChild;
        private LinearLayout llViewItem;
        private LinearLayout llContainerHeader;
        private EditTextWithClearIcon etwciPanelName;
        private PrefixTextView ptvAmount;
        private TextView tvDamaged;
        private TextView tvNoDamaged;
        private TextView tvConventional;
        private ImageView ivDelete;
        private TextView tvAddCustom;
        private Wheel item;
        private TextWatcher nameWatcher;

        WheelsListViewHolder(@NonNull View itemView, String currencyUnit) {
            super(itemView);
            mapViewWithId(itemView);
            // The child list is vertical and has nested scrolling turned off, so scrolling is left
            // to the outer wheel list.
            rvChild.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            rvChild.setHasFixedSize(true);
            ViewCompat.setNestedScrollingEnabled(rvChild, false);
            mAdapter = new PanelChildAdapter<>(currencyUnit);
            rvChild.setAdapter(mAdapter);
            etwciPanelName.setAddClearIcon(false);
            ptvAmount.setPrefix(currencyUnit);
            mCurrencyUnit = currencyUnit;
        }

        @Override
        public void onBindData(com.garvetor.mobiletechbooks.model.Wheel itemWheel) {
            //init data
            item = itemWheel;
            // the watcher of a previously bound wheel must not receive this wheel's name
            if (nameWatcher != null) {
                this.etwciPanelName.removeTextChangedListener(nameWatcher);
            }
            // Custom wheels show their stored name. Standard wheels show a shortened full name, so
            // "Front Left Wheel" becomes "FRONT LF WHEEL".
            this.etwciPanelName.setText(itemWheel.isCustomWheel() ? itemWheel.getName() : getShortTitle(itemWheel.getFullName().toLowerCase()));
            this.etwciPanelName.setAllCaps(true);
            ptvAmount.setTextWithPrefix(CommonUtil.double2Str(itemWheel.getAmount()));
            List<WheelService> services = itemWheel.getServices();
            List<WheelNote> notes = itemWheel.getNotes();
            List<PanelItem> display = itemWheel.getDisplayHolder();
            // The raw list mixes three model types, in the order services, notes, display items,
            // and PanelChildAdapter renders all of them.
            List garageServices = new ArrayList<>();
            garageServices.addAll(services);
            garageServices.addAll(notes);
            garageServices.addAll(display);
            // The position is captured once per bind; the name watcher below keeps using this
            // captured value, not a fresh one.
            boolean isLast = (getAdapterPosition() == getItemCount() - 1);
            // With no child entries, the nested list and the edit link are both hidden.
            if (garageServices.size() > 0) {
                llViewItem.setVisibility(View.VISIBLE);
                tvPanel.setVisibility(View.VISIBLE);
                mAdapter.setDataList(garageServices);
                tvPanel.setText(itemView.getContext().getString(R.string.edit_wheel));
                // This click sends the wheel captured at this bind and the row position current at
                // the moment of the click.
                tvPanel.setOnClickListener(view -> {
                    if (getListener() != null) {
                        getListener().onItemClick(itemWheel, getAdapterPosition());
                    }
                });
            } else {
                llViewItem.setVisibility(View.GONE);
                tvPanel.setVisibility(View.GONE);
            }
            tvConventional.setText(getContext().getResources().getString(R.string.unrepairable));
            // Damage type and status are compared, ignoring case, against the lowercased string
            // resources. Only a damaged but repairable wheel keeps the child list filled above;
            // the other two states clear it and hide it even when services exist.
            if (itemWheel.getDamageType().equalsIgnoreCase(itemView.getContext().getString(R.string.damaged).toLowerCase(Locale.getDefault()))) {
                if (itemWheel.getDamageStatus().equalsIgnoreCase(itemView.getContext().getString(R.string.unrepairable).toLowerCase(Locale.getDefault()))) {
                    updateUIStatus(R.drawable.bg_conventional_seleclor, R.color.bg_conventional_text_color, 2);
                    mAdapter.setDataList(new ArrayList<>());
                    llViewItem.setVisibility(View.GONE);
                    tvPanel.setVisibility(View.GONE);
                } else {
                    updateUIStatus(R.drawable.bg_damage_seleclor, R.color.bg_damage_text_color, 0);
                }
            } else {
                updateUIStatus(R.drawable.bg_no_damage_seleclor, R.color.bg_no_damage_text_color, 1);
                mAdapter.setDataList(new ArrayList<>());
                llViewItem.setVisibility(View.GONE);
                tvPanel.setVisibility(View.GONE);
            }

            // The delete icon and, further down, name editing are only available on rows with a
            // custom layout.
            if (itemWheel.isCustomLayout()) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }

            // The last row works as the add-custom-wheel footer instead of a normal wheel header.
            llContainerHeader.setVisibility(isLast ? View.GONE : View.VISIBLE);
            tvAddCustom.setVisibility(isLast ? View.VISIBLE : View.GONE);
            tvDamaged.setOnClickListener(this);
            tvNoDamaged.setOnClickListener(this);
            tvConventional.setOnClickListener(this);
            tvAddCustom.setOnClickListener(this);
            tvAddCustom.setText(R.string.add_custom_wheel);
            ivDelete.setOnClickListener(view -> {
                if (getListener() != null) {
                    getListener().onDeleteWheel(itemWheel, getAdapterPosition());
                }
            });
            etwciPanelName.setEnabled(item.isCustomLayout());
            // The watcher is attached only after setText, so filling in the name during bind does
            // not write back into the model.
            nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (getListener() != null) {
                        // Only custom wheels that are not the footer row store typed names. Typing
                        // on any other row changes only the field, and the next bind overwrites
                        // it.
                        if (itemWheel.isCustomWheel() && !isLast) {
                            itemWheel.setName(editable.toString());
                        }
                    }
                }
            };
            etwciPanelName.addTextChangedListener(nameWatcher);
        }

        /**
         * Unlike the reset handlers, this changes the bound wheel itself, setting it to damaged
         * and repairable before asking the listener to open it.
         */
        private void startItemWheel() {
            if (getListener() != null) {
                item.setDamageType("damaged");
                item.setDamageStatus("repairable");
                getListener().onItemClick(item, getAdapterPosition());
            }
        }

        /**
         * A custom wheel gets a fresh custom Wheel that keeps its name and is marked "no damage".
         * A standard wheel is rebuilt from its side and name. Either way the listener replaces the
         * row's wheel.
         */
        private void onClickNoDamage() {
            if (getListener() != null) {
                Wheel newWheel;
                if (item.isCustomWheel()) {
                    newWheel = new Wheel(true);
                    newWheel.setName(item.getName());
                    newWheel.setDamageType("no damage".toLowerCase());
                } else {
                    newWheel = new Wheel(item.getSide(), item.getName());
                }
                getListener().onResetCurrentWheel(newWheel, getAdapterPosition());
            }
        }

        /**
         * Builds the replacement the same way as onClickNoDamage, but marks it damaged and
         * unrepairable in both branches.
         */
        private void onClickUnRepairable() {
            if (getListener() != null) {
                Wheel newWheel;
                if (item.isCustomWheel()) {
                    newWheel = new Wheel(true);
                    newWheel.setName(item.getName());
                } else {
                    newWheel = new Wheel(item.getSide(), item.getName());
                }
                newWheel.setDamageType("damaged");
                newWheel.setDamageStatus("unrepairable");
                getListener().onResetCurrentWheel(newWheel, getAdapterPosition());
            }
        }

        private void onAddNewCustomWheel() {
            if (getListener() != null) {
                getListener().onAddCustomWheel();
            }
        }

        @Override
        public void onClick(View view) {
            // The clicked view's id picks the action; any other id does nothing.
            switch (view.getId()) {
                case R.id.tv_damaged:
                    //mark the wheel as damaged and open it
                    startItemWheel();
                    break;
                case R.id.tv_no_damage:
                    //replace the wheel with a fresh undamaged one
                    onClickNoDamage();
                    break;
                case R.id.tv_conventional:
                    //replace the wheel with a fresh unrepairable one
                    onClickUnRepairable();
                    break;
                case R.id.tv_add_custom:
                    onAddNewCustomWheel();
                    break;
                default:
                    break;
            }
        }

        private void mapViewWithId(View itemView) {
            etwciPanelName = itemView.findViewById(R.id.edtName);
            tvPanel = itemView.findViewById(R.id.edit_panel);
            rvChild = itemView.findViewById(R.id.rv_childItems);
            llViewItem = itemView.findViewById(R.id.lay_view_item);
            llContainerHeader = itemView.findViewById(R.id.containerHeader);
            ptvAmount = itemView.findViewById(R.id.tvAmount);
            tvDamaged = itemView.findViewById(R.id.tv_damaged);
            tvNoDamaged = itemView.findViewById(R.id.tv_no_damage);
            tvConventional = itemView.findViewById(R.id.tv_conventional);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvAddCustom = itemView.findViewById(R.id.tv_add_custom);
        }


        /**
         * Index 0 selects damaged, 1 no damage and 2 unrepairable. The chosen segment takes the
         * given background, and the other two take matching neighbour shapes. The selected segment
         * is made unclickable, so tapping the current state again does nothing.
         */
        private void updateUIStatus(int background, int textColor, int index) {
            tvDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), textColor));
            tvNoDamaged.setTextColor(ContextCompat.getColorStateList(getContext(), textColor));
            tvConventional.setTextColor(ContextCompat.getColorStateList(getContext(), textColor));
            if (index == 0) {
                tvNoDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_damage_for_other_seleclor));
                tvConventional.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_damage_for_other_seleclor_radius));
                tvDamaged.setBackground(ContextCompat.getDrawable(getContext(), background));
            }
            if (index == 1) {
                tvDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_no_damage_radius_left));
                tvConventional.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_no_damage_radius_right));
                tvNoDamaged.setBackground(ContextCompat.getDrawable(getContext(), background));
            }
            if (index == 2) {
                tvDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_conventional_other_seleclor_radius));
                tvNoDamaged.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_conventional_other_seleclor));
                tvConventional.setBackground(ContextCompat.getDrawable(getContext(), background));
            }
            tvDamaged.setClickable(index != 0);
            tvDamaged.setSelected(index == 0);
            tvNoDamaged.setSelected(index == 1);
            tvNoDamaged.setClickable(index != 1);
            tvConventional.setSelected(index == 2);
            tvConventional.setClickable(index != 2);
        }

        /**
         * Writes into the outer adapter's field, so the value is shared by all holders instead of
         * kept per row.
         */
        void setPaintMaterialRate(double paintMaterialRate) {
            WheelsListAdapter.this.mPaintMaterialRate = paintMaterialRate;
        }

        /**
         * Only one replacement is made: when the title has "left", any "right" is left as is. For
         * example "rear right" becomes "REAR RT", and a title with neither word is just
         * uppercased.
         */
        private String getShortTitle(String title) {
            if (title.contains("left")) {
                return title.replace("left", "lf").toUpperCase(Locale.getDefault());
            }
            return title.replace("right", "rt").toUpperCase(Locale.getDefault());
        }
    }
}
