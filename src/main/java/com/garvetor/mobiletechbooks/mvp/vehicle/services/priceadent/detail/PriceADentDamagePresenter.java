/*
 * Prices a single dent from the matrix that PriceADentModel holds, and manages the add-on factors,
 * notes and dent lists kept in the model's stored PriceADent. The shape of the matrix drives
 * behaviour. isDentQuote (one entry named as the dent-quote string) and isTacticalDentMatrix (more
 * than one entry) decide how getPriceADentValue builds its request and whether updateAmount
 * applies second factors. Pricing and factor mapping run on the io scheduler and report to the
 * view on the main thread. The list and save methods run synchronously and change the stored
 * PriceADent before saving it through the model.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.addons.DentAddon;
import com.garvetor.mobiletechbooks.model.matrixs.Addon;
import com.garvetor.mobiletechbooks.model.matrixs.Depth;
import com.garvetor.mobiletechbooks.model.matrixs.Length;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentData;
import com.garvetor.mobiletechbooks.model.matrixs.PriceADentDefault;
import com.garvetor.mobiletechbooks.model.matrixs.Width;
import com.garvetor.mobiletechbooks.model.properties.IDentAddonProperties;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.Dent;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.DentPanel;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.PriceADent;
import com.garvetor.mobiletechbooks.model.vehicle.priceADent.SmallDing;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.PriceADentModel;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PriceADentDamagePresenter extends BaseIPresenter<PriceADentModel, PriceADentDamageContract.View> implements PriceADentDamageContract.Presenter {
    /**
     * Returned by getPanelName; only setPanelName assigns it.
     */
    private String mPanelName;

    @Inject
    public PriceADentDamagePresenter(PriceADentModel model) {
        super(model);
    }

    /**
     * Builds a view whose methods all do nothing.
     */
    @Override
    public PriceADentDamageContract.View createDummyView() {
        return new PriceADentDamageContract.View() {

            @Override
            public void updateAmount(double amount) {
            }

            @Override
            public void getPriceADentValueSuccess(Double data) {
            }

            @Override
            public void mappingFactorDone(List<DentAddon> dentAddList) {
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }
        };
    }

    @Override
    public String getPanelName() {
        return mPanelName;
    }

    public void setPanelName(String panelName) {
        this.mPanelName = panelName;
    }

    @Override
    public void updateAmount(double newAmount, Dent dent) {
        List<DentAddon> addOns = dent.getFirstAddonList();
        List<DentAddon> secondAddOns = dent.getSecondAddonList();
        if (addOns != null || secondAddOns != null) {
            newAmount = newAmount + (newAmount * getTotalPercent(addOns)) + getAmountNonPercentAddon(addOns);
            if (isDentQuote()) {
                newAmount = newAmount + (newAmount * getTotalPercent(secondAddOns));
            }
        }
        getView().updateAmount(newAmount);
    }

    /**
     * Sums getPercent over active type-0 add-ons. The values are fractions as set by
     * mappingFactor, so 0.10 means ten percent. A null list gives 0.
     */
    private double getTotalPercent(List<DentAddon> addOns) {
        double percent = 0;
        if (addOns != null) {
            for (DentAddon addOn : addOns) {
                // addon type 0 is a percentage factor
                if (addOn.getAddonType() == 0 && addOn.isActive()) {
                    percent += addOn.getPercent();
                }
            }
        }
        return percent;
    }

    /**
     * Sums each amount × quantity over every active add-on with a positive quantity, whatever its
     * add-on type. A null list gives 0.
     */
    private double getAmountNonPercentAddon(List<DentAddon> addOns) {
        double amount = 0;
        if (addOns != null) {
            for (DentAddon addOn : addOns) {
                if (addOn.getQuantity() > 0 && addOn.isActive()) {
                    amount += (addOn.getEachAmount() * addOn.getQuantity());
                }
            }
        }
        return amount;
    }

    /**
     * Finds the first length entry whose name, read as a number, equals largestSize. It falls back
     * to index 0 when largestSize is null or nothing matches, so an unmatched width is priced as
     * the first length.
     */
    private int getLengthIndex(final Double largestSize, final int dentType, String dentName) {
        List<Length> mListLength = getLengthListByDentType(dentType, dentName);
        int index = 0;
        for (int i = 0; i < mListLength.size(); i++) {
            if (largestSize != null && largestSize == CommonUtil.convertStringToDouble(mListLength.get(i).getName())) {
                index = i;
                break;
            }
        }
        return index;
    }


    @Override
    public void getPriceADentValue(Dent dent, String matrixPanelName) {
        final String priceADentMatrixId = getPriceADentMatrixId();
        if (TextUtils.isEmpty(priceADentMatrixId)) {
            return;
        }

        if (dent == null) {
            getView().getPriceADentValueSuccess(0.0);
            return;
        }
        int dentPosition;
        // A dent-quote matrix has one pricing row, so depth is ignored. Otherwise depth is
        // 1-based; for example, depth 3 gives position 2.
        if (isDentQuote()) {
            dentPosition = 0;
        } else {
            dentPosition = dent.getDepth() - 1;
        }
        if (dentPosition < 0) {
            getView().getPriceADentValueSuccess(0.0);
            return;
        }
        getView().showLoading();

        int dentType = dent.getDentType();
        List<Double> measurement = dent.getMeasurements();

        // The width measurement selects the length index, and 0.0 is looked up when there are no
        // measurements. The lookup uses the dent type before NONE is mapped further down.
        Integer selectedLengthIndex = getLengthIndex(measurement != null && measurement.size() > 0 ? measurement.get(Dent.WIDTH_INDEX) : Double.valueOf(0.0), dentType, dent.getDentName());
        Double selectedWidthHeight = null;

        // dent type 2 on a tactical matrix is priced by area instead of length
        if (isTacticalDentMatrix() && dentType == Dent.DENT_TYPE_LARGER) {
            // Fewer than two measurements cannot give an area, so the matrix defaults from
            // getDefaultWidthHeight are multiplied instead. The length index is then cleared, so
            // only the area is sent.
            if(measurement.size() < 2){
                measurement = getDefaultWidthHeight();
            }
            selectedWidthHeight = measurement.get(Dent.WIDTH_INDEX) * measurement.get(Dent.HEIGHT_INDEX);
            selectedLengthIndex = null;
        }
        // Mapped only for the request; the length lookup above already used the original type.
        if (dentType == Dent.DENT_TYPE_NONE) {
            dentType = Dent.DENT_TYPE_NORMAL;
        }

        // On success the value is shown and loading hidden. On a failure other than an expired
        // session, the view receives 0.0.
        addSubscription(getModel().getPriceADentValue(priceADentMatrixId, selectedLengthIndex, dentType, dentPosition, selectedWidthHeight, matrixPanelName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mResultData -> {
                    getView().getPriceADentValueSuccess(mResultData);
                    getView().hideLoading();
                }, throwable -> {
                    if (!isExpiredSession(throwable)) {
                        getView().getPriceADentValueSuccess(0.0);
                    }
                    throwable.printStackTrace();
                }));
    }

    @Override
    public List<Double> getDefaultWidthHeight() {
        List<Double> defaultWidthHeight = new ArrayList<>();
        defaultWidthHeight.add(0.0);
        defaultWidthHeight.add(0.0);
        PriceADentDefault priceADentDefault = getPriceADentDetail();
        List<PriceADentData> priceADentDataList = new ArrayList<>();
        if (priceADentDefault != null) {
            priceADentDataList = priceADentDefault.getPriceADentDataList();
        }
        if (priceADentDataList == null) {
            return defaultWidthHeight;
        }
        PriceADentData priceADentData = priceADentDataList.stream().filter(a -> a.getWidthList() != null && a.getWidthList().size() > 0)
                .findAny().orElse(null);
        if (priceADentData != null) {
            List<Length> lengthList = priceADentData.getLengthList();
            List<Width> widthList = priceADentData.getWidthList();
            if (widthList != null && widthList.size() > 0) {
                defaultWidthHeight.set(0, widthList.get(0).getValue());
            }
            if (lengthList != null && lengthList.size() > 0) {
                defaultWidthHeight.set(1, lengthList.get(0).getValue());
            }
        }
        return defaultWidthHeight;
    }

    @Override
    public List<Length> getLengthListByDentType(int dentType, String dentName) {
        List<Length> lengthList = new ArrayList<>();
        PriceADentDefault priceADentDefault = getPriceADentDetail();

        List<PriceADentData> priceADentDataList = new ArrayList<>();
        if (priceADentDefault != null) {
            priceADentDataList = priceADentDefault.getPriceADentDataList();
        }
        if (dentType == Dent.DENT_TYPE_NONE && priceADentDataList.size() == 1) {
            lengthList = priceADentDataList.get(0).getLengthList();
        } else if (dentType != Dent.DENT_TYPE_NONE && priceADentDataList.size() > 0) {
            PriceADentData priceADentData;
            // With a type, an empty dent name takes the first entry; otherwise the name is
            // matched case-insensitively. No match leaves the list empty.
            if (TextUtils.isEmpty(dentName)) {
                priceADentData = priceADentDataList.get(0);
            } else {
                priceADentData = priceADentDataList.stream().filter(a -> a.getName().equalsIgnoreCase(dentName)).findAny().orElse(null);
            }
            if (priceADentData != null) {
                lengthList = priceADentData.getLengthList();
            }
        }
        return lengthList;
    }

    @Override
    public List<Depth> getDepthListByDentType(int dentType, String dentName) {
        List<Depth> depthList = new ArrayList<>();
        PriceADentDefault priceADentDefault = getPriceADentDetail();
        List<PriceADentData> priceADentDataList = new ArrayList<>();
        if (priceADentDefault != null) {
            priceADentDataList = priceADentDefault.getPriceADentDataList();
        }
        if (dentType == Dent.DENT_TYPE_NONE && priceADentDataList.size() == 1) {
            depthList = priceADentDataList.get(0).getDepthList();
        } else if (dentType != Dent.DENT_TYPE_NONE && priceADentDataList.size() > 0) {
            PriceADentData priceADentData;
            if (TextUtils.isEmpty(dentName)) {
                priceADentData = priceADentDataList.get(0);
            } else {
                priceADentData = priceADentDataList.stream().filter(a -> a.getName().equalsIgnoreCase(dentName)).findAny().orElse(null);
            }
            if (priceADentData != null) {
                depthList = priceADentData.getDepthList();
            }
        }
        if (depthList != null) {
            depthList.forEach(data -> {
                String depthName = data.getName();
                if (!TextUtils.isEmpty(depthName)) {
                    String[] textArr = depthName.split(" ", 2);
                    data.setRange(textArr.length > 1 ? textArr[1] : "");
                    data.setName(textArr[0]);
                }
            });
        }
        return depthList;
    }

    @Override
    public @Nullable
    PriceADentDefault getPriceADentDetail() {
        return getModel().getPriceADentMatrixDetail();
    }

    @Override
    public boolean isDentQuote() {
        PriceADentDefault priceADentDefault = getPriceADentDetail();
        if (priceADentDefault == null || getContext() == null) {
            return false;
        }
        List<PriceADentData> priceADentDataList = priceADentDefault.getPriceADentDataList();
        if (priceADentDataList != null && priceADentDataList.size() == 1 && priceADentDataList.get(0) != null && priceADentDataList.get(0).getName() != null
            && priceADentDataList.get(0).getName().equalsIgnoreCase(getContext().getString(R.string.price_a_dent_dent_quote))) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isTacticalDentMatrix() {
        PriceADentDefault priceADentDefault = getPriceADentDetail();
        if (priceADentDefault == null) {
            return false;
        }
        List<PriceADentData> priceADentDataList = priceADentDefault.getPriceADentDataList();
        return (priceADentDataList != null && priceADentDataList.size() > 1);
    }

    /**
     * An empty id makes getPriceADentValue return without any view callback.
     */
    public String getPriceADentMatrixId() {
        return getModel().getPriceADentMatrixId();
    }

    @Override
    public String getClientCurrencyUnit(Context context) {
        return getModel().getClientCurrencyUnit(context);
    }

    @Override
    public void mappingFactor(@NonNull Context context, List<List<DentAddon>> listSelectedAddon) {
        addSubscription(Observable.fromCallable(() -> {
            boolean isMappingSectionForUKVersion = CommonUtil.isUKVersion(context);
            List<Addon> addOns = new ArrayList<>();
            List<Addon> secondaryFactors = new ArrayList<>();
            PriceADentDefault priceADentDefault = getPriceADentDetail();
            if (priceADentDefault != null) {
                addOns = priceADentDefault.getAddonList();
                secondaryFactors = priceADentDefault.getSecondAddons();
            }
            List<DentAddon> result = new ArrayList<>();
            if (addOns != null) {
                addOns.forEach(source -> {
                    DentAddon dent = new DentAddon();
                    dent.setName(source.getName());
                    dent.setAddonType(source.getAddonType());
                    dent.setDescription(source.getDescription());
                    double addOnValue = source.getValue();
                    if (source.getAddonType() == 0) {
                        // Percentages at or above 1 are read as whole percents: 15 becomes 0.15,
                        // while 0.15 is kept as it is.
                        dent.setPercent(addOnValue >= 1 ? addOnValue / 100 : addOnValue);
                    } else if (source.getAddonType() == 1) {
                        // Type 1 stores a per-item amount; other types keep the raw value.
                        dent.setEachAmount(addOnValue);
                    } else {
                        dent.setValue(addOnValue);
                    }
                    dent.setSection(0);
                    result.add(dent);
                });
                // Secondary factors are added only inside this branch, so they appear only on the
                // UK version and only when base add-ons exist.
                if (isMappingSectionForUKVersion) {
                    DentAddon addFactorTextView = new DentAddon();
                    addFactorTextView.buildLabel(context.getString(R.string.price_a_dent_base_factors));
                    result.add(0, addFactorTextView);
                    if (secondaryFactors != null) {
                        DentAddon secondAddFactorTextView = new DentAddon();
                        secondAddFactorTextView.buildLabel(context.getString(R.string.price_a_dent_secondary_factors));
                        result.add(secondAddFactorTextView);
                        secondaryFactors.forEach(source -> {
                            DentAddon dent = new DentAddon();
                            dent.setName(source.getName());
                            dent.setAddonType(source.getAddonType());
                            dent.setDescription(source.getDescription());
                            double addOnValue = source.getValue();
                            if (source.getAddonType() == 0) {
                                dent.setPercent(addOnValue >= 1 ? addOnValue / 100 : addOnValue);
                            } else if (source.getAddonType() == 1) {
                                dent.setEachAmount(addOnValue);
                            } else {
                                dent.setValue(addOnValue);
                            }
                            dent.setSection(1);
                            result.add(dent);
                        });
                    }
                }
            }
            // For each saved list, the first saved add-on whose name matches a fresh row, ignoring
            // case, is marked active and copied into that row.
            if (listSelectedAddon != null && !listSelectedAddon.isEmpty()) {
                for (List<DentAddon> selectedAddon : listSelectedAddon) {
                    if (selectedAddon != null && !selectedAddon.isEmpty()) {
                        for (int j = 0; j < result.size(); j++) {
                            IDentAddonProperties freshRow = result.get(j);
                            for (DentAddon previousAddon : selectedAddon) {
                                if (previousAddon.getName().equalsIgnoreCase(freshRow.getName())) {
                                    previousAddon.setActive(true);
                                    freshRow.mappingAddOnData(previousAddon);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            return result;
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(result -> {
                getView().mappingFactorDone(result);
            }, ex -> {
                Log.d(TAG, "mappingFactor failed: " + ex.getMessage());
            }));
    }

    @Override
    public void updateDentAddOn(@NonNull List<DentAddon> currentAddOn, @NonNull DentAddon newAddOn) {
        boolean isUpdate = false;
        for (DentAddon dentAddOn : currentAddOn) {
            if (TextUtils.equals(dentAddOn.getName(), newAddOn.getName())) {
                dentAddOn.mappingAddOnData(newAddOn);
                isUpdate = true;
                break;
            }
        }
        if (!isUpdate) {
            currentAddOn.add(newAddOn);
        }
    }

    @Override
    public void removeDentAddOnFromList(@NonNull List<DentAddon> currentAddOn, @NonNull DentAddon removedAddOn) {
        for (DentAddon dentAddOn : currentAddOn) {
            if (TextUtils.equals(dentAddOn.getName(), removedAddOn.getName())) {
                // Breaking straight after the removal stops the for-each loop from iterating a
                // list it has just changed.
                currentAddOn.remove(dentAddOn);
                break;
            }
        }
    }

    /**
     * Marks the model's default notes as selected to match the saved notes. For each saved note,
     * the first default that fits wins. A name equal ignoring case fits first. Next, if both names
     * contain "Improve to ", the default takes the saved name with its value. Last, an unnamed
     * default becomes a custom note with the saved name. The defaults are changed in place and
     * returned.
     */
    public List<Note> mappingNote(@NonNull Context context, @NonNull List<Note> listSelectedNotes) {
        List<Note> mListNoteShow = getModel().getDefaultNote(context);
        if (!listSelectedNotes.isEmpty()) {
            for (Note selectedNote : listSelectedNotes) {
                for (Note note : mListNoteShow) {
                    if (note.getName() != null && note.getName().equalsIgnoreCase(selectedNote.getName())) {
                        note.setSelected(true);
                        break;
                    } else if (note.getName() != null && selectedNote.getName().contains("Improve to ") && note.getName().contains("Improve to ")) {
                        note.setSelected(true);
                        // take over the name carrying the improved value
                        note.setItemType(ItemType.INCREASING);
                        note.setName(selectedNote.getName());
                        break;
                    } else if (TextUtils.isEmpty(note.getName()) && !TextUtils.isEmpty(selectedNote.getName())) {
                        note.setSelected(true);
                        note.setName(selectedNote.getName());
                        note.setItemType(ItemType.CUSTOM);
                        break;
                    }
                }
            }
        }
        return mListNoteShow;
    }

    /**
     * Collects the selected notes and marks each one active along the way; a null list gives an
     * empty result.
     */
    public List<Note> getSelectedNote(List<Note> noteList) {
        List<Note> mListNoteSave = new ArrayList<>();
        if (noteList != null) {
            for (Note note : noteList) {
                if (note.isSelected()) {
                    note.setActive(Boolean.TRUE);
                    mListNoteSave.add(note);
                }
            }
        }
        return mListNoteSave;
    }


    /**
     * Stores one dent in the named panel of the saved PriceADent, creating either when absent. An
     * empty dent list always appends. Otherwise, a position equal to the list size appends and any
     * other position replaces: with two dents, 2 appends and 1 replaces the second. The panel
     * amount is recomputed from its dents before saving.
     */
    public void saveDent(String panelName, Dent dent, int position) {
        PriceADent priceADent = getModel().getServicePriceADent();
        if (priceADent == null) {
            priceADent = new PriceADent();
        }
        List<DentPanel> clDetail = priceADent.getDentPanelList();
        if (clDetail.isEmpty()) {
            DentPanel clPanel = new DentPanel(panelName);
            List<Dent> dentList;
            dentList = new ArrayList<>();
            dentList.add(dent);
            clPanel.setDentList(dentList);
            clPanel.setAmount(clPanel.getDentTotal());
            clDetail.add(clPanel);
        } else {
            boolean hasPanel = false;
            // The loop does not stop at a match, so every panel with this name receives the dent.
            for (DentPanel clPanel : clDetail) {
                if (TextUtils.equals(panelName, clPanel.getName())) {
                    hasPanel = true;
                    List<Dent> dentList = clPanel.getDentList();
                    if (dentList.isEmpty() || position == dentList.size()) {
                        dentList.add(dent);
                    } else {
                        dentList.set(position, dent);
                    }
                    clPanel.setAmount(clPanel.getDentTotal());
                }
            }
            if (!hasPanel) {
                DentPanel clPanel = new DentPanel(panelName);
                List<Dent> dentList;
                dentList = new ArrayList<>();
                dentList.add(dent);
                clPanel.setDentList(dentList);
                clPanel.setAmount(clPanel.getDentTotal());
                clDetail.add(clPanel);
            }
        }
        priceADent.setDentPanelList(clDetail);
        getModel().savePriceADent(priceADent);
    }

    /**
     * Sums Dent amounts and SmallDing each × quantity; rows of other types add nothing. Example:
     * dents of 50 and 30 plus a small ding of 4 × 10 total 120.
     */
    public double getTotalAmount(List<Object> listInput) {
        double totalAmount = 0;
        if (listInput != null) {
            for (Object row : listInput) {
                if (row instanceof Dent) {
                    totalAmount += ((Dent) row).getAmount();
                } else if (row instanceof SmallDing) {
                    totalAmount += (((SmallDing) row).getEachAmount() * ((SmallDing) row).getQuantity());
                }
            }
        }
        return totalAmount;
    }

    /**
     * Writes the edited rows back into the named panel. With more than two rows, the last row is
     * kept as the small ding when it is one. The last two rows are then dropped from listInput
     * itself, and the remaining Dent rows become the panel's list with totalAmount. With two rows
     * or fewer the panel is cleared: a custom panel is removed, and any other panel is emptied and
     * set to amount 0.
     */
    public void saveListDent(List<Object> listInput, @NonNull String panelName, double totalAmount) {
        if (listInput != null && listInput.size() > 2) {
            SmallDing smallDing = null;
            if (CommonUtil.arrayPositionValid(listInput.size() - 1, listInput.size())) {
                Object lastRow = listInput.get(listInput.size() - 1);
                if (lastRow instanceof SmallDing) {
                    smallDing = (SmallDing) lastRow;
                }
            }
            listInput.remove(listInput.size() - 1);
            listInput.remove(listInput.size() - 1);
            PriceADent priceADent = getModel().getServicePriceADent();
            if (priceADent == null) {
                priceADent = new PriceADent();
            }
            List<Dent> dentList = new ArrayList<>();
            listInput.forEach(object -> {
                if (object instanceof Dent) {
                    dentList.add((Dent) object);
                }
            });
            List<DentPanel> clDetail = priceADent.getDentPanelList();
            if (clDetail.isEmpty()) {
                DentPanel clPanel = new DentPanel(panelName);
                clPanel.setDentList(dentList);
                clPanel.setAmount(totalAmount);
                clDetail.add(clPanel);
                clPanel.setSmallDing(smallDing);
            } else {
                // When panels already exist, only a panel with the same name is updated; no panel
                // is added here.
                for (DentPanel clPanel : clDetail) {
                    if (TextUtils.equals(panelName, clPanel.getName())) {
                        clPanel.setDentList(dentList);
                        clPanel.setSmallDing(smallDing);
                        clPanel.setAmount(totalAmount);
                    }
                }
            }
            getModel().setDentPanelStampList(clDetail);
            getModel().savePriceADent(priceADent);
        } else {
            PriceADent priceADent = getModel().getServicePriceADent();
            if (priceADent != null && priceADent.getDentPanelList() != null) {
                Iterator<DentPanel> iterator = priceADent.getDentPanelList().iterator();
                while (iterator.hasNext()) {
                    DentPanel clPanel = iterator.next();
                    if (clPanel.getName().equalsIgnoreCase(panelName)) {
                        if (clPanel.isCustomPanel()) {
                            iterator.remove();
                        } else {
                            clPanel.setDentList(null);
                            clPanel.setSmallDing(null);
                            clPanel.setAmount(0);
                        }
                        break;
                    }
                }
                getModel().setDentPanelStampList(priceADent.getDentPanelList());
                getModel().savePriceADent(priceADent);
            }
        }
    }

    @Override
    public void mappingFactorSection(boolean isMappingSectionForUKVersion, @NonNull List<DentAddon> selectedDentAddOn, @NonNull List<DentAddon> primaryList, @NonNull List<DentAddon> secondaryList) {
        for (DentAddon dentAddOn : selectedDentAddOn) {
            if (dentAddOn.isActive()) {
                if (isMappingSectionForUKVersion) {
                    if (dentAddOn.getAddonType() == 0) {
                        primaryList.add(dentAddOn);
                    } else {
                        secondaryList.add(dentAddOn);
                    }
                } else {
                    primaryList.add(dentAddOn);
                }
            }
        }
    }


    public PriceADent getServicePriceADentStoraged() {
        return getModel().getServicePriceADent();
    }

    /**
     * Removes every panel whose name matches ignoring case, then saves. A null panelName removes
     * nothing but still saves.
     */
    public void clearDentPanelDataByName(final String panelName) {
        PriceADent priceADent = getModel().getServicePriceADent();
        if (priceADent != null) {
            List<DentPanel> dentPanelList = priceADent.getDentPanelList();
            if (dentPanelList != null) {
                // The index moves on only when nothing was removed, so two matching panels in a
                // row are both caught.
                for (int i = 0; i < dentPanelList.size(); ) {
                    DentPanel panel = dentPanelList.get(i);
                    if ((panelName != null && panelName.equalsIgnoreCase(panel.getName()))) {
                        dentPanelList.remove(i);
                    } else {
                        i++;
                    }
                }
                priceADent.setDentPanelList(dentPanelList);
                getModel().savePriceADent(priceADent);
            }
        }
    }

    /**
     * Removes the dent at editPosition from the named panel, recomputes that panel's amount and
     * saves. An out-of-range position removes nothing.
     */
    public void removeDent(Dent mDataList, String panelName, int editPosition) {
        PriceADent priceADent = getModel().getServicePriceADent();
        if (priceADent != null) {
            List<DentPanel> clDetail = priceADent.getDentPanelList();
            if (!clDetail.isEmpty()) {
                for (int i = 0; i < clDetail.size(); i++) {
                    DentPanel clPanel = clDetail.get(i);
                    List<Dent> dentList = clPanel.getDentList();
                    // Panels with no dents are dropped during this pass, and i-- rechecks the
                    // entry that shifted into this slot. A panel emptied by this call's removal
                    // stays until a later call.
                    if (dentList.isEmpty()) {
                        clDetail.remove(i);
                        i--;
                        continue;
                    }

                    if (TextUtils.equals(panelName, clPanel.getName()) && !dentList.isEmpty()) {
                        if (CommonUtil.arrayPositionValid(editPosition, dentList.size())) {
                            dentList.remove(editPosition);
                        }
                        clPanel.setAmount(clPanel.getDentTotal());
                    }
                }
            }
            priceADent.setDentPanelList(clDetail);
            getModel().savePriceADent(priceADent);
        }
    }

}
