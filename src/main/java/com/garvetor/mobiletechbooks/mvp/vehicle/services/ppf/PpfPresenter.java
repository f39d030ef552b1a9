/*
 * Drives the PPF service screen: it asks the model for data on the io scheduler and hands results
 * to the view on the main thread. It keeps the loaded PPF in a PpfUseCase that the edit methods
 * change. Edits go to the use case first, then refresh either one row or a whole list in the view.
 * needToBack writes the use case's save copy into preferences, which requestPpf reads back later;
 * resetDefault clears that copy and reloads. Many edit methods dereference the use case's PPF
 * directly, so requestPpf must have delivered one first.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PPF;
import com.garvetor.mobiletechbooks.model.PricingType;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;
import com.garvetor.mobiletechbooks.model.services.ppf.remotedata.PpfRemoteData;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf.usecases.PpfUseCase;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PpfPresenter extends BaseIPresenter<PpfModel, PpfContract.View> implements IPresenter {

    /**
     * Holds the PPF last delivered by requestPpf or switchPricingType; all edits act on it.
     */
    private PpfUseCase ppfUseCase;

    @Inject
    protected PpfPresenter(PpfModel model) {
        super(model);
        // Clears any PPF cached in the model, so this presenter loads a fresh copy from the asset
        // rather than one cached earlier.
        model.reset();
        ppfUseCase = new PpfUseCase();
    }

    /**
     * Returns a view whose callbacks all do nothing, satisfying the BaseIPresenter contract.
     */
    @Override
    public PpfContract.View createDummyView() {
        return new PpfContract.View() {
            @Override
            public void requestPpfPackagesResponse(List<PpfPackage> packages) {

            }

            @Override
            public void requestPpfPanelsResponse(List<PpfPanel> panels) {

            }

            @Override
            public void requestPpfMaterialResponse(List<PpfMaterial> materials) {

            }

            @Override
            public void requestPpfNotesResponse(List<Note> notes) {

            }

            @Override
            public void requestPpfResponse(PPF ppf) {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void updatePackageItem(int position) {

            }

            @Override
            public void updatePanelItem(int position) {

            }

            @Override
            public void updateMaterialItem(int position) {

            }

            @Override
            public void updateNoteItem(int position) {

            }
        };
    }

    public void requestPpfPackages() {
        // Loading is shown before subscribing and hidden on both the success and the error path.
        getView().showLoading();
        addSubscription(getModel().requestPpfPackages(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ppfPackages -> {
                    getView().requestPpfPackagesResponse(ppfPackages);
                    getView().hideLoading();
                }, throwable -> {
                    // The failure goes to getErrorMessage; the view gets no response callback in
                    // this case.
                    getErrorMessage(throwable);
                    getView().hideLoading();
                }));
    }

    public void requestPpfPanels() {
        getView().showLoading();
        addSubscription(getModel().requestPpfPanels(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ppfPanels -> {
                    getView().requestPpfPanelsResponse(ppfPanels);
                    getView().hideLoading();
                }, throwable -> {
                    getErrorMessage(throwable);
                    getView().hideLoading();
                }));
    }

    public void requestPpfMaterials() {
        getView().showLoading();
        addSubscription(getModel().requestPpfMaterials(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ppfMaterials -> {
                    getView().requestPpfMaterialResponse(ppfMaterials);
                    getView().hideLoading();
                }, throwable -> {
                    getErrorMessage(throwable);
                    getView().hideLoading();
                }));
    }

    public void requestPpfNotes() {
        getView().showLoading();
        addSubscription(getModel().requestPpfNotes(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ppfNotes -> {
                    getView().requestPpfNotesResponse(ppfNotes);
                    getView().hideLoading();
                }, throwable -> {
                    getErrorMessage(throwable);
                    getView().hideLoading();
                }));
    }

    public void requestPpf() {
        getView().showLoading();
        addSubscription(getModel().requestPpf(getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ppf -> {
                    // Stored in the use case before the view is notified, so getters such as
                    // getCurrentListPanels already return the new data during the callback.
                    ppfUseCase.setPpf(ppf);
                    getView().requestPpfResponse(ppf);
                    getView().hideLoading();
                }, throwable -> {
                    getErrorMessage(throwable);
                    getView().hideLoading();
                }));
    }

    public void switchPricingType(@NonNull PricingType pricingType) {
        getView().showLoading();
        addSubscription(getModel().switchPricingType(getContext(), pricingType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ppf -> {
                    // Drops the use case's previous state before taking the freshly loaded PPF,
                    // matching the model having cleared the saved service.
                    ppfUseCase.resetDefault();
                    ppfUseCase.setPpf(ppf);
                    getView().requestPpfResponse(ppf);
                    getView().hideLoading();
                }, throwable -> {
                    getErrorMessage(throwable);
                    getView().hideLoading();
                }));
    }

    public PPF getCurrentPpf() {
        return ppfUseCase.getPpf();
    }

    public List<PpfPackage> getCurrentListPackage() {
        // Returns null rather than throwing until requestPpf or switchPricingType has stored a
        // PPF.
        if (ppfUseCase.getPpf() == null) {
            return null;
        }
        return ppfUseCase.getPpf().getPackages();
    }

    public List<PpfPanel> getCurrentListPanels() {
        if (ppfUseCase.getPpf() == null) {
            return null;
        }
        return ppfUseCase.getPpf().getPanels();
    }

    public List<PpfMaterial> getCurrentListMaterials() {
        if (ppfUseCase.getPpf() == null) {
            return null;
        }
        return ppfUseCase.getPpf().getMaterials();
    }

    private void savePpf() {
        // If getSavePPF returns null, preferences are left unchanged; otherwise the PPF is
        // converted to PpfRemoteData, the form requestPpf later restores from.
        PPF ppfSave = ppfUseCase.getSavePPF();
        if (ppfSave != null) {
            getModel().getPreferManager().setPPFService(new PpfRemoteData().map(ppfSave));
        }
    }

    public String getClientCurrencyUnit() {
        return getModel().getClientCurrencyUnit(getContext());
    }

    public int getVehicleType() {
        return getModel().getVehicleType();
    }

    public double[] getAmountAndStatisticAllPpf() {
        // Index 0 holds packages, 1 panels and 2 materials. The total stored in the use case is
        // their sum, e.g. 100, 50 and 25 give 175. The getters are called a second time for the
        // total instead of reusing the array values.
        double[] amounts = new double[3];
        amounts[0] = ppfUseCase.getAmountPackage();
        amounts[1] = ppfUseCase.getAmountPanel();
        amounts[2] = ppfUseCase.getAmountMaterial();
        ppfUseCase.setTotalAmount(ppfUseCase.getAmountPackage() + ppfUseCase.getAmountPanel() + ppfUseCase.getAmountMaterial());
        return amounts;
    }

    public void resetDefault() {
        // Order matters: the saved service and the model cache are cleared before requestPpf, so
        // the reload starts from the asset with no saved choices.
        getModel().getPreferManager().setPPFService(null);
        getModel().reset();
        ppfUseCase.resetDefault();
        requestPpf();
    }

    /**
     * Saves the current PPF before going back
     */
    public void needToBack() {
        // Writes the use case's save copy into preferences, so the next requestPpf restores it.
        savePpf();
    }

    /**
     * Package
     */

    public void setActivePackage(int position, boolean active) {
        // Resends both full lists rather than updating a single row.
        ppfUseCase.setActivePackage(position, active);
        // Refresh packages and panels
        getView().requestPpfPackagesResponse(getCurrentPpf().getPackages());
        getView().requestPpfPanelsResponse(getCurrentPpf().getPanels());
    }

    public void setAmountPackage(int position, double newAmount) {
        // Out-of-range positions are ignored. The check reads the use case's PPF, so a PPF must
        // already be loaded.
        if (position < 0 || position >= ppfUseCase.getPpf().getPackages().size()) {
            return;
        }
        double oldAmount = ppfUseCase.getPpf().getPackages().get(position).getAmount();
        // An unchanged amount returns early, skipping the use case call and both list refreshes.
        if (oldAmount == newAmount) {
            return;
        }
        ppfUseCase.setAmountPackage(position, newAmount);
        // A non-zero amount activates the package and zero deactivates it; e.g. entering 0 turns
        // off a package that had 120.
        ppfUseCase.setActivePackage(position, newAmount != 0);
        // Refresh packages and panels
        getView().requestPpfPackagesResponse(getCurrentPpf().getPackages());
        getView().requestPpfPanelsResponse(getCurrentPpf().getPanels());
    }

    public void setActiveInchesPackage(int packagePosition, int inchesPosition, boolean active) {
        // Only the edited package row is redrawn, but the whole panel list is resent.
        ppfUseCase.setActiveInchesPackage(packagePosition, inchesPosition, active);
        // Refresh package item and panels
        getView().updatePackageItem(packagePosition);
        getView().requestPpfPanelsResponse(ppfUseCase.getPpf().getPanels());
    }

    /**
     * Package - Description
     */
    public void setDescription(int position, String description) {
        ppfUseCase.setDescription(position, description);
        // No need to update UI
    }

    /**
     * Panel
     */

    public void setActivePanel(int panelPosition, PpfPanel panelSelected, boolean active) {
        // The selected panel is passed to the use case along with its position; only that panel
        // row is refreshed.
        ppfUseCase.setActivePanel(panelPosition, panelSelected, active);
        // Refresh panel
        getView().updatePanelItem(panelPosition);
    }

    public void setAmountPanel(int position, double newAmount) {
        ppfUseCase.setAmountPanel(position, newAmount);
        // Refresh
        getView().updatePanelItem(position);
    }

    /**
     * Makes the same use case update as setAmountPanel but does not redraw the row, so the view
     * keeps showing what it already has.
     */
    public void setAmountPanelDoNotUpdateUI(int position, double newAmount) {
        ppfUseCase.setAmountPanel(position, newAmount);
        // No need to update UI
    }

    public void setSidePanel(int position, PpfPanel.TypeSide typeSide) {
        ppfUseCase.setSidePanel(position, typeSide);
        // Refresh item
        getView().updatePanelItem(position);
    }

    public void setPartialPanel(int position, boolean active) {
        ppfUseCase.setPartialPanel(position, active);
        // Refresh
        getView().updatePanelItem(position);
    }

    /**
     * Panel - Name
     */
    public void setNamePanel(int position, String name) {
        ppfUseCase.setNamePanel(position, name);
        // No need to update UI
    }

    /**
     * Panel - Add custom
     */
    public void addCustomPanel(PpfPanel customPanel) {
        // The whole panel list is resent because adding a panel changes the list's size.
        ppfUseCase.addCustomPanel(customPanel);
        // Refresh list
        getView().requestPpfPanelsResponse(ppfUseCase.getPpf().getPanels());
    }

    public void removeCustomPanel(int index) {
        // Removal shifts later positions, so the full list is resent rather than one row.
        ppfUseCase.removeCustomPanel(index);
        // Refresh list
        getView().requestPpfPanelsResponse(ppfUseCase.getPpf().getPanels());
    }

    /**
     * Material
     */

    public void inputValueMaterial(int position, String newValue) {
        ppfUseCase.setValueMaterial(position, newValue);
        // Refresh
        getView().updateMaterialItem(position);
    }

    /**
     * Refreshes the material row at modePosition; position is passed only to the use case.
     */
    public void inputValueMaterial(int modePosition, String modeTitle, int position, String newValue) {
        ppfUseCase.setValueMaterial(modePosition, modeTitle, position, newValue);
        // Refresh
        getView().updateMaterialItem(modePosition);
    }

    public void inputAmountMaterial(int position, double amount) {
        ppfUseCase.setAmountMaterial(position, amount);
        // Refresh
        getView().updateMaterialItem(position);
    }

    /**
     * Add Custom
     */

    public void addCustomBrand(int modePosition, PpfMaterial.Item customBrand) {
        // The full material list is resent instead of a single row.
        ppfUseCase.addCustomBrand(modePosition, customBrand);
        // Refresh
        getView().requestPpfMaterialResponse(ppfUseCase.getPpf().getMaterials());
    }

    public void addCustomBrandProduct(int modePosition, int brandPosition, PpfMaterial.SubItem customProduct) {
        ppfUseCase.addCustomBrandProduct(modePosition, brandPosition, customProduct);
        // Refresh
        getView().requestPpfMaterialResponse(ppfUseCase.getPpf().getMaterials());
    }

    /**
     * Change name custom
     */

    public void changeNameCustomBrand(int modePosition, int brandPosition, String newName) {
        ppfUseCase.changeNameCustomBrand(modePosition, brandPosition, newName);
        // Refresh
        getView().requestPpfMaterialResponse(ppfUseCase.getPpf().getMaterials());
    }

    public void changeNameCustomBrandProduct(int modePosition, int brandPosition, int productPosition, String newName) {
        ppfUseCase.changeNameCustomBrandProduct(modePosition, brandPosition, productPosition, newName);
        // Refresh
        getView().requestPpfMaterialResponse(ppfUseCase.getPpf().getMaterials());
    }

    /**
     * Note
     */

    public void inputCustomNote(int modePosition, String customNote) {
        ppfUseCase.inputCustomNote(modePosition, customNote);
        // Refresh
        getView().updateNoteItem(modePosition);
    }

    public void setActiveNote(int position) {
        ppfUseCase.setActiveNote(position);
        // Refresh
        getView().updateNoteItem(position);
    }

    /**
     * Validation
     */
    public boolean isDataExist() {
        // Delegates the check to the use case without touching the view.
        return ppfUseCase.isDataExist();
    }

    public boolean isPanelsNameBlank() {
        // Returns false when the panel list is null. TextUtils.isEmpty counts null and empty names
        // as blank, but a name made only of spaces is not blank. A PPF must already be loaded.
        if (ppfUseCase.getPpf().getPanels() != null) {
            for (PpfPanel panel : ppfUseCase.getPpf().getPanels()) {
                if (TextUtils.isEmpty(panel.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

}
