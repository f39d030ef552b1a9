/*
 * Holds the PaintBody being edited and writes it back through PreferManager after changes.
 * fetchData loads it on an IO thread, merges the stored panels into the vehicle's standard panel
 * list by case-insensitive name, and hands the result to the view on the main thread. removePanel,
 * updateRates, save, getPricing, setPricing and setAmount use the paintBody field directly, so
 * fetchData or getPaintBody must have filled it first.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.list;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.pricing.Pricing;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBodyPanel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaintBodyPresenter extends BaseIPresenter<ServiceModel, PaintBodyContract.View>
    implements PaintBodyContract.Presenter {

  /**
   * Assigned by fetchData or loaded on demand by getPaintBody; the list fragment reads the same
   * object through getPaintBody.
   */
  private PaintBody paintBody;

  @Inject public PaintBodyPresenter(ApiManager apiManager, PreferManager preferManager) {
    super(apiManager, preferManager);
  }

  @Override public void onAttachView(PaintBodyContract.View view) {
    super.onAttachView(view);
  }

  @Override public void start() {

  }

  /**
   * Returns a view whose callbacks all do nothing.
   */
  @Override public PaintBodyContract.View createDummyView() {
    return new PaintBodyContract.View() {
      @Override public void onFetchDataDone(PaintBody paintBody, boolean isRefresh) {
      }

      @Override public void hideLoading() {

      }

      @Override public void handleExpiredSession(String message) {

      }
    };
  }

  @Override public void fetchData(@NonNull Context context, boolean isRefresh) {
    // The loading and merging run inside fromCallable, so subscribeOn moves them to the IO
    // scheduler while observeOn delivers the result on the main thread.
    addSubscription(Observable.fromCallable(() -> {
      List<PaintBodyPanel> panelListByService =
          VehicleUtils.getPanelListByService(context, mPreferManager.getVehicleType(),
              ServiceType.PAINT_BODY);
      paintBody = mPreferManager.getServicePaint();
      // apply the default rates when nothing has been saved yet
      if (!paintBody.isHasData()) {
        Pricing defaultPricing = mPreferManager.getDefaultPricing();
        paintBody.setLaborRatePaint(defaultPricing.getLaborRatePaint());
        paintBody.setLaborRatePaintBody(defaultPricing.getLaborRatePaintBody());
        paintBody.setLaborRatePaintMaterials(defaultPricing.getLaborRatePaintMaterials());
        // Saved at once so later reads of the stored service see the default rates.
        mPreferManager.setServicePaint(paintBody);
      }

      // Each stored panel is matched against the standard list by name, ignoring case; a match
      // copies the stored data into the standard entry, otherwise the panel is appended as custom.
      // For example, stored "hood" fills standard "Hood", while stored "Spoiler" is appended.
      List<PaintBodyPanel> panels = paintBody.getPanels();
      for (int i = 0; i < panels.size(); i++) {
        PaintBodyPanel panel = panels.get(i);
        boolean isCustom = true;
        for (PaintBodyPanel panelData : panelListByService) {
          // Standard entries with a null name are skipped, and a stored panel with a null name
          // matches nothing and becomes custom.
          if (panelData.getName() != null && panelData.getName().equalsIgnoreCase(panel.getName())) {
            panelData.mappingData(panel);
            isCustom = false;
            break;
          }
        }
        if (isCustom) {
          // set full name = name
          panel.setFullName(panel.getName());
          panel.setType(PaintBodyPanel.PaintBodyPanelType.CUSTOM.toString());
          panelListByService.add(panel);
        }
      }

      // The merged list replaces the stored one, so standard panels without saved data are listed
      // too.
      paintBody.setPanels(panelListByService);
      return paintBody;
    })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(paintBody -> {
          getView().onFetchDataDone(paintBody, isRefresh);
        }, Throwable::printStackTrace));
  }

  /**
   * Looks up the stored panel by name, removes it and subtracts its amount from the total before
   * saving; a total of 300 minus a 120 panel leaves 180. Returns false when no panel has that name
   * or the list is empty.
   */
  public boolean removePanel(Panel panel) {
    Panel panelItem = paintBody.getPaintBodyPanels(panel.getName());
    if (panelItem != null && !paintBody.getPanels().isEmpty()) {
      paintBody.getPanels().remove(panelItem);
      double currentTotalAmount = paintBody.getAmount();
      paintBody.setAmount(currentTotalAmount - panelItem.getAmount());
      mPreferManager.setServicePaint(paintBody);
      return true;
    }

    return false;
  }

  public String getCurrency(Context context) {
    return mPreferManager.getClientCurrencyUnit(context);
  }

  void updateRates(Context context, double paintRate, double bodyRate,
      double materialRate) {
    // Recalculates the amounts with the new rates before the whole PaintBody is saved.
    paintBody.calculateAmount(context, paintRate, bodyRate, materialRate);
    mPreferManager.setServicePaint(paintBody);
  }

  public PaintBody getPaintBody() {
    if(paintBody == null) {
      paintBody = mPreferManager.getServicePaint();
    }

    return paintBody;
  }

  @Override public void save() {
    List<PaintBodyPanel> paintBodyPanelList = paintBody.getPanels();
    // The index moves only when a panel is kept, because remove(i) shifts the next panel into
    // position i; [A damaged, B undamaged, C damaged] keeps A, removes B at 1, then checks C at 1.
    for (int i = 0; i < paintBodyPanelList.size(); ) {
      PaintBodyPanel panel = paintBodyPanelList.get(i);
      if (!panel.hasDamage() || TextUtils.isEmpty(panel.getName())) {
        paintBodyPanelList.remove(i);
      } else {
        panel.setDamaged(true);
        i++;
      }
    }
    mPreferManager.setServicePaint(paintBody);
  }

  @Override public void clearData() {
    mPreferManager.clearPaintBody();
  }

  @Override public int getPricing() {
    return paintBody.getPricing();
  }

  /**
   * Changes only the in-memory model; it reaches storage on the next save or setAmount.
   */
  @Override public void setPricing(int pricing) {
    paintBody.setPricing(pricing);
  }

  @Override public void setAmount(double value) {
    paintBody.setAmount(value);
    mPreferManager.setServicePaint(paintBody);
  }
}
