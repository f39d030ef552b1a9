/*
 * Declares the CarADAS photo screen's view callbacks: the photo items once they are built, and the
 * outcome of saving one to the gallery. The presenter adds nothing to IPresenter.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.caradas.caradasphoto;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.PhotoItem;
import java.util.List;

/**
 * Pairs the view and presenter roles of this screen.
 */
public interface CaradasPhotosContract {
    interface Presenter extends IPresenter {

    }

    interface View extends IView<Presenter> {

        void initPhotoItemSuccess(List<PhotoItem> photoItems);

        void onSavedToGallery(PhotoItem item, boolean needDirect);

        void onSavedToGalleryFailed();
    }
}
