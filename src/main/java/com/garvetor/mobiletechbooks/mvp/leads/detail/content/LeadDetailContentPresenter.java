/*
 * Saves lead photos to the gallery for the content view, either one photo or a whole list, through
 * the model's downloadImage. Each save shows loading first, runs the downloads on the io scheduler
 * and gives the view one success or failure callback on the main thread. createDummyView gives a
 * view whose methods do nothing.
 */
package com.garvetor.mobiletechbooks.mvp.leads.detail.content;

import android.content.Context;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.model.PhotoItem;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeadDetailContentPresenter extends BaseIPresenter<LeadDetailContentModel, LeadDetailContentContract.View>
    implements LeadDetailContentContract.Presenter {

  @Inject
  public LeadDetailContentPresenter(LeadDetailContentModel model) {
    super(model);
  }

  public void saveImagesToGallery(Context context, List<PhotoItem> photoItems) {
    getView().showLoading();
    // The flag is a one-element array because the subscriber lambdas cannot assign to a plain
    // local boolean, which must stay effectively final.
    final boolean[] anyFailed = {false};

    addSubscription(
        Observable.from(photoItems)
            .flatMap(photoItem -> getModel().downloadImage(context, photoItem))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(aBoolean -> {
                  if (!aBoolean) {
                    anyFailed[0] = true;
                  }
                },
                throwable -> {
                  getView().hideLoading();
                  getView().onSavedToGalleryFailed();
                },
                () -> {
                  getView().hideLoading();
                  if (anyFailed[0]) {
                    getView().onSavedToGalleryFailed();
                  } else {
                    getView().onSavedToGallery();
                  }
                }));
  }

  public void saveImageToGallery(Context context, PhotoItem photoItem) {
    getView().showLoading();

    addSubscription(
        getModel().downloadImage(context, photoItem)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(aBoolean -> {
                  getView().hideLoading();
                  if (aBoolean) {
                    getView().onSavedToGallery();
                  } else {
                    getView().onSavedToGalleryFailed();
                  }
                },throwable -> {
                  getView().hideLoading();
                  getView().onSavedToGalleryFailed();
                }));
  }

  @Override
  public LeadDetailContentContract.View createDummyView() {
    return new LeadDetailContentContract.View() {
      @Override
      public void onSavedToGallery() {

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

      @Override
      public void handleExpiredSession(String message) {

      }
    };
  }

}
