/*
 * Shows a full-screen popup menu for one estimate, work order or invoice row: it redraws the row's
 * summary above the Email, Print, Delete and Invoice/Work-order actions. newInstance stores the
 * item and a permission level in the arguments. onCreateView inflates and binds the views.
 * onViewCreated reads the arguments back, greys out the actions the permission level forbids, and
 * fills the row according to the item's concrete type. Each action handler forwards to the
 * listener set through the base class, marks isClicked so the item stays selected, and dismisses
 * the dialog.
 */
package com.garvetor.mobiletechbooks.mvp.estimates.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.caches.images.ImageLoader;
import com.garvetor.mobiletechbooks.customview.circleimage.CircleImageView;
import com.garvetor.mobiletechbooks.customview.circleimage.CirclePlaceholder;
import com.garvetor.mobiletechbooks.model.BaseESTWOIV;
import com.garvetor.mobiletechbooks.model.InvoiceList;
import com.garvetor.mobiletechbooks.model.Permission;
import com.garvetor.mobiletechbooks.model.WorkOrderList;
import com.garvetor.mobiletechbooks.mvp.common.swipeitemmenu.SwipeLayout;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.DateUtils;

import java.util.Objects;

public class ESTWOIV3DMenuDialog extends Base3DMenuDialog {

    @BindView(R.id.swipeItem)
    SwipeLayout swipeLayout;

    @BindView(R.id.ivSelection)
    CheckBox ivPick;

    @BindView(R.id.tvEstimateName)
    TextView tvName;

    @BindView(R.id.tvEstimateInfo)
    TextView tvAllInfo;

    @BindView(R.id.llInfo)
    View llInfoView;
    @BindView(R.id.ivPO)
    View ivPOView;

    @BindView(R.id.llIcon)
    View llIconView;

