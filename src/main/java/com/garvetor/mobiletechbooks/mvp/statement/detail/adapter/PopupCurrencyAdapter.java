/*
 * Holds the currency popup's row holder, a RecyclerView.ViewHolder with one name TextView bound
 * through Butter Knife.
 */
package com.garvetor.mobiletechbooks.mvp.statement.detail.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;

public class PopupCurrencyAdapter {
	public static class ViewHolderCurrency extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_name_retail_matrix)
		TextView tvName;

		protected ViewHolderCurrency() {
			super(null);
		}
	}
}
