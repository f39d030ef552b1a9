/*
 * Shows a caller-supplied list of strings in a bottom sheet and reports the tapped entry.
 * newInstance stores the title and the strings in the fragment arguments. getDialogTitleRes and
 * onViewCreated read them back from there. onViewCreated wraps each string in a name-only
 * SelectionItem and passes the list to setData. A tap forwards the item to mBottomMenuListener
 * when one is set, then closes the sheet.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;
import com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet.BottomSheetWithListItem;

import java.util.ArrayList;
import java.util.List;

public class DetailFactorSelectionDialog extends BottomSheetWithListItem {

    /**
     * The values go into the arguments Bundle, which Android keeps across fragment recreation. The
     * two keys must match the ones read in getDialogTitleRes and onViewCreated.
     */
    public static DetailFactorSelectionDialog newInstance(String title, ArrayList<String> list) {
        Bundle args = new Bundle();
        args.putString("ext_dialog_title", title);
        args.putStringArrayList("ext_dialog_data", list);
        DetailFactorSelectionDialog fragment = new DetailFactorSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getDialogTitleRes() {
        if (getArguments() != null) {
            return getArguments().getString("ext_dialog_title");
        }
        // With no arguments the title is null.
        return null;
    }

    @Override
    public void onItemClick(ISelectionItemProperties item, int position) {
        if (mBottomMenuListener != null) {
            mBottomMenuListener.onItemSelected(item);
        }
        // The sheet closes even when no listener is attached.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArrayList<String> stringList = new ArrayList<>();

        if (getArguments() != null) {
            // This is null when the key is missing, which is why the null check follows.
            stringList = getArguments().getStringArrayList("ext_dialog_data");
        }

        List<IBaseProperties> items = new ArrayList<>();
        if (stringList != null) {
            stringList.forEach(item -> {
                // Only the name is set, so a receiver can identify the chosen entry only by its
                // text.
                IBaseProperties selectionItem = new SelectionItem();
                selectionItem.setName(item);
                items.add(selectionItem);
            });

        }

        // An empty list is passed when there are no arguments or no strings.
        setData(items);
    }
}
