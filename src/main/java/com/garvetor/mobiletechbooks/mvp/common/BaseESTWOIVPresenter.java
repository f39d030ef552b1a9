/*
 * getItemsSelected is the one filter behind ids, delete checks, client checks and the client
 * lookup. Network calls go through the model. They run on the io scheduler, deliver on the main
 * thread, and are registered with addSubscription. Each one shows loading first and hides it on
 * success or on an error that isExpiredSession does not claim. downloadPhoto is a step-by-step
 * loop driven by mLoopPhotoIndex. Each finished download calls the next step. When the index
 * passes the end, the loop sends mUriPDFList, so PDFs must be added to that list before the loop
 * starts.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.request.email.SendEmailRequest;
import com.garvetor.mobiletechbooks.model.BaseESTWOIV;
import com.garvetor.mobiletechbooks.model.Client;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import com.garvetor.mobiletechbooks.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Selection, delete, client and e-mail steps shared by the estimate, work order, invoice and lead
 * list presenters. Rows are the items with an id: the item at position 0 of a list (the search
 * header from provideObjectInstance) has none and never counts as selected.
 */
public abstract class BaseESTWOIVPresenter<E extends BaseESTWOIV, V extends BaseESTWOIVContract.BaseESTWOIVView<E>, M extends ESTWOIVModel>
        extends BaseIPresenter<M, V> implements BaseESTWOIVContract.BaseESTWOIVPresenter<E> {

    /** Files (PDFs, then photos) collected for a local send. */
    private final ArrayList<Uri> mUriPDFList = new ArrayList<>();
    /**
     * -1 means no photo loop is running. Each step increments the index before reading it.
     */
    private int mLoopPhotoIndex = -1;

    protected BaseESTWOIVPresenter(M model) {
        super(model);
    }

    @Override
    public List<E> getItemsSelected(@NonNull List<E> data) {
        List<E> selected = new ArrayList<>();
        for (E item : data) {
            // Rows without an id, such as the header, are left out even when flagged selected.
            if (item != null && item.isSelected() && item.get_id() != null) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public List<String> getIds(@NonNull List<E> data) {
        List<String> ids = new ArrayList<>();
        for (E item : getItemsSelected(data)) {
            ids.add(item.get_id());
        }
        return ids;
    }

    @Override
    public void removeData(@NonNull List<String> ids, @NonNull List<E> data) {
        // The iterator's remove avoids ConcurrentModificationException. The list passed in must
        // support removal.
        Iterator<E> iterator = data.iterator();
        while (iterator.hasNext()) {
            E item = iterator.next();
            if (item != null && item.get_id() != null && ids.contains(item.get_id())) {
                iterator.remove();
            }
        }
    }

    @Override
    public void updateSelectData(@NonNull List<E> data, boolean isSelected) {
        for (E item : data) {
            if (item != null) {
                // Also flags the header row, but getItemsSelected ignores it because it has no id.
                item.setSelected(isSelected);
            }
        }
    }

    /**
     * False when a selected item is closed (status false; true is open): closed items can't be
     * deleted.
     */
    @Override
    public boolean checkSelectedDataToDelete(@NonNull List<E> data) {
        for (E item : getItemsSelected(data)) {
            // Stops at the first closed item it finds.
            if (!item.isStatus()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 0 when the selection can be e-mailed; 1 nothing selected, 2 items of several clients,
     * 4 an item without a vehicle.
     */
    @Override
    public int checkConditionEmptyListOrNotSameClient(@NonNull List<E> data) {
        List<E> selected = getItemsSelected(data);
        if (selected.isEmpty()) {
            return 1;
        }
        // Items without a client are compared as a null id. Example: selected A with client c1 and
        // B with none gives c1 vs null, so the result is 2. If no selected item has a client,
        // every id is null and the check passes.
        String clientId = getIdClient(data);
        for (E item : selected) {
            String id = item.getClient() != null ? item.getClient().get_id() : null;
            if (!TextUtils.equals(clientId, id)) {
                return 2;
            }
        }
        // The vehicle check runs only after the client check. Mixed clients return 2 even when a
        // vehicle is also missing.
        for (E item : selected) {
            if (!item.hasVehicle()) {
                return 4;
            }
        }
        return 0;
    }

    /**
     * Id of the client of the first selected item, or null.
     */
    public String getIdClient(@NonNull List<E> data) {
        for (E item : getItemsSelected(data)) {
            if (item.getClient() != null) {
                return item.getClient().get_id();
            }
        }
        return null;
    }

    @Override
    public void getClientDetail(@NonNull List<E> data) {
        // getIdClient may be null when no selected item has a client; that value is passed to the
        // model as is.
        getView().showLoading();
        addSubscription(getModel().getClientDetail(getIdClient(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(client -> {
                    getView().hideLoading();
                    getView().getSuccessDetailClient(client);
                }, e -> {
                    // For an expired session this method neither hides loading nor reports
                    // anything.
                    if (!isExpiredSession(e)) {
                        getView().hideLoading();
                        getView().onFail(getErrorMessage(e));
                    }
                }));
    }

    @Override
    public void requestUpdateClient(Client client, SendEmailRequest request, String langCode) {
        getView().showLoading();
        addSubscription(getModel().updateClient(client)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    getView().hideLoading();
                    // Hands back the caller's request and language code for the next send step.
                    getView().onSuccessUpdateClient(request, langCode);
                }, e -> {
                    if (!isExpiredSession(e)) {
                        getView().hideLoading();
                        getView().onFail(getErrorMessage(e));
                    }
                }));
    }

    protected ArrayList<Uri> getUriPDFList() {
        // Returns the live list, not a copy, so callers add to the same files the loop sends.
        return mUriPDFList;
    }

    protected void clearUriList() {
        mUriPDFList.clear();
    }

    /**
     * Downloads the .jpg photos one after another into the local-send files, then opens the
     * mail app with all of them and leaves selection mode.
     */
    protected void downloadPhoto(@NonNull Context context, @NonNull List<PhotoItem> photoItems,
                                 @NonNull SendEmailRequest request, List<String> ccMails) {
        // Example with 2 photos: the index goes 0, then 1, then 2. At 2 the loop resets to -1 and
        // sends.
        mLoopPhotoIndex++;
        if (mLoopPhotoIndex >= photoItems.size()) {
            mLoopPhotoIndex = -1;
            // Sends whatever files were collected, even if no photo was added. The list is not
            // cleared here; clearUriList does that.
            CommonUtil.sendLocalEmailNotReport(context, getUriPDFList(), request, ccMails);
            getView().hideLoading();
            getView().exitSelectionMode();
            return;
        }
        PhotoItem photoItem = photoItems.get(mLoopPhotoIndex);
        String url = photoItem.getUrl();
        // The check ignores case, so ".JPG" passes while ".jpeg" and empty URLs are skipped at
        // once.
        if (TextUtils.isEmpty(url) || !url.toLowerCase().endsWith(".jpg")) {
            downloadPhoto(context, photoItems, request, ccMails);
            return;
        }
        addSubscription(getModel().downloadImage(context, url, photoItem.getName(), isCustomPhoto(photoItem),
                countCustomPhoto(photoItems, photoItem.getName()), getModel().getCompanyFromLocal().getLanguage())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(uri -> {
                    // A null or empty Uri adds no file, but the loop still moves on.
                    if (uri != null && !Uri.EMPTY.equals(uri)) {
                        mUriPDFList.add(uri);
                    }
                    downloadPhoto(context, photoItems, request, ccMails);
                }, e -> {
                    // Any other error skips this photo and moves on. On an expired session the
                    // loop stops, and the index is not reset.
                    if (!isExpiredSession(e)) {
                        downloadPhoto(context, photoItems, request, ccMails);
                    }
                }));
    }
}
