/*
 * Reads and writes the notes of one panel inside the paint/body service held in the preference
 * store. getNotes starts from the default paint notes and marks or adds the panel's saved ones;
 * saveNotes writes the selected notes onto the panel, creating or dropping it, and stores the
 * whole service again.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.paintbody.details.notes;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.interactor.api.ApiManager;
import com.garvetor.mobiletechbooks.interactor.prefer.PreferManager;
import com.garvetor.mobiletechbooks.model.Note;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBody;
import com.garvetor.mobiletechbooks.model.services.paintbody.PaintBodyPanel;
import com.garvetor.mobiletechbooks.mvp.common.ItemType;
import com.garvetor.mobiletechbooks.mvp.vehicle.services.ServiceModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Notes of one paint/body panel: the default paint notes with the panel's saved notes selected,
 * and the save of the selected ones into the saved paint/body service.
 */
public class PaintBodyNotesPresenter extends BaseIPresenter<ServiceModel, PaintBodyNotesContract.View>
    implements PaintBodyNotesContract.Presenter {

    @Inject
    public PaintBodyNotesPresenter(ApiManager apiManager, PreferManager preferManager) {
        super(apiManager, preferManager);
    }

    /**
     * Saved notes that are not a default note come before the blank custom row.
     */
    public List<Note> getNotes(@NonNull Context context, String panelName) {
        // The default list's last item is the blank custom row, which the insert below keeps last.
        List<Note> notes = Note.initListPaintNote(context);
        PaintBodyPanel panel = mPreferManager.getServicePaint().getPaintBodyPanels(panelName);
        if (panel == null || panel.getNotes() == null) {
            return notes;
        }
        for (Note saved : panel.getNotes()) {
            // Matching relies on Note's equality; a saved note with an empty name is skipped in
            // both branches.
            int index = notes.indexOf(saved);
            if (index >= 0 && !TextUtils.isEmpty(saved.getName())) {
                notes.get(index).setSelected(true);
            } else if (!TextUtils.isEmpty(saved.getName())) {
                Note custom = new Note(saved.getName(), ItemType.CUSTOM);
                custom.setSelected(true);
                // Inserting at size minus one keeps the blank row last. Example: defaults [A, B,
                // blank] with saved [B, X] give A, B ticked, X ticked, blank.
                notes.add(notes.size() - 1, custom);
            }
        }
        return notes;
    }

    /**
     * A panel with notes is kept even without items; one left with no damage at all is dropped.
     */
    public void saveNotes(String panelName, List<Note> selectedNotes) {
        // The service is loaded fresh, changed and written back whole, so a save never keeps stale
        // panel data of its own.
        PaintBody paintBody = mPreferManager.getServicePaint();
        PaintBodyPanel panel = paintBody.getPaintBodyPanels(panelName);
        List<PaintBodyPanel> panels = paintBody.getPanels();
        if (panel == null) {
            // With no panel and nothing selected there is nothing to store, so no empty panel is
            // created.
            if (selectedNotes.isEmpty()) {
                return;
            }
            panel = new PaintBodyPanel();
            panel.setName(panelName);
            panels.add(panel);
        }
        // The selection replaces the panel's notes; unticked notes are dropped.
        panel.setNotes(selectedNotes);
        if (!panel.hasDamage()) {
            panels.remove(panel);
        }
        paintBody.setPanels(panels);
        mPreferManager.setServicePaint(paintBody);
    }

    @Override
    public PaintBodyNotesContract.View createDummyView() {
        return new PaintBodyNotesContract.View() {
            @Override
            public void hideLoading() {
            }

            @Override
            public void handleExpiredSession(String apiErrorMessage) {
            }
        };
    }
}
