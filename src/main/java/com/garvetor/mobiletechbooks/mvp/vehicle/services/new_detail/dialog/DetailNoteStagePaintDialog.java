/*
 * Shows a fixed bottom-sheet list of stage numbers "1" to "4" under the stage paint correction
 * title. Tap handling is not overridden here, so taps are handled by the base bottom sheet.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.common.SelectionItem;
import com.garvetor.mobiletechbooks.model.properties.IBaseProperties;
import com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet.BottomSheetWithListItem;

import java.util.ArrayList;
import java.util.List;

public class DetailNoteStagePaintDialog extends BottomSheetWithListItem {

    public static DetailNoteStagePaintDialog newInstance() {

        return new DetailNoteStagePaintDialog();
    }

    @Override
    protected String getDialogTitleRes() {
        return getString(R.string.stage_paint_correction);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The items carry plain digit names and no id, so the chosen stage can only be read from
        // the name.
        IBaseProperties selectionItem1 = new SelectionItem();
        selectionItem1.setName("1");

        IBaseProperties selectionItem2 = new SelectionItem();
        selectionItem2.setName("2");

        IBaseProperties selectionItem3 = new SelectionItem();
        selectionItem3.setName("3");

        IBaseProperties selectionItem4= new SelectionItem();
        selectionItem4.setName("4");

        // The order in which items are added is the order they appear, so "1" is shown first.
        List<IBaseProperties> items = new ArrayList<>();
        items.add(selectionItem1);
        items.add(selectionItem2);
        items.add(selectionItem3);
        items.add(selectionItem4);

        setData(items);
    }
}
