/*
 * Presenter for a vehicle screen. It loads make/model JSON from assets, builds five photo lists
 * (panel, vehicle, interior, wheels, misc) from generated defaults merged with the model's saved
 * photos, uploads resized images to S3, downloads photos to the gallery, clears deleted photos and
 * writes the lists with URLs back to the model. Work in fromCallable runs on an IO thread and its
 * results reach the view on the main thread. initData sets the lists and the URL map that
 * getPhotoListByType, savePhotoUploaded and deleteImage read, so it must have completed before
 * those are used.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.R;
import com.garvetor.mobiletechbooks.base.AmazonS3;
import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.customview.photo.PhotoCustomView;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.model.Vehicle;
import com.garvetor.mobiletechbooks.mvp.vehicle.photos.PhotoItemGenerator;
import com.garvetor.mobiletechbooks.utils.CommonUtil;
import com.garvetor.mobiletechbooks.utils.FileUtils;
import com.garvetor.mobiletechbooks.utils.ResizeBitmapUtils;

import java.io.File;
import java.io.InputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VehiclePresenter extends BaseIPresenter<VehicleModel, VehicleContract.View>
        implements VehicleContract.Presenter {

    /**
     * The five lists start as fresh copies of the generator's defaults on each initData call;
     * saved URLs, dates and notes are then copied onto matching defaults, and misc also gains
     * custom and unmatched pictures.
     */
    private List<PhotoItem> mPanelPhotoList;
    private List<PhotoItem> mVehiclePhotoList;
    private List<PhotoItem> mInteriorPhotoList;
    private List<PhotoItem> mWheelPhotoList;
    private List<PhotoItem> mMiscPhotoList;
    /**
     * Map from lower-cased "firstUrlSegment_name" keys to saved URLs; assigned on the main thread
     * only after initData succeeds.
     */
    private HashMap<String, String> mMapUrlWithPanelNameData;

    @Inject
    public VehiclePresenter(VehicleModel model) {
        super(model);
    }

    public Vehicle getVehicleInfoFromLocal() {
        return getModel().getVehicleInfoFromLocal();
    }


    /**
     * Returns the model's success flag unchanged.
     */
    public boolean saveVehicleToLocal(Vehicle vehicle) {
        return getModel().saveVehicleToLocal(vehicle);
    }

    /**
     * The asset file is chosen by company language: "us" in any case selects the US file, and
     * every other value, null included, selects the UK file. The JSON text is parsed by
     * getMakeModelData, with the make feature string marking the top-level key whose children are
     * objects.
     */
    public void getMakeModelLocal(@NonNull Context pContext) {
        addSubscription(Observable.fromCallable(() -> {
            InputStream inputStream;
            AssetManager assetManager = pContext.getAssets();

            if ("us".equalsIgnoreCase(getModel().getCompanyLanguage())) {
                inputStream = assetManager.open("make_model_us.json");
            } else {
                inputStream = assetManager.open("make_model_uk.json");
            }

            return getMakeModelData(
                    CommonUtil.convertStreamToString(inputStream),
                    pContext.getString(R.string.make_feature));
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(jsonObject ->{
                    getView().onLoadMakeModelSuccess(jsonObject);
                }, throwable -> {
                    throwable.printStackTrace();
                    // Failure still reports through onLoadMakeModelSuccess, but with null, so the
                    // view must accept a null map.
                    getView().onLoadMakeModelSuccess(null);
                })
        );
    }

    /**
     * Builds a map of maps from the top-level object. For the key equal to featureMake, only
     * children that are JSONObjects are kept, each stored as its JSON text; for other keys whose
     * value is an object, only String children are kept; non-object top-level values are skipped.
     * With featureMake "M", {"M":{"A":{"x":"1"},"B":"2"},"C":{"d":"e","f":1}} gives
     * {"M":{"A":"{\"x\":\"1\"}"},"C":{"d":"e"}}.
     */
    private static Map<String, Map<String, String>> getMakeModelData(String strJson, String featureMake) {

        Map<String, Map<String, String>> data = new HashMap<>();

        try {
            JSONObject parentObject = new JSONObject(strJson.trim());

            Iterator parentJsonIt = parentObject.keys();

            while (parentJsonIt.hasNext()) {
                String key = (String) parentJsonIt.next();

                Map<String, String> innerJsonMap = null;
                // If this key's value is not an object, getJSONObject throws and the catch below
                // stops parsing, keeping only the keys already added.
                if (featureMake.equals(key)) {
                    innerJsonMap = new HashMap<>();
                    JSONObject innerJsonObject = parentObject.getJSONObject(key);
                    Iterator makeIt = innerJsonObject.keys();
                    while (makeIt.hasNext()) {
                        String makeKey = (String) makeIt.next();
                        if (innerJsonObject.get(makeKey) instanceof JSONObject) {
                            innerJsonMap.put(makeKey, innerJsonObject.getString(makeKey));
                        }
                    }
                } else {
                    if (parentObject.get(key) instanceof JSONObject) {
                        innerJsonMap = new HashMap<>();
                        JSONObject innerJsonObject = parentObject.getJSONObject(key);
                        Iterator innerJsonIt = innerJsonObject.keys();
                        while (innerJsonIt.hasNext()) {
                            String innerJsonObjectKey = (String) innerJsonIt.next();
                            if (innerJsonObject.get(innerJsonObjectKey) instanceof String) {
                                innerJsonMap.put(innerJsonObjectKey, innerJsonObject.getString(innerJsonObjectKey));
                            }
                        }
                    }
                }

                if (innerJsonMap != null) {
                    data.put(key, innerJsonMap);
                }
            }

        } catch (JSONException e) {
            // Malformed JSON is not rethrown; whatever was collected before the error is returned,
            // possibly an empty map.
            e.printStackTrace();
        }

        return data;
    }

    @Override
    public List<PhotoItem> getPhotoListByType(String type) {

        if (getContext() != null) {
            // Type matching ignores case. Any other type, including null, returns the misc list.
            // The returned list is the presenter's own, so changes to it by the caller change
            // presenter state. It is null until initData has run.
            if (getContext().getString(R.string.key_panel).equalsIgnoreCase(type)) {
                return mPanelPhotoList;
            } else if (getContext().getString(R.string.vehicle).equalsIgnoreCase(type)) {
                return mVehiclePhotoList;
            } else if (getContext().getString(R.string.wheels).equalsIgnoreCase(type)) {
                return mWheelPhotoList;
            } else if (getContext().getString(R.string.interior).equalsIgnoreCase(type)) {
                return mInteriorPhotoList;
            } else {
                return mMiscPhotoList;
            }
        }

        // Without a context a new empty list is returned and is not stored.
        return new ArrayList<>();
    }

    @Override
    public HashMap<String, String> getMapUrlWithPanelNameData() {
        return mMapUrlWithPanelNameData;
    }

    @Override
    public void initData(@NonNull Context context, boolean isReload) {
        // Runs on the IO thread. The generator results are copied into ArrayLists so items can be
        // appended below.
        addSubscription(Observable.fromCallable(() -> {
            // The default locale is used to lower-case the map keys.
            Locale current = Locale.getDefault();

            int vehicleType = getModel().getVehicleType();

            mPanelPhotoList = new ArrayList<>(PhotoItemGenerator.getPanelPhotoItem(context, vehicleType));
            mVehiclePhotoList = new ArrayList<>(PhotoItemGenerator.getVehiclePhotoItem(context));
            mInteriorPhotoList = new ArrayList<>(PhotoItemGenerator.getInteriorPhotoItem(context));
            mWheelPhotoList = new ArrayList<>(PhotoItemGenerator.getWheelPhotoItem(context));
            mMiscPhotoList = new ArrayList<>(PhotoItemGenerator.getMiscPhotoItem(context));

            HashMap<String, String> data = new HashMap<>();

            boolean isNews;
            String nameImage;
            String imageValue;

            // Each saved photo is sorted by substrings of its URL, and the first match wins:
            // custom, then panel/vehicle/interior/wheels, then key_pic. URLs that match none of
            // these are dropped.
            List<PhotoItem> photoItems = getModel().getVehiclePhoto();

            for (PhotoItem item : photoItems) {
                nameImage = item.getName();
                imageValue = item.getUrl();

                if (TextUtils.isEmpty(imageValue)) {
                    continue;
                }

                if (imageValue.contains(context.getString(R.string.custom))) {
                    // Custom photos are appended to misc as they are, never merged into existing
                    // items.
                    item.setCustom(true);
                    mMiscPhotoList.add(item);
                } else if (imageValue.contains(context.getString(R.string.key_panel)) ||
                        imageValue.contains(context.getString(R.string.vehicle)) ||
                        imageValue.contains(context.getString(R.string.interior)) ||
                        imageValue.contains(context.getString(R.string.wheels))) {

                    // When the URL has an underscore, its first segment is prefixed to the name. A
                    // URL "a_b_1.JPG" with name "Hood" gives the key "a_Hood", stored as "a_hood".
                    // A later photo with the same key overwrites the earlier one.
                    String[] key = imageValue.split("_");

                    if (key.length > 1) {
                        nameImage = key[0] + "_" + nameImage;
                    }

                    data.put(nameImage.toLowerCase(current), imageValue);

                    // Mapping data for default pic list
                    mappingDataForDefault(context, item);

                } else if (imageValue.contains(context.getString(R.string.key_pic))) {
                    // Mapping data for misc list
                    isNews = false;

                    if (mMiscPhotoList != null) {
                        for (PhotoItem miscItem : mMiscPhotoList) {
                            // Every misc item whose name matches, ignoring case, is updated, not
                            // only the first. A null name matches nothing, so the photo is
                            // appended.
                            if (nameImage != null && nameImage.equalsIgnoreCase(miscItem.getName())) {
                                miscItem.setUrl(item.getUrl());
                                miscItem.setDate(item.getDate());
                                miscItem.setNote(item.getNote());
                                isNews = true;
                            }
                        }

                        if (!isNews) {
                            mMiscPhotoList.add(item);
                        }
                    }
                }
            }

            return data;
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    // Only the map is assigned here; the lists were already replaced on the IO
                    // thread before this callback.
                    mMapUrlWithPanelNameData = data;

                    getView().loadDataDone(mMapUrlWithPanelNameData, isReload);
                }, throwable -> {
                    // On error the view gets onLoadMakeModelSuccess with an empty map instead of
                    // loadDataDone, and mMapUrlWithPanelNameData keeps its previous value.
                    getView().onLoadMakeModelSuccess(new HashMap<>());
                }));
    }

    /**
     * Copies the URL, date and note onto every default item in one category list whose name
     * matches, ignoring case. The category is the first of panel, vehicle, interior or wheels
     * whose string appears in the URL and whose list is non-null. An empty name changes nothing.
     */
    private void mappingDataForDefault(@NonNull Context context, PhotoItem photoItem) {
        String nameImage = photoItem.getName();
        String imageValue = photoItem.getUrl();

        if (imageValue == null) {
            return;
        }

        if (mPanelPhotoList != null && imageValue.contains(context.getString(R.string.key_panel))) {
            int sizePanelList = mPanelPhotoList.size();
            for (int i = 0; i < sizePanelList; i++) {
                PhotoItem defaultItem = mPanelPhotoList.get(i);
                if (!TextUtils.isEmpty(nameImage) && nameImage.equalsIgnoreCase(defaultItem.getName())) {
                    defaultItem.setUrl(imageValue);
                    defaultItem.setDate(photoItem.getDate());
                    defaultItem.setNote(photoItem.getNote());
                }
            }
        } else if (mVehiclePhotoList != null && imageValue.contains(context.getString(R.string.vehicle))) {
            int sizeVehicleList = mVehiclePhotoList.size();
            for (int i = 0; i < sizeVehicleList; i++) {
                PhotoItem defaultItem = mVehiclePhotoList.get(i);
                if (!TextUtils.isEmpty(nameImage) && nameImage.equalsIgnoreCase(defaultItem.getName())) {
                    defaultItem.setUrl(imageValue);
                    defaultItem.setDate(photoItem.getDate());
                    defaultItem.setNote(photoItem.getNote());
                }
            }
        } else if (mInteriorPhotoList != null && imageValue.contains(context.getString(R.string.interior))) {
            int sizeInteriorList = mInteriorPhotoList.size();
            for (int i = 0; i < sizeInteriorList; i++) {
                PhotoItem defaultItem = mInteriorPhotoList.get(i);
                if (!TextUtils.isEmpty(nameImage) && nameImage.equalsIgnoreCase(defaultItem.getName())) {
                    defaultItem.setUrl(imageValue);
                    defaultItem.setDate(photoItem.getDate());
                    defaultItem.setNote(photoItem.getNote());
                }
            }
        } else if (mWheelPhotoList != null && imageValue.contains(context.getString(R.string.wheels))) {
            int sizeWheelList = mWheelPhotoList.size();
            for (int i = 0; i < sizeWheelList; i++) {
                PhotoItem defaultItem = mWheelPhotoList.get(i);
                if (!TextUtils.isEmpty(nameImage) && nameImage.equalsIgnoreCase(defaultItem.getName())) {
                    defaultItem.setUrl(imageValue);
                    defaultItem.setDate(photoItem.getDate());
                    defaultItem.setNote(photoItem.getNote());
                }
            }
        }
    }

    /**
     * Linear scan that returns the first key whose value is Objects.equals to the given value, so
     * a null value matches a null entry. With duplicate values, the map's iteration order decides
     * which key is returned. Returns null when nothing matches.
     */
    @Override
    public <T, E> T getKeyByValue(Map<T, E> map, E value) {
        Set<Map.Entry<T, E>> entries = map.entrySet();
        for (Map.Entry<T, E> entry : entries) {
            if (entry != null) {
                if (Objects.equals(value, entry.getValue())) {
                    return entry.getKey();
                }
            }
        }

        return null;
    }

    @Override
    public Integer getTransferIdByValue(@NonNull HashMap<Integer, PhotoCustomView> map, @NonNull PhotoCustomView photoCustomView) {
        Set<Map.Entry<Integer, PhotoCustomView>> entries = map.entrySet();
        for (Map.Entry<Integer, PhotoCustomView> entry : entries) {
            // Views are matched by id, not by identity, so two views sharing an id resolve to
            // whichever key is iterated first. Returns null if none match; callers must not unbox
            // that result directly.
            if (photoCustomView.getId() == entry.getValue().getId()) {
                return entry.getKey();
            }
        }

        return null;
    }


    @Override
    public void cancelUploadToAWS(@NonNull Context context, int transferId) {
        // A new AmazonS3 wrapper is created per call; transferId is the value returned by
        // uploadImageToAWS.
        new AmazonS3(context).getTransferUtility().cancel(transferId);
    }


    @Override
    public int uploadImageToAWS(@NonNull Context context, @NonNull String keyPrefix, @NonNull String userId,
                                @NonNull File file, @NonNull AmazonS3.OnPhotoUploadListener onPhotoUploadListener) {

        // Resize image to 1/2 before upload to amazon server
        File originFile = FileUtils.createImageFile(context);

        try {
            // The source file is only read. A half-size copy is written to a new image file, and
            // that copy is pushed.
            Bitmap bitmap = ResizeBitmapUtils.decodeBitmap2HalfSize(file.getPath());

            FileUtils.saveBitmapToFile(bitmap, originFile);

            if (originFile != null) {

                // The S3 key is keyPrefix_userId_millis.JPG, built by getKeyImageId.
                String imageId = getKeyImageId(userId, keyPrefix);

                // Create new transfer record in Amazon
                AmazonS3 amazonS3 = new AmazonS3(context);

                return amazonS3.push(originFile, imageId, onPhotoUploadListener);
            }
        } catch (Exception pE) {
            pE.printStackTrace();
        }

        // -1 is returned when no image file could be created or when any step throws; otherwise
        // the result is the transfer id from push.
        return -1;
    }


    /**
     * Builds "keyPrefix_userId_millis.JPG". For example, "n", "i" and 1700000000000 give
     * "n_i_1700000000000.JPG". The upper-case extension passes the JPG filter in
     * savePhotoUploaded.
     */
    private String getKeyImageId(String userId, String keyPrefix) {
        return keyPrefix + "_"
                + userId + "_"
                + new Timestamp(System.currentTimeMillis()).getTime()
                + ".JPG";
    }

    @Override
    public void saveImageToGallery(Activity activity, PhotoItem photoItem, boolean isNeedViewImage) {
        // Show loading
        getView().showLoading();

        // There is no observeOn here, so the view callbacks run on whatever thread downloadImage
        // emits on.
        addSubscription(getModel().downloadImage(activity, photoItem)
                .subscribeOn(Schedulers.io())
                .subscribe(success -> {
                    // Loading is hidden after either outcome, and also in the error handler.
                    if (success) {
                        getView().onSavedToGallery(photoItem, isNeedViewImage);
                    } else {
                        getView().onSavedToGalleryFailed();
                    }

                    // Hide loading
                    getView().hideLoading();

                }, throwable -> {
                    // Hide loading
                    getView().hideLoading();

                    // when download failed
                    getView().onSavedToGalleryFailed();
                }));
    }

    @Override
    public void savePhotoUploaded(boolean isDefaultLoad) {

        // Collects items with non-empty URLs in a fixed order: panel, vehicle, interior, wheels,
        // misc. The stored list replaces the model's photos in that order, so anything left out
        // here is dropped from the saved data.
        List<PhotoItem> photoItems = new ArrayList<>();

        for (PhotoItem item : mPanelPhotoList) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                photoItems.add(item);
            }
        }

        for (PhotoItem item : mVehiclePhotoList) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                photoItems.add(item);
            }
        }

        for (PhotoItem item : mInteriorPhotoList) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                photoItems.add(item);
            }
        }

        for (PhotoItem item : mWheelPhotoList) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                photoItems.add(item);
            }
        }

        for (PhotoItem item : mMiscPhotoList) {
            if (!TextUtils.isEmpty(item.getUrl())) {
                photoItems.add(item);
            }
        }

        // Keep only JPG images
        if (!photoItems.isEmpty()) {
            int index = 0;
            // index advances only when an item is kept, because remove shifts later items left.
            // For [a.jpg, b.png, c.JPG]: index 0 is kept, b is removed at index 1, and c (now at
            // index 1) is kept, giving [a.jpg, c.JPG]. Extensions such as ".Jpg" match neither
            // check and are removed.
            while (index < photoItems.size()) {
                String url = photoItems.get(index).getUrl();

                if (!TextUtils.isEmpty(url) && (url.contains(".jpg") || url.contains(".JPG"))) {
                    index++;
                } else {
                    photoItems.remove(index);
                }
            }
        }

        // Save to local data
        getModel().setVehiclePhoto(photoItems);
    }

    @Override
    public void deleteImage(Context context, String imageType, String imageUrl) {

        // Cleared items stay in their lists with an empty URL, no file and an empty note, so
        // savePhotoUploaded later skips them. Every item with an equal URL, ignoring case, is
        // cleared. An unmatched type uses the misc list, and an empty URL does nothing.
        if (!TextUtils.isEmpty(imageUrl)) {
            if (context.getString(R.string.key_panel).equalsIgnoreCase(imageType)) {
                for (PhotoItem item : mPanelPhotoList) {
                    if (imageUrl.equalsIgnoreCase(item.getUrl())) {
                        item.setUrl("");
                        item.setFile(null);
                        item.setNote("");
                    }
                }
            } else if (context.getString(R.string.vehicle).equalsIgnoreCase(imageType)) {
                for (PhotoItem item : mVehiclePhotoList) {
                    if (imageUrl.equalsIgnoreCase(item.getUrl())) {
                        item.setUrl("");
                        item.setFile(null);
                        item.setNote("");
                    }
                }
            } else if (context.getString(R.string.interior).equalsIgnoreCase(imageType)) {
                for (PhotoItem item : mInteriorPhotoList) {
                    if (imageUrl.equalsIgnoreCase(item.getUrl())) {
                        item.setUrl("");
                        item.setFile(null);
                        item.setNote("");
                    }
                }
            } else if (context.getString(R.string.wheels).equalsIgnoreCase(imageType)) {
                for (PhotoItem item : mWheelPhotoList) {
                    if (imageUrl.equalsIgnoreCase(item.getUrl())) {
                        item.setUrl("");
                        item.setFile(null);
                        item.setNote("");
                    }
                }
            } else {
                for (PhotoItem item : mMiscPhotoList) {
                    if (imageUrl.equalsIgnoreCase(item.getUrl())) {
                        item.setUrl("");
                        item.setFile(null);
                        item.setNote("");
                    }
                }
            }
        }
    }

    /*
     * return empty implement
     * */
    @Override
    public VehicleContract.View createDummyView() {
        // Every method is a no-op, so any callback sent to this view is discarded.
        return new VehicleContract.View() {
            @Override
            public void handleExpiredSession(String errorMessage) {

            }

            @Override
            public void onLoadMakeModelSuccess(Map<String, Map<String, String>> makeModelMap) {

            }

            @Override
            public void loadDataDone(@NonNull HashMap<String, String> urlMapVal, boolean isReload) {

            }

            @Override
            public void onSavedToGallery(PhotoItem photoItem, boolean isNeedViewImage) {

            }

            @Override
            public void onSavedToGalleryFailed() {

            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }
        };
    }
}
