/*
 * Base presenter for detail screens whose detail type E carries vehicles, a client, tax and
 * pricing. getRequiredFields merges incoming IV rules into the company rules held in mRules. It
 * then checks each vehicle, the signature and the purchase order against those rules and returns
 * the localized labels of the fields still missing. updateDetailWithClient reads a chosen Client
 * from a result Intent on an io thread and builds Pricing from it. It applies that pricing to the
 * detail, recomputes invoice amounts, and then notifies the view on the main thread.
 */
package com.garvetor.mobiletechbooks.mvp.common.fragment.detail;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.EstimateClient;
import com.garvetor.mobiletechbooks.model.InvoiceDetail;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.model.common.estwoindetail.BaseESTWOIVDetail;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.rules.DateOfLossRule;
import com.garvetor.mobiletechbooks.model.rules.IVRules;
import com.garvetor.mobiletechbooks.model.rules.PurchaseOrderRule;
import com.garvetor.mobiletechbooks.model.rules.Rules;
import com.garvetor.mobiletechbooks.model.rules.SeverityRule;
import com.garvetor.mobiletechbooks.model.rules.SignatureRule;
import com.garvetor.mobiletechbooks.model.rules.StockRule;
import com.garvetor.mobiletechbooks.model.rules.VinRule;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstall;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallPanel;
import com.garvetor.mobiletechbooks.model.services.removeandinstall.RemoveInstallPanelItem;
import com.garvetor.mobiletechbooks.mvp.common.ESTWOIVModel;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseDetailESTWOIVPresenter<E extends BaseESTWOIVDetail, View extends BaseDetailESTWOIVContract.BaseDetailESTWOIVView<E>, Model extends ESTWOIVModel>
    extends BaseIPresenter<Model, View> implements BaseDetailESTWOIVContract.BaseDetailESTWOIVPresenter<E> {

  /**
   * Company rules read from the model at construction; getRequiredFields changes this object in
   * place, so merged remote rules stay in effect for later calls on the same presenter.
   */
  private Rules mRules;

  public BaseDetailESTWOIVPresenter(Model model) {
    super(model);
    mRules = getModel().getCompanyRules();
  }

  public LinkedHashSet<String> getRequiredFields(Rules rules, boolean isAssignService, List<Vehicle> vehicles, String signature, String po, boolean isSkipSign) {
    // Remote rules are merged only when the detail is being assigned services; otherwise mRules is
    // used as is.
    if (rules != null && isAssignService) {
      IVRules remoteIVRules = rules.getIvRules();
      IVRules localIVRules = mRules.getIvRules();
      // Inactive remote rules, or remote rules without IV rules, leave mRules unchanged.
      if (remoteIVRules != null && rules.getIsActive()) {
        // With no local IV rules the remote set is adopted whole; otherwise each non-null remote
        // rule replaces its local one. For example, a remote set lacking a VIN rule keeps the
        // local VIN rule.
        if (localIVRules == null) {
          mRules.setIVRules(remoteIVRules);
        } else {
          StockRule stockRule = remoteIVRules.getStockRule();
          SeverityRule severityRule = remoteIVRules.getSeverityRule();
          VinRule vinRule = remoteIVRules.getVinRule();
          SignatureRule signatureRule = remoteIVRules.getSignatureRule();
          DateOfLossRule dateOfLossRule = remoteIVRules.getDateOfLossRule();
          PurchaseOrderRule purchaseOrderRule = remoteIVRules.getPurchaseOrderRule();

          if (stockRule != null) {
            mRules.getIvRules().setStockRule(stockRule);
          }
          if (severityRule != null) {
            mRules.getIvRules().setSeverityRule(severityRule);
          }
          if (vinRule != null) {
            mRules.getIvRules().setVinRule(vinRule);
          }
          if (signatureRule != null) {
            mRules.getIvRules().setSignatureRule(signatureRule);
          }
          if (dateOfLossRule != null) {
            mRules.getIvRules().setDateOfLossRule(dateOfLossRule);
          }
          if (purchaseOrderRule != null) {
            mRules.getIvRules().setPurchaseOrderRule(purchaseOrderRule);
          }
        }
      }
    }
    // The LinkedHashSet keeps first-seen order and drops duplicates, so two vehicles both missing
    // a VIN add a single VIN label.
    LinkedHashSet<String> rows = new LinkedHashSet<>();
    // Labels are resource strings, so without a context an empty set is returned.
    if (getContext() != null) {
      if (vehicles != null) {
        for (Vehicle vehicle : vehicles) {
          String vehicleStock = vehicle.getStock();
          String vin = vehicle.getVin();
          // Each vehicle must carry check-in data with both vehicle and insurance parts, since
          // these chains are dereferenced directly.
          String severity = vehicle.getCheckIn().getVehicle().getSeverity();
          Date dateOfLoss = vehicle.getCheckIn().getInsurance().getDateOfLoss();

          if (VehicleUtils.requiredStock(isAssignService, vehicleStock, mRules)) {
            rows.add(getContext().getString(R.string.vehicle_stock));
          }
          if (VehicleUtils.requiredVIN(isAssignService, vin, mRules)) {
            rows.add(getContext().getString(R.string.vin_cap));
          }
          if (VehicleUtils.requiredSeverity(isAssignService, severity, mRules)) {
            rows.add(getContext().getString(R.string.vehicle_severity));
          }
          if (VehicleUtils.requiredDateOfLoss(isAssignService, dateOfLoss, mRules)) {
            rows.add(getContext().getString(R.string.date_of_loss));
          }
        }
      }
      // Signature and purchase order are checked once per detail, not per vehicle. isSkipSign
      // suppresses the signature row, and the purchase-order row also requires isAssignService.
      if (!isSkipSign && VehicleUtils.requiredSignature(isAssignService, signature, mRules)) {
        rows.add(getContext().getString(R.string.signature));
      }

      if (isAssignService && VehicleUtils.requiredPurchaseOrder(po, mRules)) {
        rows.add(getContext().getString(R.string.po));
      }
    }
    return rows;
  }

  @Override
  public void onAttachView(View view) {
    super.onAttachView(view);
  }

  public int getLimitedVehicle() {
    return getModel().getLimitedVehicle();
  }

  @Override
  public void updateDetailWithClient(@NonNull Context context, Intent data, E detail) {
    // This showLoading is matched by hideLoading in both the success and the error callbacks.
    getView().showLoading();
    // The callable changes detail directly off the main thread, and the view is told only after it
    // completes.
    addSubscription(Observable.fromCallable(() -> {
      // With no result intent the callable returns false, yet the success callback still runs
      // because it ignores the value.
      if (data == null) {
        return false;
      }
      Client client = (Client) data.getSerializableExtra("CLIENT_RETURN_KEY");
      detail.setClient(new EstimateClient(client));

      // Pricing comes from the chosen client plus the company's secondary tax, and it is stored as
      // the model's default before being applied below.
      Pricing pricing = new Pricing(client, getModel().getCompanyFromLocal().getSecondaryTax());
      getModel().setDefaultPricing(pricing);

      // Only invoice details get stored amounts recomputed; other detail types just receive the
      // new client and pricing.
      if (detail instanceof InvoiceDetail) {
        for (Vehicle vehicle : detail.getVehicles()) {
          PaintBody paintBody = vehicle.getPaintBody();
          if (paintBody != null) {
            paintBody.calculateAmount(context,
                pricing.getLaborRatePaint(),
                pricing.getLaborRatePaintBody(),
                pricing.getLaborRatePaintMaterials());
          }
        }
        // A zero or negative remove-and-install labor rate leaves the vehicles' remove-and-install
        // data untouched.
        double rate = pricing.getLaborRateRI();
        if (rate > 0.0) {
          for (Vehicle vehicle : detail.getVehicles()) {
            RemoveInstall removeInstall = vehicle.getRemoveInstall();
            removeInstall.setLaborRate(rate);
            // Only labor-priced panels are recomputed, each item as rate times hours. For example,
            // a rate of 50.0 and 1.5 hours gives 75.0.
            if (removeInstall.getRiPricing() == PricingType.RI_LABOR.getCode()) {
              for (RemoveInstallPanel panel : removeInstall.getPanels()) {
                if (panel.getItems() != null && panel.getItems().size() > 0) {
                  for (RemoveInstallPanelItem item : panel.getItems()) {
                    item.setAmount(removeInstall.getLaborRate() * item.getHour());
                  }
                }
              }
            }
          }
        }
        // Tax settings are copied from pricing only when the invoice has none of its own: a zero
        // rate with neither labor nor parts taxed.
        if (detail.getTax() == 0.0 && !detail.isTaxLabor() && !detail.isTaxParts()) {
          detail.setTax(pricing.getTax());
          detail.setTaxParts(pricing.isTaxParts());
          detail.setTaxLabor(pricing.isTaxLabor());
        }

        for (Vehicle vehicle : detail.getVehicles()) {
          // A PDR entry without data takes the client's flat rate, and the vehicle total is reset
          // to its origin total.
          if (vehicle.getPdr() != null && !vehicle.getPdr().isHasData()) {
            vehicle.getPdr().setFlatRate(pricing.getFlatRate());
            vehicle.setTotal(vehicle.getOriginTotal());
          }
        }
      }
      detail.setPricing(pricing);
      return true;
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
      getView().hideLoading();
      getView().onUpdateDetailWithClientSuccess();
    }, throwable -> {
      getView().hideLoading();
      throwable.printStackTrace();
    }));
  }
}
