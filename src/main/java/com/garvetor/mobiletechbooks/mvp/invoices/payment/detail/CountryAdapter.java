/*
 * Feeds a list of countries to an AdapterView and draws each row as a flag image and a name. The
 * list is built once from the context in the constructor. Rows reuse recycled views through a
 * holder stored in the view's tag, so findViewById runs only when a row is first inflated.
 */
package com.garvetor.mobiletechbooks.mvp.invoices.payment.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.utils.Country;

import java.util.List;

public class CountryAdapter extends BaseAdapter {
  private List<Country> mListData;

  public CountryAdapter(Context context) {
    mListData = Country.generateCountry(context);
  }

  @Override public int getCount() {
    return mListData.size();
  }

  @Override public Country getItem(int position) {
    return mListData.get(position);
  }

  /**
   * The position doubles as the id, since mListData is only assigned in the constructor and is
   * never modified here.
   */
  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolderCountry holder;
    if (convertView == null) {
      convertView =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
      holder = new ViewHolderCountry();
      holder.imv = (ImageView) convertView.findViewById(R.id.imvFlagCountry);
      holder.tv = (TextView) convertView.findViewById(R.id.tvNameCountry);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolderCountry) convertView.getTag();
    }
    // Integer.valueOf makes the flag an Integer, which Glide treats as a drawable resource id. The
    // image is reloaded on every call, which replaces whatever a recycled row showed before.
    Glide.with(parent.getContext()).load(Integer.valueOf(mListData.get(position).getFlag())).into(holder.imv);
    holder.tv.setText(mListData.get(position).getName());
    return convertView;
  }

  private static class ViewHolderCountry {
    ImageView imv;
    TextView tv;
  }
}
