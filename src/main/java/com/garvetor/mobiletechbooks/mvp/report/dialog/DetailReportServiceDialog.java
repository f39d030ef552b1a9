/*
 * Shows a dialog that lists the list, cost and profit totals for each part type in a recycler
 * view, with an OK text that closes it. The list and currency are held from construction and
 * handed to a PartReportDetailAdapter in initData. The layout is chosen from a resource flag.
 */
package com.garvetor.mobiletechbooks.mvp.report.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseDialog;

import java.util.List;

public class DetailReportServiceDialog extends BaseDialog {


    @BindView(R.id.rcv_part_detail)
    RecyclerView lv;
    private PartReportDetailAdapter adapter;
    private String currency;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private List<PartServiceDto> listPart;


    public DetailReportServiceDialog(@NonNull Context context,
                                     List<PartServiceDto> list, String currency) {
        super(context);
        this.listPart = list;
        this.currency = currency;
    }

    @Override
    public int getLayoutId() {
        // When R.bool.is_tablet is true the wider layout is used, and otherwise the phone layout.
        // Both layouts must contain rcv_part_detail and tv_ok for the required bindings to
        // succeed.
        boolean isTablet = getContext().getResources().getBoolean(R.bool.is_tablet);
        if (isTablet) {
            return R.layout.layout_dialog_report_service_detail;
        } else {
            return R.layout.layout_dialog_report_phone_service_detail;
        }
    }


    @Override
    protected void initData() {
        // A null listPart is allowed: the adapter then reports zero rows.
        adapter = new PartReportDetailAdapter(getContext(), listPart, currency);

        lv.setHasFixedSize(true);
        lv.setLayoutManager(new LinearLayoutManager(getContext()));
        lv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping OK only dismisses the dialog; nothing is reported back.
                dismiss();
            }
        });
    }
}
