/*
 * Shows one document, either an estimate or a work order, as a name line plus a row of up to three
 * package-service icons. When there are more than three services, a count label for the rest
 * follows the icons. Each setter does one of two things. For a null detail it hides the whole
 * view. Otherwise it makes the view visible, records the document kind in mTypeDocument and
 * rebuilds the icon row. The icons come from the first vehicle's package services for an estimate,
 * or from the single vehicle's for a work order. The child views are bound during construction,
 * before any setter or disableView can use them.
 */
package com.garvetor.mobiletechbooks.customview.scheduling;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.model.EstimateDetail;
import com.garvetor.mobiletechbooks.model.WorkOrderDetail;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

public class DocumentView extends FrameLayout {

    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.clientPackageGroup)
    LinearLayoutCompat clientPackageGroup;
    @BindView(R.id.clientPackageGroupContent)
    LinearLayout clientPackageGroupContent;

    /**
     * The document kind last set: -1 until a setter gets non-null data, 1 after
     * setDataEstimateDocument and 2 after setDataWorkOrderDocument. A null argument hides the view
     * but leaves the previous value in place.
     */
    private int mTypeDocument = -1;

    public DocumentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children to this FrameLayout and
        // returns this view, so ButterKnife fills the three bound fields on this instance. A
        // missing id fails here rather than later in a setter.
        View view = inflate(context, R.layout.layout_document_view, this);
        ButterKnife.bind(view);
    }

    public int getDocumentType() {
        return mTypeDocument;
    }

    /**
     * Disables this layout and the name text, but only dims the icon row to half opacity instead
     * of disabling its children. This class has no matching method that reverses it.
     */
    public void disableView() {
        setEnabled(false);
        CommonUtil.toggleEnableDisableView(false, tvName);
        CommonUtil.setAlphaForMultipleView(0.5f, clientPackageGroupContent);
    }

    /**
     * Only vehicle 0 of the estimate supplies icons; later vehicles are ignored. If any step on
     * the way to its service list is null or empty, the package row is hidden while the name still
     * shows.
     */
    public void setDataEstimateDocument(EstimateDetail estimateDetail) {
        if (estimateDetail == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        mTypeDocument = 1;
        tvName.setText(getContext().getString(R.string.place_holder_estimate_name_document, estimateDetail.getNumber()));
        if (estimateDetail.getVehicles() != null && !estimateDetail.getVehicles().isEmpty() &&
                estimateDetail.getVehicles().get(0).getPackageVehicle() != null &&
                estimateDetail.getVehicles().get(0).getPackageVehicle().getServices() != null &&
                !estimateDetail.getVehicles().get(0).getPackageVehicle().getServices().isEmpty()) {
            clientPackageGroup.setVisibility(View.VISIBLE);
            // Clears the icons from an earlier call, so binding a second time does not append to
            // the old row.
            clientPackageGroupContent.removeAllViews();

            for (int index = 0; index < estimateDetail.getVehicles().get(0).getPackageVehicle().getServices().size(); index++) {
                String key = estimateDetail.getVehicles().get(0).getPackageVehicle().getServices().get(index).getName();
                // A service with an empty name gets no icon but still uses up an index and still
                // counts in the overflow total. For example, the names A, "", B, C show icons for
                // A and B, and size 4 gives remain = 1.
                if (!TextUtils.isEmpty(key)) {
                    ImageView imageView = new ImageView(getContext());

                    // Each icon is a normal_24dp square with a mini margin on all four sides.
                    // getDimensionPixelOffset truncates the scaled dimension to whole pixels.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            getContext().getResources().getDimensionPixelOffset(R.dimen.normal_24dp),
                            getContext().getResources().getDimensionPixelOffset(R.dimen.normal_24dp));

                    layoutParams.setMargins(getContext().getResources().getDimensionPixelOffset(R.dimen.mini),
                            getContext().getResources().getDimensionPixelOffset(R.dimen.mini),
                            getContext().getResources().getDimensionPixelOffset(R.dimen.mini),
                            getContext().getResources().getDimensionPixelOffset(R.dimen.mini));

                    CommonUtil.setPackageService(key, imageView, true);

                    imageView.setLayoutParams(layoutParams);

                    // Only the first three services get an icon
                    if (index < 3) {
                        clientPackageGroupContent.addView(imageView);
                    }
                }
            }

            // Overflow label: with 5 services, three icons show and remain is 5 - 3 = 2, which is
            // formatted into package_client_more.
            if (estimateDetail.getVehicles().get(0).getPackageVehicle().getServices().size() > 3) {
                int remain = estimateDetail.getVehicles().get(0).getPackageVehicle().getServices().size() - 3;
                String text = getContext().getString(R.string.package_client_more, remain);

                // Inflated with a null parent, so the item layout's root layout params are not
                // applied. The cast requires item_package_load_more's root to be a TextView, and
                // its padding is zeroed after inflation.
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_package_load_more, null, false);
                textView.setPadding(0, 0, 0, 0);
                textView.setText(text);
                clientPackageGroupContent.addView(textView);
            }

        } else {
            // Hides the package group, but any icons from an earlier call stay inside it, hidden
            // with it.
            clientPackageGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow as setDataEstimateDocument, but a work order has one vehicle rather than a list,
     * and the document kind becomes 2.
     */
    public void setDataWorkOrderDocument(WorkOrderDetail workOrderDetail) {
        if (workOrderDetail == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        mTypeDocument = 2;
        tvName.setText(getContext().getString(R.string.place_holder_work_order_name_document, workOrderDetail.getNumber()));
        if (workOrderDetail.getVehicle() != null &&
                workOrderDetail.getVehicle().getPackageVehicle() != null &&
                workOrderDetail.getVehicle().getPackageVehicle().getServices() != null &&
                !workOrderDetail.getVehicle().getPackageVehicle().getServices().isEmpty()) {
            clientPackageGroup.setVisibility(View.VISIBLE);
            clientPackageGroupContent.removeAllViews();

            for (int index = 0; index < workOrderDetail.getVehicle().getPackageVehicle().getServices().size(); index++) {
                String key = workOrderDetail.getVehicle().getPackageVehicle().getServices().get(index).getName();
                if (!TextUtils.isEmpty(key)) {
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            getContext().getResources().getDimensionPixelOffset(R.dimen.normal_24dp),
                            getContext().getResources().getDimensionPixelOffset(R.dimen.normal_24dp));

                    layoutParams.setMargins(getContext().getResources().getDimensionPixelOffset(R.dimen.mini),
                            getContext().getResources().getDimensionPixelOffset(R.dimen.mini),
                            getContext().getResources().getDimensionPixelOffset(R.dimen.mini),
                            getContext().getResources().getDimensionPixelOffset(R.dimen.mini));

                    CommonUtil.setPackageService(key, imageView, true);

                    imageView.setLayoutParams(layoutParams);

                    // Only the first three services get an icon
                    if (index < 3) {
                        clientPackageGroupContent.addView(imageView);
                    }
                }
            }

            if (workOrderDetail.getVehicle().getPackageVehicle().getServices().size() > 3) {
                int remain = workOrderDetail.getVehicle().getPackageVehicle().getServices().size() - 3;
                String text = getContext().getString(R.string.package_client_more, remain);

                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_package_load_more, null, false);
                textView.setPadding(0, 0, 0, 0);
                textView.setText(text);
                clientPackageGroupContent.addView(textView);
            }
        } else {
            clientPackageGroup.setVisibility(View.GONE);
        }
    }
}
