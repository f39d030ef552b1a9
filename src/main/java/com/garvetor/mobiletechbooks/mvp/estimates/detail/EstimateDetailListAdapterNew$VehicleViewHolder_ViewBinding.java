/*
 * Wires a VehicleViewHolder to its inflated item view. The constructor looks up each required
 * child view by id and stores it on the holder, cast to the field's type. It then reads one
 * dimension and one string from the view's resources. unbind releases the view references and
 * detaches from the holder, and may be called only once per instance. The holder relies on these
 * fields before it binds any data, so construction must finish first.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.customview.changeui.ApproveView;
import com.garvetor.mobiletechbooks.customview.expandableview.ExpandableLinearLayout;

public class EstimateDetailListAdapterNew$VehicleViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, which is also how a second unbind is
     * detected.
     */
    private EstimateDetailListAdapterNew.VehicleViewHolder target;

    /**
     * Must run on the main thread. If an id is missing from the layout, or its view has another
     * type, the lookup fails at once and names the quoted field in the error. A layout change
     * therefore shows up here rather than as a later null.
     */
    @UiThread
    public EstimateDetailListAdapterNew$VehicleViewHolder_ViewBinding(EstimateDetailListAdapterNew.VehicleViewHolder target,
            View source) {
        this.target = target;

        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", AppCompatTextView.class);
        target.ivVehicle = Utils.findRequiredViewAsType(source, R.id.ivVehicle, "field 'ivVehicle'", AppCompatImageView.class);
        target.tvVehicleInfo = Utils.findRequiredViewAsType(source, R.id.tvVehicleInfo, "field 'tvVehicleInfo'", AppCompatTextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", AppCompatTextView.class);
        target.tvVinNumber = Utils.findRequiredViewAsType(source, R.id.tvVinNumber, "field 'tvVinNumber'", AppCompatTextView.class);
        target.tvStockRO = Utils.findRequiredViewAsType(source, R.id.tvStockRO, "field 'tvStockRO'", AppCompatTextView.class);
        target.approveView = Utils.findRequiredViewAsType(source, R.id.approveView, "field 'approveView'", ApproveView.class);
        target.cbChooseVehicle = Utils.findRequiredViewAsType(source, R.id.cbChooseVehicle, "field 'cbChooseVehicle'", AppCompatCheckBox.class);
        target.viewHeader = Utils.findRequiredViewAsType(source, R.id.viewHeader, "field 'viewHeader'", ConstraintLayout.class);
        target.llBody = Utils.findRequiredViewAsType(source, R.id.llBody, "field 'llBody'", LinearLayout.class);
        target.rcvServices = Utils.findRequiredViewAsType(source, R.id.rcvServices, "field 'rcvServices'", RecyclerView.class);
        target.rcvPhoto = Utils.findRequiredViewAsType(source, R.id.rcvPhoto, "field 'rcvPhoto'", RecyclerView.class);
        target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rlPhoto, "field 'rlPhoto'", RelativeLayout.class);
        // splitView2 is looked up without a cast because the holder declares it as a plain View.
        target.splitView2 = Utils.findRequiredView(source, R.id.splitView2, "field 'splitView2'");
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", AppCompatTextView.class);
        target.expandableView = Utils.findRequiredViewAsType(source, R.id.expandableView, "field 'expandableView'", ExpandableLinearLayout.class);
        target.ibExpand = Utils.findRequiredViewAsType(source, R.id.ibExpand, "field 'ibExpand'", AppCompatImageButton.class);
        target.flAddService = Utils.findRequiredViewAsType(source, R.id.flAddService, "field 'flAddService'", FrameLayout.class);
        target.flAddPhoto = Utils.findRequiredViewAsType(source, R.id.flAddPhoto, "field 'flAddPhoto'", FrameLayout.class);
        // The layout id acb_add_photo and the field name acbPhoto differ, so renaming either side
        // must keep this mapping.
        target.acbPhoto = Utils.findRequiredViewAsType(source, R.id.acb_add_photo, "field 'acbPhoto'", TextView.class);

        // Resources come from the source view's context, so values resolve for that view's current
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize converts the dimension to whole pixels; the holder uses it as the
        // top margin of the first card.
        target.marginDefault = res.getDimensionPixelSize(R.dimen.margin_default);
        target.mTextService = res.getString(R.string.services);
    }

    @Override
    @CallSuper
    public void unbind() {
        EstimateDetailListAdapterNew.VehicleViewHolder target = this.target;
        // Reading and nulling the target first makes a repeated unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared; marginDefault and mTextService keep their values on
        // the holder.
        target.tvIndex = null;
        target.tvPrice = null;
        target.ivVehicle = null;
        target.tvVehicleInfo = null;
        target.tvService = null;
        target.tvVinNumber = null;
        target.tvStockRO = null;
        target.approveView = null;
        target.cbChooseVehicle = null;
        target.viewHeader = null;
        target.llBody = null;
        target.rcvServices = null;
        target.rcvPhoto = null;
        target.rlPhoto = null;
        target.splitView2 = null;
        target.tvYear = null;
        target.expandableView = null;
        target.ibExpand = null;
        target.flAddService = null;
        target.flAddPhoto = null;
        target.acbPhoto = null;
    }
}
