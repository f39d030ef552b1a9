/*
 * Keeps the hail matrix being edited on the detail screen and moves it between the saved list in
 * HailModel, the server and the views. setHailMatrixData must run first: it stores the matrix,
 * adds a blank quantity placeholder outside the UK build, and rebuilds notes and add-ons from
 * defaults. getQuantityIndex and saveHail rely on that placeholder. getDataDentAmountOrHour
 * fetches a per-dent amount or hours for the chosen quantity and size, and saveHail writes the
 * matrix back into the model's list or drops it when it is no longer damaged. Photo saving and S3
 * upload run beside this and share only the model.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.Supplement;
import com.garvetor.mobiletechbooks.model.matrixs.Matrix;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrix;
import com.garvetor.mobiletechbooks.model.services.hail.HailMatrixAddOn;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.hail.HailModel;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.FileUtils;
import com.garvetor.mobiletechbooks.utils.ResizeBitmapUtils;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HailDetailPresenter extends BaseIPresenter<HailModel, HailDetailContract.View>
        implements HailDetailContract.Presenter {

    /**
     * Matrix being shown and edited. SupplementFragment reads it through getHailMatrixData and
     * changes it in place. It is null until setHailMatrixData runs.
     */
    private HailMatrix mHailMatrix;
    /**
     * Read once from the model at construction, so this presenter does not see later changes to
     * the model's setting.
     */
    private boolean isMarkupOsDent;

    @Inject
    public HailDetailPresenter(HailModel model) {
        super(model);
        isMarkupOsDent = getModel().getMarkUpOSDent();
    }

    @Override
    public HailMatrixAddOn createCustomAddon() {
        // A custom add-on starts with an empty name and a value of 0.25. If no matrix is set yet,
        // getHailMatrixData returns a new empty one, so the add-on lands only in a throwaway
        // matrix and in the returned object.
        HailMatrixAddOn custom = new HailMatrixAddOn("", 0.25);
        custom.setType(HailMatrixAddOn.TYPE_CUSTOM);
        if (getHailMatrixData().getAddOns() != null) {
            getHailMatrixData().getAddOns().add(custom);
        }
        return custom;
    }

    @Override
    public int getQuantityIndex(boolean ukVersion) {
        // -1 means no quantity can be picked. It is returned when the list is null or empty or, in
        // the UK build, when dents or size is 0.
        int index = -1;
        if (ukVersion) {
            if (getHailMatrixData().getDents() > 0 && getHailMatrixData().getSize() > 0) {
                List<String> listQuantity = getHailMatrixData().getQuantityList();
                if (listQuantity != null && !listQuantity.isEmpty()) {
                    // UK entries are plain counts. The position of the first entry equal to the
                    // dent count is used, falling back to 0 when none matches.
                    index = IntStream.range(0, listQuantity.size())
                            .filter(i -> CommonUtil.parseStringToInt(listQuantity.get(i)) == getHailMatrixData().getDents())
                            .findFirst()
                            .orElse(0);
                }
            }
        } else {
            List<String> listQuantity = getHailMatrixData().getQuantityList();
            if (listQuantity != null && !listQuantity.isEmpty()) {
                // Outside the UK, entries are ranges, and the number after the dash is compared
                // with the dent count. The 1 subtracted accounts for the blank entry that
                // setHailMatrixData put at index 0. For ["", "1-5", "6-15"] and 15 dents the match
                // is 2 and the result is 1; with no match, orElse(0) gives -1.
                index = IntStream.range(0, listQuantity.size())
                        .filter(i -> {
                            String[] arrayStr = TextUtils.split(listQuantity.get(i), "-");
                            int numberQuantity = -1;
                            if (arrayStr.length > 1) {
                                numberQuantity = CommonUtil.parseStringToInt(arrayStr[1]);
                            }
                            return getHailMatrixData().getDents() == numberQuantity;
                        })
                        .findFirst()
                        .orElse(0) - 1;
            }
        }
        return index;
    }

    @Override
    public String getClientCurrencyUnit(Context context) {
        return getModel().getClientCurrencyUnit(context);
    }

    @Override
    public boolean isMarkupOsDent() {
        return isMarkupOsDent;
    }

    public void savePhoto(@NonNull Context context, String itemId, String uri) {
        // Work runs on the io scheduler and results come back on the main thread. A failure is
        // only logged and the view is not told.
        addSubscription(getModel().savePhoto(context, itemId, uri).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((result) -> {
                    getView().savePhotoDone();
                }, (error) -> {
                    Log.d(TAG, "savePhoto: fail");
                }));
    }

    /**
     * this method used to clear data..
     **/
    public void clearAll(@NonNull final Context context, HailMatrix item) {
        // Resets every priced field on the given item, marks it as no damage, and then saves it
        // through the model.
        if(item != null){
            item.setSupplement(new Supplement());
            item.setOverSized(null);
            item.setAddOns(new ArrayList<>());
            // mapAddOn works on the current matrix, not on item. When they are the same object, it
            // rebuilds the add-ons from the addon list alone, since the oversized entry and the
            // saved add-ons were cleared just above.
            mapAddOn();
            item.setAmount(0);
            item.setNotes(null);
            item.setDents(0);
            item.setQuantity(null);
            item.setSize(0);
            item.setHours(0);
            item.setDentsAmount(0);
            item.setDamageType("no damage");

            getModel().saveData(item);
        }
    }

    public int uploadImageToAWS(@NonNull Context context,
                                @NonNull String keyPrefix,
                                @NonNull String userId,
                                @NonNull File input,
                                @NonNull AmazonS3.OnPhotoUploadListener listener) {
        // The input photo is decoded at half size and written to a new image file before upload.
        // If that step throws, the exception is printed and the file created here is still pushed.
        File output = FileUtils.createImageFile(context);
        try {
            FileUtils.saveBitmapToFile(ResizeBitmapUtils.decodeBitmap2HalfSize(input.getPath()), output);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (output != null) {
            // Returns whatever AmazonS3.push returns, or -1 when no output file could be created.
            return new AmazonS3(context).push(output, getKeyImageId(userId, keyPrefix), listener);
        }
        return -1;
    }


    private String getKeyImageId(String userId, String keyPrefix) {
        // Example: prefix "Panel" and user "42" give "Panel_42_<millis>.JPG". Two uploads by the
        // same user in the same millisecond get the same key.
        Timestamp stamp = new Timestamp(System.currentTimeMillis());
        String paramValue = keyPrefix + "_" +
                userId + "_" +
                stamp.getTime() + ".JPG";
        return paramValue;
    }

    public void saveHail(List<Note> listNote, boolean ukVersion) {
        if (ukVersion) {
            // In the UK build, size holds a 1-based position in the size list, and the label at
            // that position is turned back into a number.
            int sizeIdx = mHailMatrix.getSize() - 1;
            List<String> listSize = getHailMatrixData().getSizeList();
            if (listSize != null && CommonUtil.arrayPositionValid(sizeIdx, listSize.size())) {
                String tempSize = listSize.get(sizeIdx);
                // When the filtered key differs in length from the label, the key text is removed
                // from the label. The trimmed rest is converted to an int and stored as the size.
                String key = tempSize.replaceAll("[^[a-zA-Z][^.0-9]]", "");
                if (key.length() != tempSize.length()) {
                    String newSize = tempSize.replace(key, "").trim();
                    int size = CommonUtil.convertStringToInt(newSize);
                    mHailMatrix.setSize(size);
                    Log.d(TAG, "UK size: " + newSize);
                }
            }
        }
        mHailMatrix.setNotes(listNote);
        // Add-ons are reshaped for storage. The first entry is kept separately as the oversized
        // add-on, and only the remaining active entries stay in the list, which is left null when
        // none are active.
        List<HailMatrixAddOn> addOns = mHailMatrix.getAddOns();
        mHailMatrix.setAddOns(null);
        if (addOns.size() > 0) {
            HailMatrixAddOn oversize = addOns.get(0);
            mHailMatrix.setOverSized(oversize);
            addOns.remove(0);
            List<HailMatrixAddOn> tempAddOn = new ArrayList<>();
            for (HailMatrixAddOn e : addOns) {
                if (e.isActive()) {
                    tempAddOn.add(e);
                }
            }
            if (!tempAddOn.isEmpty()) {
                mHailMatrix.setAddOns(tempAddOn);
            }
        }
        List<HailMatrix> dataTmp = getModel().getHailMatrix();
        // Removes the blank placeholder that setHailMatrixData inserted at index 0 outside the UK
        // build.
        if (mHailMatrix.getQuantityList() != null && !mHailMatrix.getQuantityList().isEmpty()) {
            if (TextUtils.isEmpty(mHailMatrix.getQuantityList().get(0)) && !ukVersion) {
                mHailMatrix.getQuantityList().remove(0);
            }
        }
        // A damaged matrix replaces every saved entry with the same name (ignoring case), or is
        // appended if none matches. An undamaged one removes the first saved entry with that name.
        // The changed list is then written back to the model.
        if (mHailMatrix.isDamaged(ukVersion)) {
            mHailMatrix.setDamageType("damaged");
            boolean found = false;
            if (dataTmp.isEmpty()) {
                dataTmp.add(mHailMatrix);
            } else {
                for (int i = 0; i < dataTmp.size(); i++) {
                    if (dataTmp.get(i).getName().equalsIgnoreCase(mHailMatrix.getName())) {
                        dataTmp.set(i, mHailMatrix);
                        found = true;
                    }
                }
                if (!found) {
                    dataTmp.add(mHailMatrix);
                }
            }
        } else {
            if (!dataTmp.isEmpty()) {
                for (int i = 0; i < dataTmp.size(); i++) {
                    if (dataTmp.get(i).getName().equalsIgnoreCase(mHailMatrix.getName())) {
                        dataTmp.remove(i);
                        break;
                    }
                }
            }
        }

        getModel().setHailMatrix(dataTmp);
    }

    /**
     * A fetch needs a matrix size above 0 and a quantity index of 0 or more.
     */
    boolean shouldGetNewDentAmount(int quantityIndex) {
        return getHailMatrixData() != null
                && getHailMatrixData().getSize() > 0
                && quantityIndex > -1;
    }

    @Override
    public void getDataDentAmountOrHour(int quantityIndex) {
        if (shouldGetNewDentAmount(quantityIndex)) {
            getView().showLoading();
            // Sends the matrix id, the quantity index and the size as a 0-based position (size 3
            // goes as "2"), together with the matrix name for the API.
            addSubscription(
                    getModel().getDataDentAmount(
                            getModel().getMatrix().getId(),
                            String.valueOf(quantityIndex),
                            String.valueOf(getHailMatrixData().getSize() - 1),
                            getHailMatrixData().getNameForAPI())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // A null result counts as 0. The UK build stores the value as
                                // hours, other builds as the per-dent amount.
                                double dentAmount = (result == null ? 0 : result);
                                if (CommonUtil.isUKVersion(getContext()))
                                    getHailMatrixData().setHours(dentAmount);
                                else
                                    getHailMatrixData().setDentsAmount(dentAmount);
                                getView().hideLoading();
                                getView().onGetDentAmountSuccess();
                            }, error -> {
                                // Errors other than an expired session are shown through
                                // onRequestError.
                                if (!isExpiredSession(error)) {
                                    getView().onRequestError(getErrorMessage(error));
                                }
                            }));
        } else {
            // Without a size or a valid quantity index nothing is fetched. The value is zeroed and
            // the view still gets onGetDentAmountSuccess.
            if (CommonUtil.isUKVersion(getContext()))
                getHailMatrixData().setHours(0);
            else
                getHailMatrixData().setDentsAmount(0);
            getView().onGetDentAmountSuccess();
        }
    }

    public void start() {}

    public void setHailMatrixData(@NonNull Context context, HailMatrix data) {
        mHailMatrix = data;
        // Outside the UK build a blank entry is put at index 0 of the quantity list.
        // getQuantityIndex subtracts 1 for it and saveHail removes it again. Calling this twice on
        // the same matrix inserts a second blank.
        if (!CommonUtil.isUKVersion(context) && mHailMatrix.getQuantityList() != null) {
            if (!mHailMatrix.getQuantityList().isEmpty()) {
                mHailMatrix.getQuantityList().add(0, "");
            } else {
                mHailMatrix.getQuantityList().add("");
            }
        }
        // mapNote and mapAddOn both read mHailMatrix, so it must be assigned first.
        mapNote(context);
        mapAddOn();
    }

    private void mapNote(@NonNull Context context) {
        // Builds the notes from the default list, marking the defaults that match saved notes as
        // selected and active.
        List<Note> defaultNote = getModel().getHailNoteDefault(context);
        if (mHailMatrix.getNotes() != null && !mHailMatrix.getNotes().isEmpty()) {
            for (Note note : mHailMatrix.getNotes()) {
                // Takes the first default whose name matches (ignoring case) or which is a custom
                // item, so a custom default placed before the named one wins. A custom match takes
                // the saved note's name.
                Note item = defaultNote.stream()
                        .filter((candidate -> candidate.getName().equalsIgnoreCase(note.getName()) || candidate.getItemType() == ItemType.CUSTOM))
                        .findFirst()
                        .orElse(null);
                if (item != null) {
                    if (item.getItemType() == ItemType.CUSTOM) {
                        item.setName(note.getName());
                    }
                    item.setSelected(true);
                    item.setActive(Boolean.TRUE);
                }
            }
        }
        // The saved notes are replaced by the whole default list, with unmatched defaults left as
        // they came from the model.
        mHailMatrix.setNotes(defaultNote);
    }

    private void mapAddOn() {
        // Runs only when the matrix has an addon list; otherwise the saved add-ons stay as they
        // are.
        if (mHailMatrix.getAddonList() != null && !mHailMatrix.getAddonList().isEmpty()) {
            List<HailMatrixAddOn> listDefaultAddOns = mHailMatrix.getAddonList().stream().map(item -> {
                // addonType 1 keeps quantity and value; other types become a fraction (values above 1 are divided by 100)
                HailMatrixAddOn addOn;

                if (item.getAddonType() == 1) {
                    addOn = new HailMatrixAddOn(item.getName(), item.getQuantity(), item.getValue());
                } else {
                    // For example, 15 becomes 0.15, while 0.5 and -1 stay unchanged.
                    double value = Math.abs(item.getValue()) <= 1 ? item.getValue() : item.getValue() / 100;
                    addOn = new HailMatrixAddOn(item.getName(), value);
                }

                return addOn;
            }).collect(Collectors.toList());

            // The saved oversized add-on is copied onto the default named "Oversized Dents", which
            // becomes active only when its quantity is above 0.
            if (mHailMatrix.getOverSized() != null) {
                HailMatrixAddOn item = listDefaultAddOns.stream()
                        .filter(it -> "Oversized Dents".equalsIgnoreCase(it.getName()))
                        .findAny().orElse(null);
                if (item != null) {
                    item.setActive(mHailMatrix.getOverSized().getQuantity() > 0);
                    item.setPercent(mHailMatrix.getOverSized().getPercent());
                    item.setEachAmount(mHailMatrix.getOverSized().getEachAmount());
                    item.setQuantity(mHailMatrix.getOverSized().getQuantity());
                }
            }
            // Saved add-ons overwrite the default with the same name and become active. Those with
            // no matching default, such as custom ones, are appended.
            for (HailMatrixAddOn addOn : mHailMatrix.getAddOns()) {
                HailMatrixAddOn item = listDefaultAddOns.stream()
                        .filter(it -> it.getName().equalsIgnoreCase(addOn.getName()))
                        .findAny().orElse(null);

                if (item == null) {
                    listDefaultAddOns.add(addOn);
                } else {
                    item.setPercent(addOn.getPercent());
                    item.setEachAmount(addOn.getEachAmount());
                    item.setQuantity(addOn.getQuantity());
                    item.setActive(true);
                }
            }
            mHailMatrix.setAddOns(listDefaultAddOns);
        }
    }

    @Override
    public HailMatrix getHailMatrixData() {
        // Never returns null. With no matrix set, each call returns a new empty HailMatrix, so
        // changes made to it are lost.
        if (mHailMatrix != null) {
            return mHailMatrix;
        }
        return new HailMatrix();
    }

    public void setMatrixId(String id) {
        Matrix matrix;
        // Creates a matrix in the model when none exists, so getDataDentAmountOrHour can later
        // read its id.
        if (getModel().getMatrix() == null) {
            matrix = new Matrix();
        } else {
            matrix = getModel().getMatrix();
        }
        matrix.setId(id);
        getModel().setMatrix(matrix);
    }

    @Override
    public HailDetailContract.View createDummyView() {
        // Every callback does nothing.
        return new HailDetailContract.View() {

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void handleExpiredSession(String message) {

            }

            @Override
            public void onRequestError(String message) {

            }

            @Override
            public void savePhotoDone() {

            }

            @Override
            public void onGetDentAmountSuccess() {

            }
        };
    }
}
