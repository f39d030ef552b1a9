/*
 * Keeps the glass service record that PreferManager stores and reports results to the
 * GlassContract view. Each editing method reads the Glass with getServiceGlass, changes its panel
 * list, repairs or amounts, and writes it back with setServiceGlass. Callers should therefore read
 * the record again rather than keep an older Glass between calls. fetchData merges the stored
 * panels into the vehicle's default glass panel list on a background thread. uploadImageToAWS and
 * updateGlassCertificate show the loading indicator, push a photo or post a certificate, then hide
 * it.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.glass;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.api.network.ApiCallback;
import com.garvetor.mobiletechbooks.interactor.api.network.exception.RestError;
import com.garvetor.mobiletechbooks.interactor.api.request.service.glass.GlassCertificateRequest;
import com.garvetor.mobiletechbooks.interactor.api.response.BaseResponse;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Panel;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.glass.Glass;
import com.garvetor.mobiletechbooks.model.services.glass.GlassPanel;
import com.garvetor.mobiletechbooks.model.services.glass.GlassRepair;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceType;
import com.garvetor.mobiletechbooks.utils.FileUtils;
import com.garvetor.mobiletechbooks.utils.ResizeBitmapUtils;
import com.garvetor.mobiletechbooks.utils.VehicleUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GlassPresenter extends BaseIPresenter<ServiceModel, GlassContract.View> implements GlassContract.Presenter {
    @Inject
    public GlassPresenter(ApiManager apiManager, PreferManager preferManager) {
        super(apiManager, preferManager);
    }

    @Override
    public void onAttachView(GlassContract.View view) {
        super.onAttachView(view);
    }

    @Override
    public GlassPanel getGlassPanelByName(Context context, String panelName) {
        if (context != null) {
            List<GlassPanel> list = (List<GlassPanel>) VehicleUtils.getPanelListByService(context, mPreferManager.getVehicleType(), ServiceType.GLASS);
            if (list != null) {
                // The filter rejects every panel when panelName is null, so the result is null.
                // Otherwise the first panel whose short name or full name matches, ignoring case,
                // is returned.
                return list.stream()
                        .filter(glassPanel -> panelName != null && (panelName.equalsIgnoreCase(glassPanel.getName()) || panelName.equalsIgnoreCase(glassPanel.getFullName())))
                        .findFirst()
                        .orElse(null);
            }
        }
        // Also reached when context is null or the vehicle type has no glass panel list.
        return null;
    }

    @Override
    public void fetchData(@NonNull Context context) {
        // subscribeOn(io) runs this callable off the main thread, and observeOn(mainThread)
        // delivers the merged list to the view on the UI thread.
        addSubscription(Observable.fromCallable(() -> {
                    List<GlassPanel> tempPanelList = (List<GlassPanel>) VehicleUtils.getPanelListByService(context, mPreferManager.getVehicleType(), ServiceType.GLASS);
                    Glass glass = mPreferManager.getServiceGlass();
                    // With no stored panels, the default list is returned unchanged.
                    if (glass.getGlassPanels() != null) {
                        // Iterates a copy of the stored panels. Each stored panel copies its
                        // repairs, amount and damage type onto every default panel with the same
                        // name, ignoring case. A stored panel with no match is appended. Example:
                        // defaults [WS, Rear] and stored [ws amount 50, Roof] give [WS with 50,
                        // Rear, Roof].
                        for (GlassPanel available : new ArrayList<>(glass.getGlassPanels())) {
                            boolean isNeedAddNew = true;
                            for (GlassPanel glassAvailable : tempPanelList) {
                                if (glassAvailable.getName() != null && glassAvailable.getName().equalsIgnoreCase(available.getName())) {
                                    glassAvailable.setGlassRepairs(available.getGlassRepairs());
                                    glassAvailable.setAmount(available.getAmount());
                                    glassAvailable.setDamageType(available.getDamageType());
                                    isNeedAddNew = false;
                                }
                            }
                            if (isNeedAddNew) {
                                tempPanelList.add(available);
                            }
                        }
                    }
                    return tempPanelList;
                })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(list -> getView().onFetchDataDone(list),
                                Throwable::printStackTrace));
    }

    @Override
    public void uploadImageToAWS(@NonNull Context context, File signatureFile) {
        // Every branch below hides the loading indicator again: a null file, an exception, and
        // either upload callback.
        getView().showLoading();

        if(signatureFile != null) {
            File tempSignatureLocation = FileUtils.createImageFile(context);
            Bitmap bitmap;
            try {
                // Decodes the image at half size and writes it into a new image file. The smaller
                // copy is uploaded, while the original file's name is used as the upload key.
                bitmap = ResizeBitmapUtils.decodeBitmap2HalfSize(signatureFile.getAbsolutePath());
                FileUtils.saveBitmapToFile(bitmap, tempSignatureLocation);
                if(tempSignatureLocation != null) {
                    AmazonS3 amazonS3 = new AmazonS3(context);
                    amazonS3.push(tempSignatureLocation, signatureFile.getName(), new AmazonS3.OnPhotoUploadListener() {
                        @Override
                        public void uploadPhotoSuccess(int progress, String URLPhoto) {
                            getView().hideLoading();
                            getView().uploadAWSSuccess();
                        }

                        // A failed upload only hides loading. uploadAWSSuccess is sent only on
                        // success.
                        @Override
                        public void uploadPhotoFail(int progress, String message) {
                            getView().hideLoading();
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
                getView().hideLoading();
            }
        } else {
            getView().hideLoading();
        }
    }

    @Override
    public void updateGlassCertificate(String fileKey) {
        getView().showLoading();
        String adjusterId = mPreferManager.getUserId();
        // The stored user id is sent as the adjuster id, and the call is authorised with the
        // stored token.
        GlassCertificateRequest request = new GlassCertificateRequest(adjusterId, fileKey);
        addSubscription(mApiManager.updateCertificate(mPreferManager.getToken(), request, new ApiCallback<BaseResponse>() {

            @Override
            public void success(BaseResponse response) {
                // The view is told of success before loading is hidden. A failure only hides
                // loading.
                getView().uploadCertificateSucess();
                getView().hideLoading();
            }

            @Override
            public void failure(RestError error) {
                getView().hideLoading();
            }
        }));
    }

    @Override
    public double getGlassRepairAmount(@NonNull List<GlassRepair> list) {
        // Sums the repair amounts, and an empty list gives 0. Example: repairs of 30 and 20.5 give
        // 50.5.
        double amount = 0;
        for (GlassRepair repair : list) {
            amount = amount + repair.getAmount();
        }
        return amount;
    }

    @Override
    public void saveGlassRepair(@NonNull GlassRepair glassRepair, @NonNull String strPanelName, int repairPos) {
        Glass glass = mPreferManager.getServiceGlass();

        GlassPanel panel = glass.getGlassPanels(strPanelName);
        // No stored panel has this name, so a new panel with amount 0 is created holding only this
        // repair. It is appended to the panel list, or a list is created when there is none.
        if (panel == null) {
            List<GlassRepair> list = new ArrayList<>();
            panel = new GlassPanel(strPanelName, 0);
            list.add(glassRepair);
            panel.setGlassRepairs(list);
            if (glass.getGlassPanels() != null) {
                glass.getGlassPanels().add(panel);
            } else {
                List<GlassPanel> glassArrayList = new ArrayList<>();
                glassArrayList.add(panel);
                glass.setGlassPanels(glassArrayList);
            }
        } else {
            // A negative repairPos appends a new repair. Otherwise the repair at that index is
            // replaced, and an index past the end appends instead.
            if (repairPos < 0) {
                List<GlassRepair> temp = panel.getGlassRepairs();
                if (temp != null) {
                    temp.add(glassRepair);
                } else {
                    List<GlassRepair> glassRepairTemp = new ArrayList<>();
                    glassRepairTemp.add(glassRepair);
                    panel.setGlassRepairs(glassRepairTemp);
                }
            } else {
                if (panel.getGlassRepairs() != null) {
                    if (repairPos < panel.getGlassRepairs().size()) {
                        panel.getGlassRepairs().set(repairPos, glassRepair);
                    } else {
                        panel.getGlassRepairs().add(glassRepair);
                    }
                }

            }
        }

        // The panel amount becomes the sum of its repairs, and the glass total becomes the sum of
        // all panel amounts. Example: panels at 25 and 60 give a glass amount of 85.
        if (panel.getGlassRepairs() != null) {
            panel.setAmount(getGlassRepairAmount(panel.getGlassRepairs()));
        }

        double allPanelAccept = 0;
        if (glass.getGlassPanels() != null) {
            for (GlassPanel glassPanel : glass.getGlassPanels()) {
                allPanelAccept = allPanelAccept + glassPanel.getAmount();
            }
        }
        glass.setAmount(allPanelAccept);

        mPreferManager.setServiceGlass(glass);
    }

    @Override
    public void saveGlassPricing(@NonNull PricingType pricingType) {
        Glass glass = mPreferManager.getServiceGlass();
        // Changes only the pricing code; the amounts stay as stored.
        glass.setGlassPricing(pricingType.getCode());

        mPreferManager.setServiceGlass(glass);
    }

    @Override
    public void saveGlassAmount(@NonNull PricingType pricingType, double amount) {
        Glass glass = mPreferManager.getServiceGlass();
        glass.setGlassPricing(pricingType.getCode());

        // Sets the total directly, without recomputing it from the panels.
        glass.setAmount(amount);
        mPreferManager.setServiceGlass(glass);
    }

    @Override
    public double deleteGlassRepair(String panelName, int position) {

        Glass glass = mPreferManager.getServiceGlass();

        GlassPanel panel = glass.getGlassPanels(panelName);
        double currentRateData = 0;
        if (panel != null) {
            List<GlassRepair> list = panel.getGlassRepairs();
            // A negative position deletes the whole panel: every entry with that name, ignoring
            // case, is removed and its amount becomes 0.
            if (position < 0) {
                removeGlassPanelName(panelName, glass.getGlassPanels());
                panel.setAmount(0);
            } else {
                if (list != null && !list.isEmpty()) {
                    // When several repairs exist, only the one at position is removed. Deleting
                    // the only repair removes the panel from the list and clears its repairs.
                    if (list.size() > 1) {
                        list.remove(position);
                    } else {
                        removeGlassPanelName(panelName, glass.getGlassPanels());
                        list.clear();
                    }
                }
                panel.setAmount(panel.getAllRepairAmount());
            }
            // Returns the panel amount after the delete. If no panel matches, 0 is returned and
            // nothing is saved.
            currentRateData = panel.getAmount();
            glass.setAmount(glass.getAllPanelAmount());
            mPreferManager.setServiceGlass(glass);
        }

        return currentRateData;
    }

    @Override
    public void savePanelAmount(String panelName, double amount) {
        Glass glass = mPreferManager.getServiceGlass();

        Panel panel = glass.getGlassPanels(panelName);
        List<GlassPanel> list = glass.getGlassPanels();
        // An unknown panel name creates a new panel holding just this amount. The cast holds
        // because the object was built as a GlassPanel on the line above.
        if (panel == null) {
            panel = new GlassPanel(panelName, amount);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add((GlassPanel) panel);
            glass.setGlassPanels(list);
        } else {
            panel.setAmount(amount);
        }
        // The glass total is recomputed from all panels after a panel amount is set directly.
        glass.setAmount(glass.getAllPanelAmount());
        mPreferManager.setServiceGlass(glass);
    }

    @Override
    public void handleCustomGlassPanel(GlassPanel glassPanel) {
        if (glassPanel == null) {
            return;
        }
        Glass glass = mPreferManager.getServiceGlass();
        List<GlassPanel> listTemp = glass.getGlassPanels();
        if (listTemp == null) {
            listTemp = new ArrayList<>();
        }
        // A panel with an empty name leaves the list unchanged, but the record is still saved. If
        // the record had no list before, it gets an empty one.
        if (!TextUtils.isEmpty(glassPanel.getName())) {
            GlassPanel glassTemp = glass.getGlassPanels(glassPanel.getName());
            if (glassTemp == null) {
                listTemp.add(glassPanel);
            } else {
                // When the panel already exists, its fields are overwritten, and its full name is
                // set to the short name.
                glassTemp.setName(glassPanel.getName());
                glassTemp.setFullName(glassPanel.getName());
                glassTemp.setAmount(glassPanel.getAmount());
                glassTemp.setDamageType(glassPanel.getDamageType());
                glassTemp.setGlassRepairs(glassPanel.getGlassRepairs());
            }
        }

        glass.setGlassPanels(listTemp);
        mPreferManager.setServiceGlass(glass);
    }

    @Override
    public void removeCustomPanel(String panelFullName) {
        Glass glass = mPreferManager.getServiceGlass();
        List<GlassPanel> listTemp = glass.getGlassPanels();
        if (listTemp != null) {
            int i = 0;
            // i advances only when nothing is removed, so matching panels next to each other are
            // all deleted. Only the short name is compared, ignoring case.
            while (i < listTemp.size()) {
                GlassPanel panel = listTemp.get(i);
                if (panel.getName() != null && panel.getName().equalsIgnoreCase(panelFullName)) {
                    listTemp.remove(i);
                } else {
                    i++;
                }
            }
        }

        mPreferManager.setServiceGlass(glass);
    }

    @Override
    public GlassContract.View createDummyView() {
        // Every callback is a no-op, so calls made through this view have no effect.
        return new GlassContract.View() {

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onFetchDataDone(List<GlassPanel> list) {

            }

            @Override
            public void uploadCertificateSucess() {

            }

            @Override
            public void handleExpiredSession(String errorMessage) {

            }

            @Override
            public void uploadAWSSuccess() {

            }
        };
    }

    private void removeGlassPanelName(String name, List<GlassPanel> glassPanels) {
        if (glassPanels != null) {
            int i = 0;
            // Removes every panel whose short name equals name, ignoring case. The index stays put
            // after a removal so the element shifted into that slot is checked too.
            while (i < glassPanels.size()) {
                GlassPanel temp = glassPanels.get(i);
                if (temp.getName() != null && temp.getName().equalsIgnoreCase(name)) {
                    glassPanels.remove(i);
                } else {
                    i++;
                }
            }
        }
    }
}
