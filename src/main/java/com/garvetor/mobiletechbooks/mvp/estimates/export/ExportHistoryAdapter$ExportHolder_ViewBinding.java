/*
 * Looks up the six text views of an export history row by id and assigns them to the holder's
 * fields; unbind clears those fields. No click listeners are set, so unbinding only nulls fields.
 * A second unbind throws IllegalStateException.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.export;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;

public class ExportHistoryAdapter$ExportHolder_ViewBinding implements Unbinder {
    private ExportHistoryAdapter.ExportHolder target;

    @UiThread
    public ExportHistoryAdapter$ExportHolder_ViewBinding(ExportHistoryAdapter.ExportHolder target, View source) {
        this.target = target;

        // Each id must exist in the row layout, or findRequiredViewAsType throws with the field
        // name in its message; note that the field mDataTimeView is bound to tvDataTime.
        target.mDataTimeView = Utils.findRequiredViewAsType(source, R.id.tvDataTime, "field 'mDataTimeView'", TextView.class);
        target.mExporterView = Utils.findRequiredViewAsType(source, R.id.tvExporter, "field 'mExporterView'", TextView.class);
        target.mRecipientView = Utils.findRequiredViewAsType(source, R.id.tvRecipient, "field 'mRecipientView'", TextView.class);
        target.mStatusView = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mStatusView'", TextView.class);
        target.mDetailView = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'mDetailView'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExportHistoryAdapter.ExportHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind hit the guard above.
        this.target = null;

        target.mDataTimeView = null;
        target.mExporterView = null;
        target.mRecipientView = null;
        target.mStatusView = null;
        target.mDetailView = null;
        target.tvTitle = null;
    }
}
