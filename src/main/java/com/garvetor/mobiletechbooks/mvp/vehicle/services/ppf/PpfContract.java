package com.garvetor.mobiletechbooks.mvp.vehicle.services.ppf;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.PPF;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfMaterial;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPackage;
import com.garvetor.mobiletechbooks.model.services.ppf.PpfPanel;

import java.util.List;

/**
 * PPF screen contract: the presenter answers each request with the matching list, or with the whole
 * PPF, and asks for single rows to be redrawn after an edit.
 */
public interface PpfContract {
    interface View extends IView<IPresenter> {
        void requestPpfPackagesResponse(List<PpfPackage> packages);

        void requestPpfPanelsResponse(List<PpfPanel> panels);

        void requestPpfMaterialResponse(List<PpfMaterial> materials);

        void requestPpfNotesResponse(List<Note> notes);

        void requestPpfResponse(PPF ppf);

        void updatePackageItem(int position);

        void updatePanelItem(int position);

        void updateMaterialItem(int position);

        void updateNoteItem(int position);
    }
}