    @BindView(R.id.ivSupplement)
    ImageView ivSupplement;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.ivSignature)
    ImageView ivSignature;
    @BindView(R.id.ivEmail)
    ImageView ivEmail;

    @BindView(R.id.tvByUser)
    TextView tvByUser;
    @BindView(R.id.tvVin)
    TextView tvVinView;
    @BindView(R.id.tvStock)
    TextView tvStockView;
    @BindView(R.id.tvDateCreated)
    TextView tvDateCreated;

    @BindView(R.id.tvEstimateTotal)
    TextView tvTotal;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tvEmail)
    AppCompatTextView tvEmail;
    @BindView(R.id.tvPrint)
    AppCompatTextView tvPrint;
    @BindView(R.id.tvDelete)
    AppCompatTextView tvDelete;
    @BindView(R.id.ivClientAvatar)
    CircleImageView ivClientAvatar;
    @BindView(R.id.tvInVoiceWorkOrder)
    AppCompatTextView tvInVoiceWorkOrder;

    /**
     * The item is stored as a Serializable so it survives the fragment being recreated from its
     * arguments. These keys must match the ones read in onViewCreated.
     */
    public static ESTWOIV3DMenuDialog newInstance(BaseESTWOIV baseESTWOIV, int permission) {
        Bundle args = new Bundle();
        args.putSerializable("ext_est", baseESTWOIV);
        args.putInt("ext_permission", permission);
        ESTWOIV3DMenuDialog dialog = new ESTWOIV3DMenuDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_est_popup_menu, container, false);
        // Binding here fills the @BindView fields that onViewCreated and the click handlers depend
        // on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int permission = 0;
        if (getArguments() != null) {
            mBaseESTWOIV = (BaseESTWOIV) getArguments().getSerializable("ext_est");
            permission = getArguments().getInt("ext_permission");
        }
        // Without arguments or an item, the method returns and the inflated layout stays
        // unpopulated.
        if (mBaseESTWOIV == null) {
            return;
        }

        //check permission
        if (permission <= Permission.STANDARD || permission == Permission.LIMITED_PERMISSION_V2) {
            // Inside this block Delete is always disabled. Levels below STANDARD, and
            // LIMITED_PERMISSION_V2, also lose Email and Invoice/Work order. Only
            // LIMITED_PERMISSION_V2 also loses Print. Levels that fail the outer test keep every
            // action enabled.
            @ColorInt int gray = ContextCompat.getColor(view.getContext(), R.color.gray);
            if (permission < Permission.STANDARD || permission == Permission.LIMITED_PERMISSION_V2) {
                // setEnabled(false) stops taps from reaching the @OnClick handler. The grey text
                // and grey icon only change how the action looks.
                tvEmail.setEnabled(false);
                tvEmail.setTextColor(gray);
                tvEmail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_email_gray_17dp, 0, 0, 0);
                tvInVoiceWorkOrder.setEnabled(false);
                tvInVoiceWorkOrder.setTextColor(gray);
                tvInVoiceWorkOrder.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invoice_gray_17dp, 0, 0, 0);
            }
            if (permission == Permission.LIMITED_PERMISSION_V2) {
                tvPrint.setEnabled(false);
                tvPrint.setTextColor(gray);
                tvPrint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_print_gray_17dp, 0, 0, 0);
            }
            tvDelete.setEnabled(false);
            tvDelete.setTextColor(gray);
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_delete_gray_17dp, 0, 0, 0);
        }

        //Normal init
        swipeLayout.setSwipeEnabled(false);
        // Swiping is disabled and the foreground removed, so the row shows as a static summary
        // rather than an interactive list item.
        swipeLayout.setForeground(null);
        tvName.setText(mBaseESTWOIV.getClient().getName());
        // The total is formatted with the currency symbol resolved from the item's currency code.
        tvTotal.setText(CommonUtil.formatAmountToString(mBaseESTWOIV.getTotal(), CommonUtil.getCurrencyUnitSymbol(getActivity(), mBaseESTWOIV.getCurrency())));

        tvAllInfo.setText(mBaseESTWOIV.showMakeModelCar());
        ivPick.setSelected(mBaseESTWOIV.isSelected());
        tvDateCreated.setText(DateUtils.formatDate(mBaseESTWOIV.getDateCreated()));

        // Date and total take the selected state from the item's status flag, so any
        // state-dependent styling in the layout reflects it.
        tvDateCreated.setSelected(mBaseESTWOIV.isStatus());
        tvTotal.setSelected(mBaseESTWOIV.isStatus());

        ivSupplement.setVisibility(mBaseESTWOIV.isHasSupplement() ? View.VISIBLE : View.GONE);
        ivPhoto.setVisibility(mBaseESTWOIV.isPhotos() ? View.VISIBLE : View.GONE);
        // The signature icon appears only when the signature string is non-empty.
        ivSignature.setVisibility(TextUtils.isEmpty(mBaseESTWOIV.getSignature()) ? View.GONE : View.VISIBLE);
        ivEmail.setVisibility(mBaseESTWOIV.isHasEmail() ? View.VISIBLE : View.GONE);
        ImageLoader.loadCircleImage(ivClientAvatar, new CirclePlaceholder(getContext(), mBaseESTWOIV.getClient().getName()), mBaseESTWOIV.getClient().getAvatarUrl());

        //showItem info
        String clientName = Objects.requireNonNull(getActivity()).getString(R.string.est_wo_iv_number_and_user_format, mBaseESTWOIV.getNumber(), "by ", mBaseESTWOIV.getClient().getName());
        // A work order shows VIN and stock lines and an assignee line in place of the icon row.
        // Its menu hides Email and Print and shows the Invoice/Work order action. Every other item
        // type hides the info lines and shows the icon row.
        if (mBaseESTWOIV instanceof WorkOrderList) {
            WorkOrderList workOrderList = (WorkOrderList) mBaseESTWOIV;
            String vinLastEightDigits = workOrderList.getVinLastEightDigits();
            String textVin = getActivity().getString(R.string.vin_code, vinLastEightDigits);
            final String roNumber = mBaseESTWOIV.getVehicle().getStock();
            String textRo = getActivity().getString(R.string.stock_ro, roNumber);
            tvVinView.setText(textVin);
            tvStockView.setText(textRo);

            // INVISIBLE rather than GONE keeps the line's space, so the row does not shift when a
            // VIN or stock value is empty.
            tvVinView.setVisibility(TextUtils.isEmpty(vinLastEightDigits) ? View.INVISIBLE : View.VISIBLE);
            tvStockView.setVisibility(TextUtils.isEmpty(roNumber) ? View.INVISIBLE : View.VISIBLE);

            // This replaces the "by" line built from the client name with a "to" line that shows
            // the work order's assignment status.
            clientName = getActivity().getString(R.string.est_wo_iv_number_and_user_format, mBaseESTWOIV.getNumber(), "to ", workOrderList.getAssignedStatus(getActivity()));
            // The assignee line is grey when checkAssignAllAmount holds and red otherwise.
            if (workOrderList.checkAssignAllAmount()) {
                tvByUser.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_opacity50));
            } else {
                tvByUser.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_opacity50));
            }
            llInfoView.setVisibility(View.VISIBLE);
            llIconView.setVisibility(View.GONE);

            tvInVoiceWorkOrder.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
            tvPrint.setVisibility(View.GONE);
        } else {
            llInfoView.setVisibility(View.GONE);
            llIconView.setVisibility(View.VISIBLE);
            ivSupplement.setVisibility(mBaseESTWOIV.isHasSupplement() ? View.VISIBLE : View.GONE);
            ivPhoto.setVisibility(mBaseESTWOIV.isPhotos() ? View.VISIBLE : View.GONE);
            ivSignature.setVisibility(TextUtils.isEmpty(mBaseESTWOIV.getSignature()) ? View.GONE : View.VISIBLE);
            // For invoices, the supplement icon is replaced by a payment icon that shows only when
            // the payment is paid. This overrides the supplement visibility set just above. The
            // purchase-order marker shows only when the invoice is flagged as a purchase order.
            if (mBaseESTWOIV instanceof InvoiceList) {
                ivSupplement.setImageResource(R.drawable.ic_payment);
                ivSupplement.setVisibility(((InvoiceList) mBaseESTWOIV).getPayment().isPaid() ? View.VISIBLE : View.GONE);

                final boolean isPO = ((InvoiceList) mBaseESTWOIV).isPurchaseOrder();
                ivPOView.setVisibility(!isPO ? View.GONE : View.VISIBLE);
            }
        }
        tvByUser.setText(clientName);
        // The selection checkbox is hidden here, whatever selected state was set on it earlier.
        ivPick.setVisibility(View.GONE);
    }

    /**
     * Email passes no item id, unlike Print and Invoice, so the listener must already know which
     * item the menu belongs to.
     */
    @OnClick(R.id.tvEmail)
    public void onEmail() {
        // isClicked becomes true only when a listener ran. A tap with no listener just dismisses,
        // and onDismiss then clears the item's selection.
        if (mOn3DListener != null) {
            mOn3DListener.on3DEmail();
            isClicked = true;
        }
        dismiss();
    }

    @OnClick(R.id.tvPrint)
    public void onPrint() {
        // Both the listener and the item must be present, because the item's id is forwarded.
        if (mOn3DListener != null && mBaseESTWOIV != null) {
            mOn3DListener.on3DPrint(mBaseESTWOIV.get_id());
            isClicked = true;
        }
        dismiss();
    }

    /**
     * Delete, like Email, passes no id, and it is reachable only when the permission check above
     * left it enabled.
     */
    @OnClick(R.id.tvDelete)
    public void onDelete() {
        if (mOn3DListener != null) {
            mOn3DListener.on3DDelete();
            isClicked = true;
        }
        dismiss();
    }

    @OnClick(R.id.tvInVoiceWorkOrder)
    public void onInVoiceWorkOrder() {
        // The same null rule as Print applies, because the id is sent to the listener's
        // onInVoiceWorkOrder.
        if (mOn3DListener != null && mBaseESTWOIV != null) {
            mOn3DListener.onInVoiceWorkOrder(mBaseESTWOIV.get_id());
            isClicked = true;
        }
        dismiss();
    }

    /**
     * Close never sets isClicked, so the base class's onDismiss clears the item's selected state.
     */
    @OnClick(R.id.tvClose)
    public void onClose() {
        dismiss();
    }
}
