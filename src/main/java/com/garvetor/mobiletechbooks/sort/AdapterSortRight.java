/*
 * Wheel adapter for the dialog's direction column. Like AdapterSortLeft, it reads the count and
 * labels from a caller-supplied SortFilterDto list and writes each name into the row's
 * tv_name_sort.
 */
package com.garvetor.mobiletechbooks.sort;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class AdapterSortRight extends AbstractWheelTextAdapter {

  private List<SortFilterDialog.SortFilterDto> mList;

  public AdapterSortRight(Context context, List<SortFilterDialog.SortFilterDto> list) {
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
    // The base class supplies or reuses the row; the layout must contain tv_name_sort for this
    // lookup and cast to succeed.
    View view = super.getItem(index, convertView, parent);
    ((TextView) view.findViewById(R.id.tv_name_sort)).setText(mList.get(index).name);
    return view;
  }
}
