/*
 * Shows a modal list of duplicate-VIN records. The caller constructs the dialog with a currency
 * unit and then calls showListDuplicateVin, which shows the dialog and attaches a
 * DuplicateVinAdapter. The OK button is the only way to close it.
 */
package com.garvetor.mobiletechbooks.mvp.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.DuplicateVin;

import java.util.List;

public class DuplicateVinDialog extends AlertDialog {
    private RecyclerView rcvDuplicateVin;
    /**
     * Passed to each new adapter to format totals.
     */
    private String mCurrencyUnit;

    public DuplicateVinDialog(Context context, String currencyUnit) {
        super(context);
        mCurrencyUnit = currencyUnit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Transparent window background so only the layout's own shape is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.dialog_duplicate_vin);
        // Back press and outside touches do not close the dialog, so only btnOK dismisses it.
        setCancelable(false);
        findViewById(R.id.btnOK).setOnClickListener(v -> dismiss());

        // Set only when onCreate runs, which happens the first time the dialog is shown.
        rcvDuplicateVin = findViewById(R.id.rcvDuplicateVin);
    }

    public void showListDuplicateVin(List<DuplicateVin> items) {
        // show must come first, because it triggers onCreate on the first call. Without it
        // rcvDuplicateVin would still be null at setAdapter.
        show();
        // A new adapter on every call replaces whatever list was shown before.
        rcvDuplicateVin.setAdapter(new DuplicateVinAdapter(getContext(), items, mCurrencyUnit));
    }
}
