/*
 * Lays out one row per factor item, each with sub rows for its fields, and sends every change to
 * the factor presenter, which returns the changed item. The items arrive as a serialized argument
 * list, while the presenter and save listener are set from outside and checked for null at each
 * use. A returned item replaces the old one at its index and its row is rebuilt in place, so the
 * list and the layout's children keep the same indexes. Leaving, by back or by the save button,
 * tells the listener before popping this screen.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.navigationbar.NormalTopNavigationBar;
import com.garvetor.mobiletechbooks.customview.rows.DetailFactorItemView;
import com.garvetor.mobiletechbooks.customview.rows.DetailFactorSubItemView;
import com.garvetor.mobiletechbooks.mvp.common.fragment.FragmentWithNavigationBar;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The items of one conditional factor (wheel, engine, interior, exterior). Switching an item on or
 * choosing or typing a field stores the choice through the factor presenter; switching it off
 * drops the item's choices. Save hands back to the factor grid.
 */
public class DetailFactorItemListFragment extends FragmentWithNavigationBar {
    private static final String KEY_HEADER = "KEY_HEADER";
    private static final String KEY_ITEMS = "KEY_ITEMS";
    private static final String KEY_PATH = "KEY_PATH";

    /**
     * Set by setPresenter after newInstance; without it the title falls back to the header and
     * edits do nothing.
     */
    private FactorPresenter mPresenter;
    private OnSaveFactorItemListener mOnSaveFactorItemListener;
    /**
     * Index i here matches child view i of llItems, and replaceItem keeps the two together.
     */
    private ArrayList<FactorDetailItem> mItems;
    private LinearLayout llItems;

    public static DetailFactorItemListFragment newInstance(String header, ArrayList<FactorDetailItem> items) {
        return newInstance(header, items, null);
    }

    /**
     * @param path the item to show opened, if any.
     */
    public static DetailFactorItemListFragment newInstance(String header, ArrayList<FactorDetailItem> items, String path) {
        Bundle args = new Bundle();
        args.putString(KEY_HEADER, header);
        args.putSerializable(KEY_ITEMS, items);
        // A null path opens no item.
        args.putString(KEY_PATH, path);
        DetailFactorItemListFragment fragment = new DetailFactorItemListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setPresenter(FactorPresenter presenter) {
        mPresenter = presenter;
    }

    public void setOnSaveFactorItemListener(OnSaveFactorItemListener listener) {
        mOnSaveFactorItemListener = listener;
    }

    private String getHeader() {
        return getArguments() != null ? getArguments().getString(KEY_HEADER) : null;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_detail_factor_item_list;
    }

    @Override
    protected void setUpNavigationTopBar(@NonNull NormalTopNavigationBar navigationBar) {
        navigationBar.setShowOptionMenu(false);
        navigationBar.setNaviIcon(R.drawable.ic_black_back, NormalTopNavigationBar.TopNaviIconType.BACK_ICON);
        // The header is a factor path: the title is the presenter's name for it, else the raw
        // header, else empty.
        String name = mPresenter != null ? mPresenter.findNameByFactorPath(getHeader()) : null;
        navigationBar.setTopTitle(name != null ? name : (getHeader() != null ? getHeader() : ""));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        llItems = requireView().findViewById(R.id.ll_factor_items);
        // Save goes through onBack, so both ways out notify the listener the same way.
        requireView().findViewById(R.id.btn_save_factor).setOnClickListener(v -> onBack());
        mItems = getArguments() != null ? (ArrayList<FactorDetailItem>) getArguments().getSerializable(KEY_ITEMS) : null;
        // With no items argument the list is empty and no rows are built.
        if (mItems == null) mItems = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            llItems.addView(buildItemView(i));
        }
    }

    private View buildItemView(int index) {
        FactorDetailItem item = mItems.get(index);
        DetailFactorItemView itemView = new DetailFactorItemView(requireContext());
        itemView.setTitle(item.getName());
        itemView.setActive(item.isActive());
        itemView.setFactorStatisticInfo(statistic(item));
        for (int j = 0; j < item.getSubItems().size(); j++) {
            itemView.addSubView(buildSubView(index, j));
        }
        String openPath = getArguments() != null ? getArguments().getString(KEY_PATH) : null;
        // The item whose path matches, ignoring case, starts opened; the check runs on every
        // rebuild, so that item reopens after each edit.
        if (openPath != null && openPath.equalsIgnoreCase(item.getPath())) {
            itemView.onExpandOrCollapse();
        }
        itemView.setOnDetailFactorItemViewListener(isActive -> {
            if (mPresenter == null) return;
            // Switching on asks the presenter for the item with default prices, and switching off
            // asks it to drop the choices. A null result keeps the current item but still rebuilds
            // its row.
            FactorDetailItem updated = isActive
                    ? mPresenter.calculatePriceDefaultValue(item, index, getHeader(), null)
                    : mPresenter.onUnSelectFactorItem(getHeader(), item, index);
            replaceItem(index, updated != null ? updated : item);
        });
        return itemView;
    }

