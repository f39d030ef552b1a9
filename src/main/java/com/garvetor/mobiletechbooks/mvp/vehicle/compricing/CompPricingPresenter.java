/*
 * Presenter that keeps a list of comparative pricing rows and a labor rate for the stored vehicle,
 * and passes API results on to its view. start() seeds the list with one blank row and chooses the
 * labor rate. requestComparePricing rebuilds the list from the server response.
 * onOptionCheckedChanged changes the hours on rows whose panel a toggled row affects.
 * requestNADAInfo forwards a single value, or an error, to the view.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.compricing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiCallback;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.response.comparePricing.GetComparePricingResponse;
import com.garvetor.mobiletechbooks.interactor.api.response.comparePricing.GetNADAInfoResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.ComparePricing;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CompPricingPresenter extends BaseIPresenter<ServiceModel, CompPricingContract.View>
    implements CompPricingContract.Presenter {

  /**
   * After start or a failed request, index 0 holds a blank ComparePricing row. A successful
   * request with no comparative rows leaves the list empty.
   */
  private List<ComparePricing> mComparePricingList = new ArrayList<>();
  private double mLaborRate;

  @Inject public CompPricingPresenter(ApiManager apiManager, PreferManager preferManager) {
    super(apiManager, preferManager);
  }

  /**
   * A view whose callbacks all do nothing.
   */
  @Override public CompPricingContract.View createDummyView() {
    return new CompPricingContract.View() {
      @Override public void hideLoading() {

      }

      @Override public void showLoading() {
      }

      @Override public void requestComparePricingSuccess() {

      }

      @Override public void requestError(RestError error) {

      }

      @Override public void requestNADAInfoSuccess(double value) {

      }

      @Override public void requestNADAInfoError() {

      }

      @Override public void handleExpiredSession(String message) {

      }
    };
  }

  /**
   * This appends without clearing, so calling it twice leaves two blank rows. The labor rate comes
   * from the vehicle's remove/install rate if it is positive, else the company rate if positive,
   * else 50.0. For example, a vehicle rate of 0 and a company rate of 65 give 65.
   */
  public void start() {
    mComparePricingList.add(new ComparePricing());
    if (mPreferManager.getVehicleFromLocal()
        .getPricing()
        .getRemoveInstallPricing()
        .getLaborRateRI() > 0) {
      mLaborRate = mPreferManager.getVehicleFromLocal()
          .getPricing()
          .getRemoveInstallPricing()
          .getLaborRateRI();
    } else if (mPreferManager.getCompanyData().getLaborRate() > 0) {
      mLaborRate = mPreferManager.getCompanyData().getLaborRate();
    } else {
      mLaborRate = 50.0;
    }
  }

  public double getLaborRate() {
    return mLaborRate;
  }

  public List<ComparePricing> getComparePricingList() {
    // Recreates the list if it has become null, so callers always get a non-null list.
    if (mComparePricingList == null) {
      mComparePricingList = new ArrayList<>();
    }
    return mComparePricingList;
  }

  public void requestComparePricing(@NonNull final Context context) {
    getView().showLoading();
    Vehicle vehicle = mPreferManager.getVehicleInfo();

    addSubscription(mApiManager.comparePricing(mPreferManager.getToken(), vehicle.getYear(),
        vehicle.getMake(), vehicle.getModel(), new ApiCallback<GetComparePricingResponse>() {
          @Override public void success(GetComparePricingResponse model) {
            // Clearing first keeps repeated requests from piling up rows.
            getComparePricingList().clear();
            List<ComparePricing> comparative = model.getData().getComparative();
            if (comparative != null && !comparative.isEmpty()) {
              // The blank row goes first, so server rows start at position 1. setupFormatData
              // receives the whole list, blank row included.
              getComparePricingList().add(new ComparePricing());
              getComparePricingList().addAll(model.getData().getComparative());
              ComparePricing.setupFormatData(context, getComparePricingList());
            }

            // Success is reported even when no comparative rows arrived.
            getView().requestComparePricingSuccess();
            getView().hideLoading();
          }

          @Override public void failure(RestError exception) {
            // On failure the list is reset to a single blank row.
            getComparePricingList().clear();
            getComparePricingList().add(new ComparePricing());
            getView().requestError(exception);
            getView().hideLoading();
          }
        }));
  }

  /**
   * adapterPosition indexes the list directly. For each panel name the item affects, only the
   * first row whose panel matches, ignoring case, is adjusted by the item's affected-panel hours.
   * For example, with 1.5 hours and a "Hood" row at 2.0, checking gives 3.5 and unchecking brings
   * it back to 2.0. The checked flag is set only when some name matches.
   */
  public void onOptionCheckedChanged(int adapterPosition, boolean isChecked) {
    ComparePricing comparePricingItem = getComparePricingList().get(adapterPosition);
    List<String> checkedPanels = comparePricingItem.getEffectedPanel().getEffectedPanels();
    for (String checkedPanel : checkedPanels) {
      List<ComparePricing> comparePricingList = getComparePricingList();
      for (ComparePricing comparePricing : comparePricingList) {
        if (checkedPanel.equalsIgnoreCase(comparePricing.getPanel())) {
          if (isChecked) {
            comparePricing.setHours(
                comparePricing.getHours() + comparePricingItem.getEffectedPanel().getHours());
          } else {
            comparePricing.setHours(
                comparePricing.getHours() - comparePricingItem.getEffectedPanel().getHours());
          }
          comparePricingItem.getEffectedPanel().setChecked(isChecked);
          break;
        }
      }
    }
  }

  /**
   * Unlike requestComparePricing, this shows no loading indicator.
   */
  public void requestNADAInfo(String vin) {

    addSubscription(mApiManager.getNADAInfo(vin, new ApiCallback<GetNADAInfoResponse>() {
      @Override public void success(GetNADAInfoResponse model) {
        double value = model.getData().getValue();
        getView().requestNADAInfoSuccess(value);
      }

      @Override public void failure(RestError exception) {
        getView().requestNADAInfoError();
      }
    }));
  }
}
