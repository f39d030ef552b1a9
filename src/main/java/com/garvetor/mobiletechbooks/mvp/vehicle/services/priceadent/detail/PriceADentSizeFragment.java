/*
 * Lets the user set a dent's type, size and depth, and asks the parent screen's presenter to
 * reprice the dent after each change. The presenter is taken in onAttach and the Dent in initData
 * from a PriceADentDamageDetailFragment parent; with any other host a fresh Dent is used, there is
 * no presenter, and setup stops early. Tactical matrices get a row of dent-type tabs: the larger
 * type is sized through width and height fields, and the other types through a horizontal picker
 * of lengths. A row of depth tabs follows for every type. Each listener writes into the shared
 * mDent and then calls getPriceADentValue, passing null when the depth has been cleared.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseFragment;
import com.garvetor.mobiletechbooks.customview.HorizontalPickerView;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.model.HorizontalPickerData;
import com.garvetor.mobiletechbooks.model.matrixs.Depth;
import com.garvetor.mobiletechbooks.model.matrixs.Length;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentData;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PriceADentSizeFragment extends BaseFragment {
    /**
     * Read from the parent in initData. Every tab, picker and field listener mutates this object
     * before requesting a price.
     */
    private Dent mDent;

    @BindView(R.id.h_pick_view)
    HorizontalPickerView mHorizontalPickerView;
    @BindView(R.id.tab_dent)
    TabLayout mTabDent;
    @BindView(R.id.tab_depth)
    TabLayout mTabDepth;
    @BindView(R.id.edt_width)
    EditTextWithClearIcon mInputWidth;
    @BindView(R.id.edt_height)
    EditTextWithClearIcon mInputHeight;
    @BindView(R.id.tv_dent_size)
    View mDentSizeView;
    @BindView(R.id.tv_dent_inch)
    View mDentInchView;
    @BindView(R.id.rl_size10x10)
    View mSize10x10View;

    /**
     * Null unless hosted by PriceADentDamageDetailFragment. The depth and dent tab listeners are
     * attached only after the builders' null checks pass, so they can use it without checking.
     */
    @Nullable
    private PriceADentDamageContract.Presenter mPriceADentDamagePresenter;

    public static PriceADentSizeFragment newInstance() {
        return new PriceADentSizeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Done in onAttach so the presenter is already set when initData checks it.
        if (getParentFragment() instanceof PriceADentDamageDetailFragment) {
            this.mPriceADentDamagePresenter = ((PriceADentDamageDetailFragment) getParentFragment()).getPresenter();
        }
    }

    @Override
    protected void initData() {
        if (getParentFragment() instanceof PriceADentDamageDetailFragment) {
            mDent = ((PriceADentDamageDetailFragment) getParentFragment()).getDent();
        } else {
            mDent = new Dent();
        }

        // mDent is still assigned above, but without a presenter no picker, tabs or price request
        // are set up.
        if (mPriceADentDamagePresenter == null) {
            return;
        }

        mHorizontalPickerView.setTitle(getString(R.string.price_a_dent_dent_size));

        // The unit is set only for the US and UK versions; any other version keeps whatever unit
        // the picker already has.
        if (CommonUtil.isUSVersion(getActivity())) {
            mHorizontalPickerView.setUnit(getString(R.string.price_a_dent_inches));
        } else if (CommonUtil.isUKVersion(getActivity())) {
            mHorizontalPickerView.setUnit(getString(R.string.millimeters));
        }

        // For non-tactical matrices the dent type stays NONE and no dent tabs are shown. Depth
        // tabs are still built, even when they are hidden for dent quotes.
        if (!mPriceADentDamagePresenter.isTacticalDentMatrix()) {
            // hide tabDent
            mTabDent.setVisibility(View.GONE);
            if (mPriceADentDamagePresenter.isDentQuote()) {
                // hide depth for dent quotes
                mTabDepth.setVisibility(View.GONE);
            }
            createTabDepth(Dent.DENT_TYPE_NONE);
            updateDentLength(Dent.DENT_TYPE_NONE);
        } else {
            // A stored type of NONE falls back to NORMAL, so a new dent opens as normal.
            // createTabDent selects the tab whose index equals the type stored before this
            // fallback is written.
            int dentType = mDent.getDentType();
            if (dentType == Dent.DENT_TYPE_NONE) {
                dentType = Dent.DENT_TYPE_NORMAL;
            }

            createTabDent();
            mDent.setDentType(dentType);
            createTabDepth(dentType);

            // type 2 is the larger dent, sized by width and height
            if (dentType == Dent.DENT_TYPE_LARGER) {
                updateUIDentLager();
            } else {
                updateDentLength(dentType);
            }
        }

        // One price request is made once the initial UI reflects the dent.
        mPriceADentDamagePresenter.getPriceADentValue(mDent, mPriceADentDamagePresenter.getPanelName());
    }

    /**
     * Rebuilds the depth tabs for the given dent type. The old tabs and listener are removed
     * first, and the listener is re-added only at the end, so adding tabs and programmatically
     * selecting one never triggers a reprice and rebuilding on a type change never stacks
     * listeners.
     */
    private void createTabDepth(int preDentType) {
        if (mPriceADentDamagePresenter == null) {
            return;
        }

        if (mTabDepth.getTabCount() > 0) {
            mTabDepth.removeAllTabs();
            mTabDepth.removeOnTabSelectedListener(mDepthListener);
        }

        // The depth list depends on both the dent type and the dent name.
        // updateDentDepthByTabPosition fetches the same list again, so the two must match.
        final List<Depth> depths = mPriceADentDamagePresenter.getDepthListByDentType(preDentType, mDent.getDentName());
        final LayoutInflater inflater = LayoutInflater.from(getActivity());

        TextView tvTitle;
        TextView tvDescription;

        for (int i = 0; i < depths.size(); i++) {
            mTabDepth.addTab(mTabDepth.newTab());

            // The view is inflated without a parent, so layout params are set explicitly when it
            // has to be centred.
            View view = inflater.inflate(R.layout.item_dent_depth, null);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDescription = view.findViewById(R.id.tv_description);

            Depth depth = depths.get(i);

            tvTitle.setText(depth.getName());

            // A depth with no range hides its description and fills the tab, centred, so the name
            // alone is shown.
            if (TextUtils.isEmpty(depth.getRange())) {
                tvDescription.setVisibility(View.GONE);
                TableLayout.LayoutParams newLayoutParams = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                newLayoutParams.gravity = Gravity.CENTER;
                view.setLayoutParams(newLayoutParams);
            } else {
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(depth.getRange());
            }

            TabLayout.Tab tab = mTabDepth.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(view);
                int background;
                // Index 0 is checked first, so a single depth gets the left-corner background.
                if (i == 0) {
                    background = R.drawable.bg_dent_size_left_corner;
                } else if (i == depths.size() - 1) {
                    background = R.drawable.bg_dent_size_right_corner;
                } else {
                    background = R.drawable.bg_dent_size_mid;
                }
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setBackgroundResource(background);
                }
            }
        }

        // The stored depth is treated as a 1-based tab index: depth 2 selects tab 1, while depth 0
        // gives -1 and takes the else branch.
        int currentTabPosition = mDent.getDepth() - 1;
        if (currentTabPosition > -1 && currentTabPosition < mTabDepth.getTabCount()) {
            TabLayout.Tab tab = mTabDepth.getTabAt(currentTabPosition);
            if (tab != null) {
                tab.select();
            }

        } else {
            // Deselect the first depth tab
            TabLayout.Tab tab = mTabDepth.getTabAt(0);
            if (tab != null) {
                View tabView = tab.getCustomView();
                if (tabView != null) {
                    tabView.setSelected(false);
                }
            }
        }

        mTabDepth.addOnTabSelectedListener(mDepthListener);
    }

    /**
     * Selecting a tab sets the depth from its label and reprices. Reselecting toggles the custom
     * view's selected state: tapping the chosen depth clears it (depth 0, price requested with a
     * null dent), and tapping again restores it.
     */
    private TabLayout.OnTabSelectedListener mDepthListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab newSelectedTab) {
            if (getParentFragment() instanceof PriceADentDamageDetailFragment) {
                ((PriceADentDamageDetailFragment) getParentFragment()).reSetClearAllFlag();
            }

            updateDentDepthByTabPosition(newSelectedTab.getPosition());

            mPriceADentDamagePresenter.getPriceADentValue(mDent, mPriceADentDamagePresenter.getPanelName());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab reSelectedTab) {
            View view = reSelectedTab.getCustomView();
            if (view != null) {
                view.setSelected(!view.isSelected());
                if (!view.isSelected()) {
                    mDent.setDepth(0);
                } else {
                    updateDentDepthByTabPosition(reSelectedTab.getPosition());

                    if (getParentFragment() instanceof PriceADentDamageDetailFragment) {
                        ((PriceADentDamageDetailFragment) getParentFragment()).reSetClearAllFlag();
                    }
                }

                // A null dent is passed whenever the depth was just cleared.
                mPriceADentDamagePresenter.getPriceADentValue(view.isSelected() ? mDent : null, mPriceADentDamagePresenter.getPanelName());
            }
        }
    };


    /**
     * set update for dent depth when trigger event on DepthTab
     * whether select new depth or reselect un selected tab
     *
     * @param position - position tab is selected
     */
    private void updateDentDepthByTabPosition(int position) {
        if (mPriceADentDamagePresenter != null) {
            final List<Depth> depths = mPriceADentDamagePresenter.getDepthListByDentType(mDent.getDentType(), mDent.getDentName());
            if (CommonUtil.arrayPositionValid(position, depths.size())) {
                // check select tab is NA
                String selectedTabTitle = depths.get(position).getName();
                if (selectedTabTitle != null) {
                    if (selectedTabTitle.contains(getString(R.string.dent_shallow))) {
                        mDent.setDepth(Dent.DEPTH_SHALLOW);
                    } else if (selectedTabTitle.contains(getString(R.string.dent_medium))) {
                        mDent.setDepth(Dent.DEPTH_MEDIUM);
                    } else if (selectedTabTitle.contains(getString(R.string.dent_deep))) {
                        mDent.setDepth(Dent.DEPTH_DEEP);
                    } else {
                        mDent.setDepth(0);
                    }
                }
            }
        }
    }

    /**
     * Builds one tab per entry in the presenter's matrix; with no matrix data there are no tabs.
     * The starting tab is selected before the listener is attached, so opening the screen does not
     * run the type-change path.
     */
    private void createTabDent() {
        if (mPriceADentDamagePresenter == null) {
            return;
        }

        PriceADentDefault matrixData = mPriceADentDamagePresenter.getPriceADentDetail();

        List<PriceADentData> dentSizes = new ArrayList<>();

        if (matrixData != null) {
            dentSizes.addAll(matrixData.getPriceADentDataList());
        }

        int margin = getResources().getDimensionPixelSize(R.dimen.super_mini);
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < dentSizes.size(); i++) {
            mTabDent.addTab(mTabDent.newTab());

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The margins give the tab views gaps between them inside their tabs.
            layoutParams.setMargins(margin, margin, margin, margin);

            TextView textView = (TextView) inflater.inflate(R.layout.custom_tab_dent_size, null);
            textView.setText(dentSizes.get(i).getName());
            textView.setLayoutParams(layoutParams);

            TabLayout.Tab tab = mTabDent.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(textView);
                int background;
                if (i == 0) {
                    background = R.drawable.bg_tab_first_selector;
                } else if (i == dentSizes.size() - 1) {
                    background = R.drawable.bg_tab_last_selector;
                } else {
                    background = R.drawable.bg_tab_medium_selector;
                }
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setBackgroundResource(background);
                }
            }
        }

        // The dent type value is used directly as the tab position.
        TabLayout.Tab tab = mTabDent.getTabAt(mDent.getDentType());
        if (tab != null) {
            tab.select();
        }

        mTabDent.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab newSelectTab) {
                if (getParentFragment() instanceof PriceADentDamageDetailFragment) {
                    ((PriceADentDamageDetailFragment) getParentFragment()).reSetClearAllFlag();
                }
                // The picker listener is detached here. Only the non-larger branch attaches a new
                // one, through updateDentLength, so the hidden picker has none while the larger
                // type is active.
                mHorizontalPickerView.setOnHorizontalPickerListener(null);

                int position = newSelectTab.getPosition();
                String dentName = dentSizes.get(position).getName();
                mDent.setDentName(dentName);

                // A name containing "Larger" switches to width and height sizing. Names equal to
                // "Normal" or "Crease", ignoring case, set those types. Any other name keeps the
                // previous type.
                if (dentName.contains("Larger")) {
                    mDent.setDentType(Dent.DENT_TYPE_LARGER);
                    updateUIDentLager();
                } else {
                    if (dentName.equalsIgnoreCase("Normal")) {
                        mDent.setDentType(Dent.DENT_TYPE_NORMAL);
                    } else if (dentName.equalsIgnoreCase("Crease")) {
                        mDent.setDentType(Dent.DENT_TYPE_CREASE);
                    }
                    mSize10x10View.setVisibility(View.GONE);
                    mDentSizeView.setVisibility(View.GONE);
                    mDentInchView.setVisibility(View.GONE);
                    mHorizontalPickerView.setVisibility(View.VISIBLE);

                    // The measurements are reset before the picker is rebuilt, so updateDentLength
                    // starts from its default position rather than a stale length.
                    mDent.setMeasurements(null);
                    updateDentLength(mDent.getDentType());
                }

                // Depth tabs are rebuilt after the type and name change because the depth list
                // depends on both. A single price request follows.
                createTabDepth(mDent.getDentType());
                updateAmount();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselectedTab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab reselectedTab) {

            }
        });

        // Fills the width and height fields when the dent being edited is already of the larger
        // type.
        showWithHeight();

        // The typed text is parsed, and an unchanged value is ignored. Otherwise the value is
        // stored, written back through double1Str so the field shows the normalized number, and
        // repriced. The height listener below works the same way.
        mInputWidth.setOnKeyboardListener(o -> {
            Editable editable = mInputWidth.getText();
            double value = CommonUtil.convertStringToDouble(editable != null ? editable.toString() : null);
            if (value != mDent.getSizeWidth()) {
                mDent.setSizeWidth(value);
                mInputWidth.setText(CommonUtil.double1Str(value));
                updateAmount();
            }
        });

        mInputHeight.setOnKeyboardListener(o -> {
            Editable editable = mInputHeight.getText();
            double value = CommonUtil.convertStringToDouble(editable != null ? editable.toString() : null);
            if (value != mDent.getSizeHeight()) {
                mDent.setSizeHeight(value);
                mInputHeight.setText(CommonUtil.double1Str(value));
                updateAmount();
            }
        });

    }
    
    /**
     * Swaps the picker for the width and height views. A dent with fewer than two measurements
     * takes the presenter's defaults, width from index 0 and height from index 1, so that list
     * needs at least two entries.
     */
    private void updateUIDentLager() {
        mSize10x10View.setVisibility(View.VISIBLE);
        mDentSizeView.setVisibility(View.VISIBLE);
        mDentInchView.setVisibility(View.VISIBLE);
        mHorizontalPickerView.setVisibility(View.GONE);

        List<Double> dentMeasurements = mDent.getMeasurements();
        if (dentMeasurements.isEmpty() || dentMeasurements.size() == 1) {
            if (mPriceADentDamagePresenter != null) {
                List<Double> defaultValues = mPriceADentDamagePresenter.getDefaultWidthHeight();
                mDent.setSizeWidth(defaultValues.get(0));
                mDent.setSizeHeight(defaultValues.get(1));
            }
        }

        showWithHeight();
    }

    /**
     * Does nothing unless the dent is of the larger type, so a picker-sized dent never overwrites
     * the fields.
     */
    private void showWithHeight() {
        if (mDent.getDentType() == Dent.DENT_TYPE_LARGER) {
            mInputWidth.setText(CommonUtil.double1Str(mDent.getSizeWidth()));
            mInputHeight.setText(CommonUtil.double1Str(mDent.getSizeHeight()));
        }
    }

    /**
     * Requests a price for the current mDent; does nothing without a presenter.
     */
    private void updateAmount() {
        if (mPriceADentDamagePresenter != null) {
            mPriceADentDamagePresenter.getPriceADentValue(mDent, mPriceADentDamagePresenter.getPanelName());
        }
    }

    /**
     * Fills the picker from the lengths for this type and name. The dent's first measurement
     * chooses the starting item by equality with each parsed label; the loop does not break, so
     * the last match wins.
     */
    private void updateDentLength(int newDentType) {
        if (mPriceADentDamagePresenter == null) {
            return;
        }

        PriceADentDefault priceADent = mPriceADentDamagePresenter.getPriceADentDetail();
        if (priceADent == null) {
            return;
        }

        List<Length> lengths = mPriceADentDamagePresenter.getLengthListByDentType(newDentType, mDent.getDentName());
        List<Double> measurements = mDent.getMeasurements();
        double currentValue = 0;
        if (measurements.size() > 0) {
            currentValue = measurements.get(0);
        }

        int currentPosition = 0;

        List<HorizontalPickerData> pickerDataList = new ArrayList<>();
        for (int i = 0; i < lengths.size(); i++) {
            Length length = lengths.get(i);
            String value = length.getName();

            // Labels that are empty are skipped and produce no picker item.
            if (!TextUtils.isEmpty(value)) {
                // The numeric part used as the item name is what remains of the label after the
                // text this pattern leaves is removed from it; it is later parsed as the width.
                String onlyDigits = value.replaceAll("[^[a-zA-Z][^.0-9]]", "");
                String name = value.replace(onlyDigits, "").trim();

                String unit;
                // Every version other than UK, including the US, shows the inch unit.
                if (!CommonUtil.isUKVersion(getActivity())) {
                    unit = getString(R.string.inch_unit);
                } else {
                    unit = getString(R.string.price_a_dent_mm);
                }

                double nValue = CommonUtil.convertStringToDouble(name);
                if (currentValue == nValue) {
                    currentPosition = i;
                }

                pickerDataList.add(new HorizontalPickerData(name, length.getValue(), unit));
            }
        }

        mHorizontalPickerView.setData(pickerDataList, currentPosition);

        // Only when the picker lands on position 0 (no match, or the first item matched) does a
        // non-larger dent take the first item's width and default amount. For example, with
        // measurement 3.0 and labels 1, 2, 3 the position is 2 and the dent is left as it is.
        if (pickerDataList.size() > 0 && currentPosition == 0) {
            HorizontalPickerData pickerData = pickerDataList.get(currentPosition);
            if (newDentType != Dent.DENT_TYPE_LARGER) {
                mDent.setSizeWidth(CommonUtil.convertStringToDouble(pickerData.getName()));
                mDent.setDefaultAmount(pickerData.getValue());
            }

        }

        // Picking any item other than the first notifies the parent. When the dent has no
        // measurements the current width counts as 0, so the first real pick is always treated as
        // a change.
        mHorizontalPickerView.setOnHorizontalPickerListener(data -> {
            if (getParentFragment() instanceof PriceADentDamageDetailFragment) {
                if(mHorizontalPickerView.getCurrentPosition() != 0) {
                    ((PriceADentDamageDetailFragment) getParentFragment()).reSetClearAllFlag();
                }
            }

            if (data != null) {
                double currentWidth = 0;
                if (mDent.getMeasurements().size() > 0) {
                    currentWidth = mDent.getSizeWidth();
                }
                double newWith = CommonUtil.convertStringToDouble(data.getName());
                if (currentWidth != newWith) {
                    mDent.setSizeWidth(newWith);

                    // The price request is posted 100 ms later on the picker's handler instead of
                    // running inside the picker callback.
                    mHorizontalPickerView.postDelayed(() -> updateAmount(), 100);
                }
            }
        });
    }

    /**
     * Resets the screen to its defaults and requests a price for a null dent. In tactical mode the
     * type is set to normal, and the first dent tab is selected on a later UI pass; requireNonNull
     * throws if there are no dent tabs.
     */
    public void clearAll() {
        if (mPriceADentDamagePresenter != null) {
            if (mPriceADentDamagePresenter.isTacticalDentMatrix()) {
                mDent.setDentType(Dent.DENT_TYPE_NORMAL);
                mTabDent.post(() -> Objects.requireNonNull(mTabDent.getTabAt(0)).select());
            }

            // In tactical mode the type was just set to normal, so this branch always runs there.
            // It resets the picker and takes the width from its selected item.
            if (mDent.getDentType() != Dent.DENT_TYPE_LARGER) {
                mHorizontalPickerView.resetToDefault();

                BaseEntity dentData = mHorizontalPickerView.getSelectedData();
                mDent.setSizeWidth(CommonUtil.convertStringToDouble(dentData.getName()));
            }

            // Every depth view is unselected, matching depth 0, so the next tap on a depth tab
            // goes through reselect or select again.
            for (int i = 0; i < mTabDepth.getTabCount(); i++) {
                TabLayout.Tab tab = mTabDepth.getTabAt(i);
                if (tab != null) {
                    View view = tab.getCustomView();
                    if (view != null) {
                        view.setSelected(false);
                    }
                }
            }
            mDent.setDepth(0);
            mPriceADentDamagePresenter.getPriceADentValue(null, mPriceADentDamagePresenter.getPanelName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_price_a_dent_size;
    }
}
