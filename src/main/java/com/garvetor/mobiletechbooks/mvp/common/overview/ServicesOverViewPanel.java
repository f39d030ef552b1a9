/*
 * Shows one service's name, a prefixed total and a list of panel names in a horizontal layout. Its
 * three child view fields must be filled by the binding class before any setter is called, because
 * every setter dereferences one of them.
 */
package com.garvetor.mobiletechbooks.mvp.common.overview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.editText.PrefixTextView;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class ServicesOverViewPanel extends LinearLayout {

    @BindView(R.id.service_name)
    public TextView tvServiceName;
    @BindView(R.id.service_total)
    public PrefixTextView ptvServiceTotal;
    @BindView(R.id.panel_name_list)
    public TextView tvPanelNames;

    protected ServicesOverViewPanel() {
        super(null);
    }

    public void setPrefix(String prefix) {
        ptvServiceTotal.setPrefix(prefix);
    }

    public void setName(String name) {
        tvServiceName.setText(name);
    }

    /**
     * A negative total, e.g. -1, hides the total view but still sets its text; only totals of zero
     * or more switch the panel names to two lines.
     */
    public void setServiceTotal(double serviceTotal) {
        ptvServiceTotal.setVisibility(serviceTotal < 0 ? GONE : VISIBLE);
        ptvServiceTotal.setTextWithPrefix(CommonUtil.double2Str(serviceTotal));
        if (serviceTotal >= 0) {
            tvPanelNames.setLines(2);
        }
    }

    public void setPanelNames(String panelNames) {
        tvPanelNames.setText(panelNames);
    }
}
