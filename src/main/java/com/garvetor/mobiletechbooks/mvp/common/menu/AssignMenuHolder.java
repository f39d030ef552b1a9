/*
 * Binds one assign-user menu row as a checkbox that shows the user's name and color. Checkbox
 * changes are written back into the MenuItem before the row is reported to the listener.
 */
package com.garvetor.mobiletechbooks.mvp.common.menu;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.adapter.BaseViewHolder;
import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.MenuItem;

public class AssignMenuHolder extends BaseViewHolder<MenuItem, IBaseRcvListener<MenuItem>> {

    @BindView(R.id.nameTv)
    AppCompatCheckBox nameTv;

    public AssignMenuHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void onBindData(MenuItem item) {
        // The old listener is cleared first because setChecked fires it. On a recycled holder it
        // would still point at the previous item and flip that item's check state.
        nameTv.setOnCheckedChangeListener(null);
        nameTv.setChecked(item.isCheck());
        // Checked rows are drawn bold and unchecked ones normal. The same rule is repeated inside
        // the listener so the style follows user toggles.
        if (nameTv.isChecked())
            nameTv.setTypeface(Typeface.create(nameTv.getTypeface(), Typeface.BOLD));
        else
            nameTv.setTypeface(Typeface.create(nameTv.getTypeface(), Typeface.NORMAL));
        nameTv.setText(item.getSchedulingAssignUser().getName());
        // Tints the checkbox drawable with the assigned user's color, resolved through the
        // holder's context.
        nameTv.setCompoundDrawableTintList(ColorStateList.valueOf(item.getSchedulingAssignUser().getColor(getContext())));
        nameTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setCheck(isChecked);
            if (nameTv.isChecked())
                nameTv.setTypeface(Typeface.create(nameTv.getTypeface(), Typeface.BOLD));
            else
                nameTv.setTypeface(Typeface.create(nameTv.getTypeface(), Typeface.NORMAL));
            if (getListener() != null)
                getListener().onItemClick(item, getAdapterPosition());
        });
    }
}
