/*
 * Shows a list of selectable mail options; each row has a label, a checkbox and a description.
 * Rows are drawn from OptionMailItem objects that the adapter shares with its caller. A tap on a
 * row changes its item in place and then tells the optional listener. Two query methods read the
 * current choices back from those same items.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.sendEmail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;

import java.util.List;

public class OptionMailAdapter extends RecyclerView.Adapter<OptionMailAdapter.OptionHolder> {
    /**
     * Shared with the caller, not copied, so changes made by itemClick show up in the caller's
     * list and the reverse.
     */
    private List<OptionMailItem> mItems;
    private IItemClickListener mListener;

    public OptionMailAdapter(List<OptionMailItem> items, IItemClickListener listener) {
        mItems = items;
        mListener = listener;
    }

    @Override
    public OptionMailAdapter.OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_option_mail, parent, false);
        return new OptionMailAdapter.OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionMailAdapter.OptionHolder holder, int position) {
        OptionMailItem item = mItems.get(position);
        holder.tv_option.setText(item.getName());
        holder.checkBoxOptionMail.setChecked(item.isSelected());
        holder.tv_description.setText(item.getDescription());
        holder.checkBoxOptionMail.setEnabled(item.isEnable());
        // Both branches set visibility, colour and listeners because holders are recycled. If the
        // disabled branch did not clear the listeners, a row that last showed an enabled item
        // would stay clickable.
        if (!item.isEnable()) {
            holder.tv_description.setVisibility(View.VISIBLE);
            holder.tv_option.setTextColor(holder.tv_option.getContext().getColor(R.color.black_opacity50));
            holder.tv_option.setOnClickListener(null);
            holder.checkBoxOptionMail.setOnClickListener(null);
        } else {
            holder.tv_description.setVisibility(View.GONE);
            holder.tv_option.setTextColor(holder.tv_option.getContext().getColor(R.color.black));
            // The lambdas capture the position and item from this bind, so a click reports the
            // values from when the row was last bound.
            holder.tv_option.setOnClickListener(v -> itemClick(holder, item, position));
            holder.checkBoxOptionMail.setOnClickListener(v -> itemClick(holder, item, position));
        }
    }

    /**
     * Flips the item first and then sets the checkbox from it. A checkbox tap has already toggled
     * the box and a label tap has not, so setting it here keeps both paths in step with the item.
     */
    private void itemClick(OptionHolder holder, OptionMailItem item, int position) {
        boolean isSelected = item.isSelected();
        item.setSelected(!isSelected);
        holder.checkBoxOptionMail.setChecked(!isSelected);
        if (mListener != null) {
            mListener.onClick(position, item);
        }
    }

    /**
     * Returns the selection of the first attach-photo item, or false when there is none; mItems
     * must not be null here.
     */
    public boolean isCheckedAttachPhoto() {
        for (OptionMailItem item : mItems) {
            if (item.isTypeAttachPhoto()) {
                return item.isSelected();
            }
        }
        return false;
    }

    /**
     * True only when every include-link-to-pay item is selected and the first financing item is
     * selected as well. With link-to-pay and financing both selected the result is true. With
     * link-to-pay unselected it is false whatever financing holds. With no financing item it is
     * false.
     */
    public boolean isCheckedFinancing() {
        for (OptionMailItem item : mItems) {
            if (item.isTypeIncludeLinkToPay()) {
                if (item.isSelected()) continue;
                else return false;
            }
        }

        for (OptionMailItem item : mItems) {
            if (item.isTypeFinancing()) {
                return item.isSelected();
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public interface IItemClickListener {
        void onClick(int position, OptionMailItem item);
    }

    public class OptionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option)
        TextView tv_option;

        @BindView(R.id.tv_description)
        TextView tv_description;

        @BindView(R.id.checkBoxOptionMail)
        AppCompatCheckBox checkBoxOptionMail;

        OptionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