    private View buildSubView(int index, int subIndex) {
        FactorDetailItem sub = mItems.get(index).getSubItems().get(subIndex);
        // The sub view is built for its field type, which also decides how the value is shown
        // below.
        DetailFactorSubItemView subView = new DetailFactorSubItemView(requireContext(), sub.getType());
        subView.setSubLabel(sub.getName());
        if (sub.getType() == FactorDetailItem.FactorItemType.INPUT) {
            // Input fields show their prefix along with the value.
            subView.setSubValue(sub.getValue(), sub.getPrefix());
        } else {
            subView.setSubValue(sub.getValue());
        }
        subView.setOnDetailFactorSubItemViewListener(new DetailFactorSubItemView.OnDetailFactorSubItemViewListener() {
            @Override
            public void onSelectData(View view, String value) {
                // Selection fields open the choice dialog built from the presenter's options.
                chooseValue(index, subIndex, sub);
            }

            @Override
            public void onInputDataDone(View view, String value) {
                // A typed value goes to the presenter once input is done.
                select(index, subIndex, FactorDetailItem.FactorItemType.INPUT, value);
            }
        });
        return subView;
    }

    /**
     * A single choice picks one option; a multiple choice picks any, kept comma separated.
     */
    private void chooseValue(int index, int subIndex, FactorDetailItem sub) {
        if (mPresenter == null) return;
        String[] options = mPresenter.getListValue(index, subIndex, getHeader()).toArray(new String[0]);
        // With no options, no dialog is shown.
        if (options.length == 0) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(sub.getName());
        if (sub.getType() == FactorDetailItem.FactorItemType.MULTIPLE) {
            // Example: a stored value A,C against options A, B and C checks A and C. Values are
            // split without trimming, so the spacing must match the options exactly.
            List<String> current = sub.getValue() != null ? Arrays.asList(sub.getValue().split(",")) : new ArrayList<>();
            boolean[] checked = new boolean[options.length];
            for (int i = 0; i < options.length; i++) checked[i] = current.contains(options[i]);
            builder.setMultiChoiceItems(options, checked, (d, which, isChecked) -> checked[which] = isChecked)
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        List<String> picked = new ArrayList<>();
                        for (int i = 0; i < options.length; i++) if (checked[i]) picked.add(options[i]);
                        // Confirming with nothing checked changes nothing, so a multiple field
                        // can't be emptied here.
                        if (!picked.isEmpty()) {
                            select(index, subIndex, FactorDetailItem.FactorItemType.MULTIPLE, TextUtils.join(",", picked));
                        }
                    });
        } else {
            // A single choice is applied as soon as it is tapped, with no OK button.
            builder.setItems(options, (d, which) -> select(index, subIndex, FactorDetailItem.FactorItemType.SINGLE, options[which]));
        }
        builder.show();
    }

    private void select(int index, int subIndex, FactorDetailItem.FactorItemType type, String value) {
        if (mPresenter == null) return;
        // The presenter stores the choice and returns the updated item, which replaces the row.
        replaceItem(index, mPresenter.setValueSelected(getHeader(), index, subIndex, type, value));
    }

    private void replaceItem(int index, FactorDetailItem item) {
        mItems.set(index, item);
        // Removing and then adding at the same index keeps the row order equal to mItems.
        llItems.removeViewAt(index);
        llItems.addView(buildItemView(index), index);
    }

    private String statistic(FactorDetailItem item) {
        // Builds the row summary from the item's total hours and total price in the presenter's
        // currency, or with no currency when there is no presenter.
        String currency = mPresenter != null ? mPresenter.getCurrencyUnit() : "";
        return getString(R.string.factor_statistic_format, CommonUtil.double2Str(item.getTotalHour()),
                CommonUtil.double2Str(item.getTotalPrice(), currency));
    }

    @Override
    protected void onBack() {
        // The listener runs before the pop; each step is skipped when its target is missing.
        if (mOnSaveFactorItemListener != null) mOnSaveFactorItemListener.onSaveFactors();
        if (getFragmentManager() != null) getFragmentManager().popBackStack();
    }

    /**
     * Told when the list is left, so the factor grid reloads its totals.
     */
    public interface OnSaveFactorItemListener {
        void onSaveFactors();
    }
}
