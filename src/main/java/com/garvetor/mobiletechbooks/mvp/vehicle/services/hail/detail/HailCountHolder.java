/*
 * Renders one hail matrix as a list row: a horizontal dent-count picker, a row of tappable size
 * labels, a dent-amount field and, when isUK holds, manual dent and hour entry. onBindData builds
 * the picker (non-UK only) and the size row on a holder's first bind only, then refreshes the
 * amount and UK fields on every bind. A picker scroll-stop goes through updateItemSelected and
 * updateValueDent, which parses the label and calls onUSDentChanged; a size tap goes through
 * updateSelectSizeUI, then onSizeChanged. mPositionQuantity and mPositionQuantityLastSelected are
 * shared by createLayoutQuantity, updateItemSelected and clearAll to track the highlighted picker
 * item.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.customview.editText.EditTextWithClearIcon;
import com.garvetor.mobiletechbooks.customview.editText.PrefixEditText;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;
import com.garvetor.mobiletechbooks.model.HorizontalPickerData;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.mvp.common.pickers.HorizontalPickerAdapter;
import com.garvetor.mobiletechbooks.mvp.common.pickers.PickerLayoutManager;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class HailCountHolder extends BaseViewHolder<Object, AddOnDetailAdapter.OnAddOnDataChangeListener> {

    @BindView(R.id.rv_dent_count)
    RecyclerView rvDentCount;

    @BindView(R.id.edt_dent_amount)
    PrefixEditText mEdtDentAmount;

    @BindView(R.id.layout_hail_labor_rate)
    LinearLayout mLayoutHailLaborRate;

    @BindView(R.id.tv_hail_labor_rate)
    PrefixTextView mTvRateUK;

    @BindView(R.id.layout_select_dent_count)
    LinearLayout mLayoutSelectDentCount;

    @BindView(R.id.ll_size)
    LinearLayout llSize;

    @BindView(R.id.layout_repair_hours)
    RelativeLayout mLayoutRepairHours;

    @BindView(R.id.ed_repair_hours_total)
    EditTextWithClearIcon mEdtHourUK;

    @BindView(R.id.edt_dent)
    EditTextWithClearIcon mEdtDentsUK;

    @BindView(R.id.turn_up)
    ImageView ivIncrease;

    @BindView(R.id.turn_down)
    ImageView ivDecrease;

    @BindView(R.id.ll_size_scroll)
    HorizontalScrollView llSizeScroll;

    private String mCurrencyUnit;
    private HorizontalPickerAdapter mHorizontalPickerAdapter;
    /**
     * Index of the picker item currently treated as selected; clearAll and updateItemSelected both
     * write it.
     */
    private int mPositionQuantity = 0;
    /**
     * Index whose highlight must be redrawn on the next selection change; -1 means none yet, and
     * updateItemSelected skips the redraw unless it is a valid index.
     */
    private int mPositionQuantityLastSelected = -1;
    /**
     * Keeps createLayoutQuantity and createLayoutSize to the first bind, so a rebind does not
     * build a second adapter or a second set of size views.
     */
    private boolean isFirstTimeInit = true;
    /**
     * Read once per holder; it chooses between the manual UK entry fields and the picker layout in
     * onBindData and createLayoutUK.
     */
    private boolean isUK = CommonUtil.isUKVersion(getContext());

    public HailCountHolder(@NonNull View itemView, String currencyUnit) {
        super(itemView);
        this.mCurrencyUnit = currencyUnit;
        mEdtDentAmount.setPrefix(mCurrencyUnit);
    }

    @Override
    public void onBindData(Object data) {
        HailMatrix hailMatrix = (HailMatrix) data;
        // On later binds the picker and size row keep the state from the first bind; only
        // createLayoutUK reads the new matrix again.
        if (isFirstTimeInit) {
            if (!isUK)
                createLayoutQuantity(hailMatrix);
            createLayoutSize(hailMatrix);
            isFirstTimeInit = false;
        }
        createLayoutUK(hailMatrix);
    }

    /**
     * Resets only the views: it scrolls the picker back to index 0 and deselects every size label,
     * turning its text black. No listener is called here.
     */
    public void clearAll() {
        mPositionQuantity = 0;
        rvDentCount.smoothScrollToPosition(mPositionQuantity);

        for (int i = 0; i < llSize.getChildCount(); i++) {
            llSize.getChildAt(i).setSelected(false);
            ((TextView) llSize.getChildAt(i)).setTextColor(getContext().getColor(R.color.black));
        }
    }

    /**
     * Fills the dent amount, then either sets up the UK fields (read-only amount, typed dents and
     * hours, plus and minus buttons) or, otherwise, flags a missing amount.
     */
    private void createLayoutUK(HailMatrix hailMatrix) {
        int size = hailMatrix.getSize();
        double dentAmount = hailMatrix.getDentAmount(isUK);
        mEdtDentAmount.setText(CommonUtil.double2Str(dentAmount));
        if (isUK) {
            mLayoutRepairHours.setVisibility(View.VISIBLE);
            mLayoutSelectDentCount.setVisibility(View.VISIBLE);
            mLayoutHailLaborRate.setVisibility(View.VISIBLE);
            rvDentCount.setVisibility(View.GONE);
            mEdtDentAmount.setEnabled(false);
            mEdtDentAmount.setFocusable(false);
            mEdtDentAmount.setBackgroundColor(Color.WHITE);
            // The typed dent count goes to the listener; the field text stays as typed.
            mEdtDentsUK.setOnKeyboardListener(editText -> {
                int dent = CommonUtil.convertStringToInt(mEdtDentsUK.getText() != null ? mEdtDentsUK.getText().toString() : "");
                if (getListener() != null)
                    getListener().onUKDentChanged(dent);
            });

            // The listener works out the new count and its return value is written back into the
            // field, so the holder keeps no dent count of its own.
            ivIncrease.setOnClickListener(v -> {
                if (getListener() != null) {
                    int dent = getListener().onUKDentChanged(true);
                    mEdtDentsUK.setText(String.valueOf(dent));
                }
            });

            ivDecrease.setOnClickListener(v -> {
                if (getListener() != null) {
                    int dent = getListener().onUKDentChanged(false);
                    mEdtDentsUK.setText(String.valueOf(dent));
                }
            });

            // Normalises the typed hours: an empty field becomes "0", then the value is
            // reformatted through double2Str.
            mEdtHourUK.setOnKeyboardListener(editText -> {
                String hours = "";
                if (editText.getText() != null)
                    hours = editText.getText().toString();
                if (TextUtils.isEmpty(hours))
                    hours = "0";
                mEdtHourUK.setText(CommonUtil.double2Str(Double.parseDouble(hours)));
            });

            String rate = CommonUtil.formatAmountToString(hailMatrix.getRate(), mCurrencyUnit);
            mTvRateUK.setText(rate);
            // The starting values are written before the text-change listener below is registered
            // on this bind.
            mEdtHourUK.setText(CommonUtil.double2Str(hailMatrix.getHours()));
            mEdtDentsUK.setText(String.valueOf(hailMatrix.getDents()));
            mEdtHourUK.setOnTextChangeListener(s -> {
                double durationHours = CommonUtil.convertStringToDouble(mEdtHourUK.getText() != null ? mEdtHourUK.getText().toString() : "0");
                // Reports only a real change: with matrix hours 1.5, the text "1.5" calls nothing,
                // while "2" calls onHourChanged(2.0).
                if (getListener() != null && hailMatrix.getHours() != durationHours)
                    getListener().onHourChanged(durationHours);
            });
            // Puts the hours text back to the value held in the matrix.
            mEdtHourUK.setOnKeyboardListener(editText -> {
                mEdtHourUK.setText(CommonUtil.double2Str(hailMatrix.getHours()));
            });
        } else {
            // Marks the amount field when a size is chosen but no amount is known: size 2 with
            // amount 0 is selected and triggers the warning, while size 0 with amount 0 is not.
            mEdtDentAmount.setSelected(dentAmount == 0 && size > 0);

            if (mEdtDentAmount.isSelected() && getListener() != null)
                getListener().onWarningManualInputDentAmount();

            // The prefix-free text is parsed and reported only when it differs from the matrix
            // amount.
            mEdtDentAmount.setOnKeyboardListener(editText -> {
                double dent = CommonUtil.convertStringToDouble(mEdtDentAmount.getValueNotPrefix());
                if (getListener() != null && hailMatrix.getDentAmount(isUK) != dent)
                    getListener().onDentAmountChanged(dent);
            });
        }
    }

    /**
     * Builds the dent-count picker from getQuantityList and selects the entry that matches the
     * matrix dent count.
     */
    private void createLayoutQuantity(HailMatrix hailMatrix) {
        int dent = hailMatrix.getDents();
        int widthScreen = CommonUtil.getScreenWidth((Activity) getContext());

        // On a tablet the picker works from 40% of the screen width, truncated to an int by the
        // compound assignment; for example, 2000 px becomes 800.
        if (CommonUtil.isTablet(getContext()))
            widthScreen *= 0.4;

        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false);
        pickerLayoutManager.setOnScrollStopListener((view, position) -> updateItemSelected(position));

        // The side padding is twice this value on each side. A 1080 px width gives 216, so 432 px
        // of padding per side leaves a 216 px centre slot that the first and last items can scroll
        // into.
        int paddingRvCenter = widthScreen / 5;
        List<HorizontalPickerData> quantityList = hailMatrix.getQuantityList().stream()
                .map(name -> new HorizontalPickerData(name, "")).collect(Collectors.toList());
        // A tap only scrolls the item toward the centre. Selection happens later, through the
        // scroll-stop listener and updateItemSelected.
        mHorizontalPickerAdapter = new HorizontalPickerAdapter(quantityList, (data, position) -> {
            rvDentCount.post(() -> {
                rvDentCount.smoothScrollToPosition(position);
            });
        }, paddingRvCenter);
        // SnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so any
        // earlier one is cleared first.
        rvDentCount.setOnFlingListener(null);
        // Snap a fling one item at a time in the fling direction
        new LinearSnapHelper() {

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

                View centerView = findSnapView(layoutManager);
                if (centerView == null) {
                    return RecyclerView.NO_POSITION;
                }

                // The target is one step from the centred item: velocityX below zero steps back,
                // and zero or above steps forward.
                int position = layoutManager.getPosition(centerView);
                int targetPosition = -1;
                if (layoutManager.canScrollHorizontally()) {
                    if (velocityX < 0) {
                        targetPosition = position - 1;
                    } else {
                        targetPosition = position + 1;
                    }
                }

                final int firstItem = 0;
                final int lastItem = layoutManager.getItemCount() - 1;
                // Clamps the target to the list: with item 0 centred, a backward fling gives -1,
                // which becomes 0. If the layout cannot scroll horizontally, the -1 start value
                // also clamps to 0.
                targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
                return targetPosition;
            }
        }.attachToRecyclerView(rvDentCount);
        rvDentCount.setPadding(paddingRvCenter * 2, 0, paddingRvCenter * 2, 0);
        rvDentCount.setLayoutManager(pickerLayoutManager);
        rvDentCount.setAdapter(mHorizontalPickerAdapter);

        // A dent count of -1 maps to the last item. Otherwise the first label whose part after "-"
        // equals the dent count wins: with "6-15" and dent 15, that index is chosen, and with no
        // match it falls back to 0.
        if (dent == -1 && mHorizontalPickerAdapter.getDataList() != null)
            mPositionQuantity = mHorizontalPickerAdapter.getDataList().size() - 1;
        else
            mPositionQuantity = IntStream.range(0, quantityList.size()).filter(index -> {
                String quantity = quantityList.get(index).getName();
                String[] dents = TextUtils.split(String.valueOf(quantity), "-");
                int q = dents.length > 1 ? CommonUtil.parseStringToInt(dents[1]) : -1;
                return dent == q;
            }).findFirst().orElse(0);

        if (mHorizontalPickerAdapter.getDataList() != null) {
            // The starting item is marked selected and remembered, so the first real scroll-stop
            // can redraw it as unselected.
            mHorizontalPickerAdapter.getDataList().get(mPositionQuantity).setSelected(true);
            mPositionQuantityLastSelected = mPositionQuantity;
        }
        // Posted so the scroll runs after the layout manager and adapter set above are in place.
        rvDentCount.post(() -> {
            rvDentCount.smoothScrollToPosition(mPositionQuantity);
        });
    }

    /**
     * Builds one label per size. It returns early on a null or empty list, leaving any existing
     * labels in place.
     */
    private void createLayoutSize(HailMatrix hailMatrix) {
        List<String> sizes = hailMatrix.getSizeList();
        int size = hailMatrix.getSize();
        if (sizes == null || sizes.isEmpty())
            return;

        if (llSize.getChildCount() > 0)
            llSize.removeAllViews();

        // The counter starts at 1 so each view id equals its size number, which is what getSize
        // and onSizeChanged use.
        for (int i = 1; i < sizes.size() + 1; i++) {
            AppCompatTextView textView = new AppCompatTextView(getContext());
            textView.setAllCaps(true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            // More than four sizes use wrap-content width with padding on all sides; otherwise the
            // labels share the row by equal weight.
            if (sizes.size() > 4)
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            else
                layoutParams.weight = 1;

            // The first label gets the left-rounded background and the last the right-rounded one;
            // a single size gets only the left one.
            if (i == 1)
                textView.setBackground(getContext().getDrawable(R.drawable.bg_hail_size_left));
            else if (i == sizes.size()) {
                textView.setBackground(getContext().getDrawable(R.drawable.bg_hail_size_right));
            } else
                textView.setBackground(getContext().getDrawable(R.drawable.bg_hail_size_center));

            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);

            String textSize = sizes.get(i - 1);
            String growth = textSize.replaceAll("[^[a-zA-Z][^.0-9]]", "");
            // When the regex filter changed the label, the filtered text is cut out of the label
            // and moved to a second line beneath what remains.
            if (growth.length() != textSize.length()) {
                textSize = textSize.replace(growth, "").trim() + "\n" + growth;
            }

            textView.setText(textSize);
            textView.setTextAppearance(getContext(), R.style.StyleViewSmallFontSizeSemibold);

            if (sizes.size() > 4) {
                textView.setPadding(CommonUtil.convertDpToPx(getContext(), 24),
                        CommonUtil.convertDpToPx(getContext(), 24),
                        CommonUtil.convertDpToPx(getContext(), 24),
                        CommonUtil.convertDpToPx(getContext(), 24));
            } else textView.setPadding(0, CommonUtil.convertDpToPx(getContext(), 24),
                    0, CommonUtil.convertDpToPx(getContext(), 24));
            textView.setId(i);

            // Preselects the label whose position matches the matrix size.
            if (size == i) {
                textView.setSelected(true);
                textView.setTextColor(getContext().getColor(R.color.white));
            }

            textView.setOnClickListener(v -> {
                updateSelectSizeUI(hailMatrix, v.getId(), v.isSelected());
                // isSelected is read after updateSelectSizeUI has toggled it: tapping unselected
                // size 3 reports 3, and tapping it again reports 0 to clear the size.
                int sizeGet = v.isSelected() ? v.getId() : 0;

                if (getListener() != null)
                    getListener().onSizeChanged(sizeGet);
            });

            llSize.addView(textView);
        }
    }

    /**
     * isSelected is the tapped view's state before the tap. The tapped child is flipped, every
     * other child is cleared, and each text colour follows its new state.
     */
    private void updateSelectSizeUI(HailMatrix hailMatrix, int id, boolean isSelected) {
        List<String> sizes = hailMatrix.getSizeList();
        for (int i = 1; i < sizes.size() + 1; i++) {
            View child = llSize.getChildAt(i - 1);
            if (child != null) {
                if (i == id)
                    child.setSelected(!isSelected);
                else
                    child.setSelected(false);
                ((TextView) child).setTextColor(getContext().getColor(child.isSelected() ? R.color.white : R.color.black));
            }
        }
    }

    /**
     * Runs when the picker stops scrolling. A stop on the current index does nothing; otherwise it
     * moves the selected flag, redraws the new and old items with a payload, and reports the dent
     * range.
     */
    private void updateItemSelected(int position) {
        Log.d("updateItemSelected", "updateItemSelected: " + position);
        if (mPositionQuantity == position) return;
        mPositionQuantity = position;
        List<HorizontalPickerData> hailQuantityDatas = mHorizontalPickerAdapter.getDataList();
        if (hailQuantityDatas != null) {
            for (int i = 0; i < hailQuantityDatas.size(); i++) {
                HorizontalPickerData hailQuantityData = hailQuantityDatas.get(i);
                hailQuantityData.setSelected(i == mPositionQuantity);
            }

            HorizontalPickerData currentQuantityData = hailQuantityDatas.get(mPositionQuantity);
            mHorizontalPickerAdapter.notifyItemChanged(mPositionQuantity, currentQuantityData);
            updateDent(currentQuantityData.getName());

            // The old index is range-checked before redrawing, because it starts at -1 and the
            // list may have changed.
            if (mPositionQuantityLastSelected >= 0 && mPositionQuantityLastSelected <= mHorizontalPickerAdapter.getDataList().size() - 1) {
                mHorizontalPickerAdapter.notifyItemChanged(mPositionQuantityLastSelected, mHorizontalPickerAdapter.getDataList().get(mPositionQuantityLastSelected));
            }
            mPositionQuantityLastSelected = mPositionQuantity;
        }
    }

    private void updateDent(String name) {
        updateValueDent(name);
    }

    /**
     * Turns a label into a dent count: "OFF MATRIX" (any case) gives -1, an empty label gives 0,
     * and "6-15" gives 15. A label with no "-" reports nothing.
     */
    private void updateValueDent(String name) {
        if ("OFF MATRIX".equalsIgnoreCase(name)) {
            if (getListener() != null) getListener().onUSDentChanged(-1, "OFF MATRIX");
        } else if (TextUtils.isEmpty(name)) {
            if (getListener() != null) getListener().onUSDentChanged(0, name);
        } else {
            String[] dents = TextUtils.split(name, "-");
            if (dents.length > 1) {
                int q = CommonUtil.parseStringToInt(dents[1]);
                if (getListener() != null) {
                    getListener().onUSDentChanged(q, name);
                }
            }
        }
    }
}
