/*
 * Shows an expandable row with a title, an active switch, an arrow and a container that takes
 * added sub views, plus a statistic text. The switch and the arrow both expand or collapse the
 * container and share the `isCollapsed` state. Only the switch shows or hides the statistic. Only
 * the arrow shows or hides the gray line, and only after `hideSwitcher`. The parent listener is
 * told only about user clicks on the switch.
 */
package com.garvetor.mobiletechbooks.customview.rows;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;

public class DetailFactorItemView extends LinearLayout {

  @BindView(R.id.iv_arrow_up_down)
  ImageView ivUpDown;

  @BindView(R.id.sw_active)
  Switch swActive;

  @BindView(R.id.tv_title)
  AppCompatTextView tvTitle;

  @BindView(R.id.mcv_root)
  LinearLayout mcvRoot;

  @BindView(R.id.ll_sub_item)
  LinearLayout llSubItemRoot;

  @BindView(R.id.vGrayLine)
  View vGrayLine;

  @BindView(R.id.itemGroupView)
  LinearLayout itemGroupView;
  @BindView(R.id.tv_factor_statistic)
  AppCompatTextView tvFactorStatistic;

  private OnDetailFactorItemViewListener mOnDetailFactorItemViewListener;

  /**
   * Set only by `hideSwitcher`; it gates the gray line in `onExpandOrCollapse`.
   */
  boolean showGrayLine = false;
  /**
   * True while the sub container is hidden; both the switch and the arrow update it.
   */
  private boolean isCollapsed = true;

  public DetailFactorItemView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public DetailFactorItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  private void initView(@NonNull Context context) {

    View view = LinearLayout.inflate(context, R.layout.layout_item_detail_factors, this);
    ButterKnife.bind(this, view);
    vGrayLine.setVisibility(GONE);

    // This also fires for `setActive`, but only when the checked state actually changes, so
    // `setActive(true)` on an unchecked switch expands the row without notifying the parent.
    swActive.setOnCheckedChangeListener((compoundButton, isChecked) -> {
      if (isChecked) {
        isCollapsed = false;
        expand();
        tvFactorStatistic.setVisibility(VISIBLE);
      } else {
        isCollapsed = true;
        collapse();
        tvFactorStatistic.setVisibility(GONE);
      }
      // The root's selected state follows the expansion made by the switch.
      mcvRoot.setSelected(!isCollapsed);
    });

    // Click listeners run only for user taps, after the switch has toggled, so `isChecked()`
    // already holds the new state here.
    swActive.setOnClickListener(v -> {
      if (mOnDetailFactorItemViewListener != null) {
        mOnDetailFactorItemViewListener.onSelected(swActive.isChecked());
      }
    });

  }

  @OnClick(R.id.iv_arrow_up_down)
  public void onExpandOrCollapse() {
    // The arrow changes only the expansion; it leaves the switch and the statistic visibility
    // untouched.
    if (isCollapsed) {
      isCollapsed = false;
      if (showGrayLine)
        vGrayLine.setVisibility(VISIBLE);
      expand();
    } else {
      isCollapsed = true;
      if (showGrayLine)
        vGrayLine.setVisibility(GONE);
      collapse();
    }
    ivUpDown.setSelected(!isCollapsed);

    // While the switch is checked the root stays selected, even if the arrow collapses the row.
    if (!swActive.isChecked()) {
      mcvRoot.setSelected(!isCollapsed);
    }

  }

  public void setFactorStatisticInfo(String response) {
    tvFactorStatistic.setText(response);
    // The text is always updated, but it is made visible only when the row is expanded; a
    // collapsed row keeps its current visibility.
    if (!isCollapsed) tvFactorStatistic.setVisibility(VISIBLE);
  }

  public void setActive(boolean isActive) {
    swActive.setChecked(isActive);
  }

  public void setTitle(String title) {
    tvTitle.setText(title);
  }

  public void addSubView(@NonNull View view) {
    llSubItemRoot.addView(view);
  }

  /**
   * It also indents the sub container by 10dp at the start and lets the arrow drive the gray line.
   */
  public void hideSwitcher() {
    swActive.setVisibility(GONE);
    showGrayLine = true;
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llSubItemRoot.getLayoutParams();
    layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.small_10dp));
    llSubItemRoot.setLayoutParams(layoutParams);
  }

  public void updateRootBackground(Drawable value) {
    mcvRoot.setBackground(value);
  }

  /**
   * set on switcher change listener defined at the parent
   */
  public void setOnDetailFactorItemViewListener(OnDetailFactorItemViewListener listener) {
    mOnDetailFactorItemViewListener = listener;

  }

  /**
   * expand sub item views
   */
  private void expand() {
    expand(llSubItemRoot);
  }

  /**
   * collapse sub item views
   */
  private void collapse() {
    collapse(llSubItemRoot);
  }

  private void expand(View v) {
    v.setVisibility(View.VISIBLE);
  }

  private void collapse(final View v) {
    v.setVisibility(View.GONE);
  }

  public void removeMargin() {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mcvRoot.getLayoutParams();
    if (layoutParams != null) {
      layoutParams.setMargins(0, 0, 0, 0);
      mcvRoot.setLayoutParams(layoutParams);
    }
    // Gives 10dp padding at the start, top and bottom, and none at the end.
    itemGroupView.setPaddingRelative(getResources().getDimensionPixelOffset(R.dimen.small_10dp),
            getResources().getDimensionPixelOffset(R.dimen.small_10dp), 0,
            getResources().getDimensionPixelOffset(R.dimen.small_10dp));
  }

  public interface OnDetailFactorItemViewListener {
    void onSelected(boolean isActive);
  }

  public void clearSubViews() {
    if (llSubItemRoot != null)
      llSubItemRoot.removeAllViews();
  }
}
