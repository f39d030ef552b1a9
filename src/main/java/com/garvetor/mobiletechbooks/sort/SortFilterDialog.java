/*
 * Shows a two-wheel dialog for picking a sort field and a direction for estimates, work orders or
 * invoices. initData builds the field list for the menu type in the arguments and fills both
 * wheels. It positions them first from stored positions, then from the incoming sort key. onClick
 * reads the wheels back and maps their positions to keys through freshly built lists. It reports
 * through OnSortChangeListener only when the selection moved from the parsed start, so
 * setSortListener must be called before Sort is pressed.
 */
package com.garvetor.mobiletechbooks.sort;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialogFragment;
import com.garvetor.mobiletechbooks.customview.wheel.widget.WheelView;
import com.garvetor.mobiletechbooks.model.MenuItem;
import com.garvetor.mobiletechbooks.utils.MtbStorage;

import java.util.ArrayList;
import java.util.List;

public class SortFilterDialog extends BaseDialogFragment implements View.OnClickListener {

  @BindView(R.id.nbpk_left) WheelView wViewLeft;
  @BindView(R.id.nbpk_right) WheelView wViewRight;

  private AdapterSortLeft mAdapterLeft;
  private AdapterSortRight mAdapterRight;
  private OnSortChangeListener mCallBack;
  /**
   * Read from the arguments in initData; it also chooses which field list onClick maps positions
   * into.
   */
  private MenuItem.MenuType mItemType = MenuItem.MenuType.ESTIMATE;
  /**
   * Start positions parsed from the sort key. The defaults 0 and 1 stay when the key is empty or
   * lacks a rank prefix, and -1 means the key matched no entry.
   */
  private int mSortPosition = 0;
  private int mRankPosition = 1;

