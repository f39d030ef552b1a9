/*
 * Feeds a wheel picker with sort-field names. The item count and text come from a caller-supplied
 * list of SortFilterDto. Each row's tv_name_sort is set to that entry's name after the base class
 * has prepared the row.
 */
package com.garvetor.mobiletechbooks.sort;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class AdapterSortLeft extends AbstractWheelTextAdapter {

  /**
   * This is the same list object the dialog passed in; it is not copied, so changes to it show up
   * in the wheel.
   */
  List<SortFilterDialog.SortFilterDto> mList;

  public AdapterSortLeft(Context context, List<SortFilterDialog.SortFilterDto> list) {
    super(context, R.layout.layout_item_sort_view, 0);
    mList = list;
  }

  @Override
  public int getItemsCount() {
    return mList.size();
  }

  @Override
  protected CharSequence getItemText(int i) {
    return mList.get(i).name;
  }

  @Override
  public View getItem(int index, View convertView, ViewGroup parent) {
    View view = super.getItem(index, convertView, parent);
    TextView tvNameSort = view.findViewById(R.id.tv_name_sort);
    tvNameSort.setText(mList.get(index).name);
    return view;
  }
}