  /**
   * The sort key is expected to be a rank key prefix followed by a field key, as parsed in
   * initData.
   */
  public static SortFilterDialog newInstance(MenuItem.MenuType itemType, String sortFilter) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("ex_item_type", itemType);
    bundle.putString("ex_sort_key", sortFilter);
    SortFilterDialog dialog = new SortFilterDialog();
    dialog.setArguments(bundle);
    return dialog;
  }

  public void setSortListener(OnSortChangeListener callBack) {
    mCallBack = callBack;
  }

  @Override
  protected void initListener() {

  }

  @Override
  protected int layoutID() {
    return R.layout.layout_sort_filter_dialog;
  }

  @Override
  protected void initData() {
    // These stored positions survive only where parsing below yields -1. Otherwise they are
    // overwritten; for example, an empty key moves the wheels to 0 and 1.
    int positionSortLeft = MtbStorage.getInstance().positionSortLeft;
    int positionSortRight = MtbStorage.getInstance().positionSortRight;
    mItemType = (MenuItem.MenuType) getArguments().getSerializable("ex_item_type");
    List<SortFilterDto> list = new ArrayList<>();
    // Any type other than these three leaves the left wheel empty.
    switch (mItemType) {
      case ESTIMATE:
        list = getListEstimate();
        break;
      case WORK_ORDER:
        list = getListWorkOrder();
        break;
      case INVOICE:
        list = getListInvoice();
        break;
      default:
        break;
    }
    mAdapterLeft = new AdapterSortLeft(getContext(), list);
    mAdapterRight = new AdapterSortRight(getContext(), getListRight());
    wViewLeft.setViewAdapter(mAdapterLeft);
    wViewLeft.setCurrentItem(positionSortLeft);
    wViewLeft.setWheelBackground(R.drawable.bg_wheel_background);
    wViewLeft.setWheelForeground(R.drawable.bg_wheel_foreground);
    wViewLeft.setShadowColor(0, 0, 0);
    wViewRight.setViewAdapter(mAdapterRight);
    wViewRight.setCurrentItem(positionSortRight);
    wViewRight.setWheelBackground(R.drawable.bg_wheel_background);
    wViewRight.setWheelForeground(R.drawable.bg_wheel_foreground);
    wViewRight.setShadowColor(0, 0, 0);
    String key = getArguments().getString("ex_sort_key");
    if (!TextUtils.isEmpty(key) && (key.startsWith(getString(R.string.sort_ascending_key))
        || key.startsWith(getString(R.string.sort_descending_key)))) {
      // Only the first character is taken as the rank, so a rank matches only if its key is that
      // one character, ignoring case. The field part is what remains after removing every
      // occurrence of that character and trimming.
      String rankSort = key.substring(0, 1);
      mSortPosition = getPositionInList(list, key.replace(rankSort, "").trim());
      mRankPosition = getRankPositionInList(rankSort);
    }
    // A -1 from an unmatched key is skipped, which leaves the wheel at its stored position.
    if (mSortPosition > -1) {
      wViewLeft.setCurrentItem(mSortPosition);
    }
    if (mRankPosition > -1) {
      wViewRight.setCurrentItem(mRankPosition);
    }
  }

  @OnClick({ R.id.tv_reset_sort_filter, R.id.btnSort, R.id.tv_cancel_sort_filter })
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_cancel_sort_filter:
        dismiss();
        break;
      case R.id.btnSort:
        // Positions are turned into keys through newly built lists, so their order must stay
        // identical to the lists shown in initData.
        int posLeft = wViewLeft.getCurrentItem();
        int posRight = wViewRight.getCurrentItem();
        String keyLeft;
        switch (mItemType) {
          case WORK_ORDER:
            keyLeft = getListWorkOrder().get(posLeft).key;
            break;
          case INVOICE:
            keyLeft = getListInvoice().get(posLeft).key;
            break;
          // Covers ESTIMATE and every other type.
          default:
            keyLeft = getListEstimate().get(posLeft).key;
            break;
        }
        String keyRight = getListRight().get(posRight).key;
        // Fires only if a wheel moved from the parsed start, and an unmatched start of -1 makes
        // any selection count as a change. The rank key is passed first and the field key second.
        if (wViewLeft.getCurrentItem() != mSortPosition || wViewRight.getCurrentItem() != mRankPosition) {
          mCallBack.onSort(keyRight, keyLeft);
        }
        dismiss();
        break;
      case R.id.tv_reset_sort_filter:
        // Only moves the wheels back to the first field and the second direction; nothing is
        // reported until Sort is pressed.
        wViewLeft.setCurrentItem(0);
        wViewRight.setCurrentItem(1);
        break;
      default:
        break;
    }
  }

  /**
   * Index 0 is ascending and 1 is descending, so both the default rank position of 1 and reset
   * select descending.
   */
  private List<SortFilterDto> getListRight() {
    List<SortFilterDto> list = new ArrayList<>();
    list.add(new SortFilterDto(getString(R.string.sort_ascending), getString(R.string.sort_ascending_key)));
    list.add(new SortFilterDto(getString(R.string.sort_descending), getString(R.string.sort_descending_key)));
    return list;
  }

  private List<SortFilterDto> getListEstimate() {
    List<SortFilterDto> list = new ArrayList<>();
    list.add(new SortFilterDto(getString(R.string.sort_date), getString(R.string.sort_date_created_key)));
    list.add(new SortFilterDto(getString(R.string.sort_est_number), getString(R.string.sort_est_number_key)));
    list.add(new SortFilterDto(getString(R.string.sort_total_est), getString(R.string.sort_total_est_key)));
    return list;
  }

  private List<SortFilterDto> getListWorkOrder() {
    List<SortFilterDto> list = new ArrayList<>();
    list.add(new SortFilterDto(getString(R.string.sort_date), getString(R.string.sort_wo_date_key)));
    list.add(new SortFilterDto(getString(R.string.sort_client), getString(R.string.sort_client_key)));
    list.add(new SortFilterDto(getString(R.string.sort_stock), getString(R.string.sort_stock_key)));
    list.add(new SortFilterDto(getString(R.string.sort_color), getString(R.string.sort_wo_color)));
    return list;
  }

  private List<SortFilterDto> getListInvoice() {
    List<SortFilterDto> list = new ArrayList<>();
    list.add(new SortFilterDto(getString(R.string.sort_date), getString(R.string.sort_date_created_key)));
    list.add(new SortFilterDto(getString(R.string.sort_client), getString(R.string.sort_client_key)));
    // The invoice-number entry reuses the estimate-number key, and the date entry shares the
    // estimate date key.
    list.add(new SortFilterDto(getString(R.string.sort_invoice_number), getString(R.string.sort_est_number_key)));
    list.add(new SortFilterDto(getString(R.string.sort_wo), getString(R.string.sort_wo_key)));
    list.add(new SortFilterDto(getString(R.string.sort_total), getString(R.string.sort_total_key)));
    return list;
  }

  /**
   * Linear, case-insensitive search by key that returns the first match or -1; for example, a key
   * equal to the third invoice entry's key gives 2.
   */
  private int getPositionInList(@NonNull List<SortFilterDto> list, String value) {
    for (int idx = 0; idx < list.size(); idx++) {
      if (list.get(idx).key.equalsIgnoreCase(value)) {
        return idx;
      }
    }
    return -1;
  }

  /**
   * Same search as getPositionInList, but always against the ascending/descending list.
   */
  private int getRankPositionInList(String value) {
    List<SortFilterDto> list = getListRight();
    for (int index = 0; index < list.size(); index++) {
      if (list.get(index).key.equalsIgnoreCase(value)) {
        return index;
      }
    }
    return -1;
  }

  public interface OnSortChangeListener {
    /**
     * rankKey is the chosen direction key and sortKey the chosen field key.
     */
    void onSort(String rankKey, String sortKey);
  }

  /**
   * Pairs a visible label with the key used in sort strings. As a non-static inner class, it can
   * only be created through a dialog instance.
   */
  public class SortFilterDto {
    public String name;
    public String key;

    SortFilterDto(String name, String key) {
      this.name = name;
      this.key = key;
    }
  }
}
