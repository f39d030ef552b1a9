package com.garvetor.mobiletechbooks.mvp.scheduling.event.tech;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.AssignUser;

import java.util.List;

/**
 * View contract for picking techs to assign, with one callback for loaded pages.
 */
public interface SchedulingAssignToContract$View extends IView<SchedulingAssignToContract$Presenter>
{
    /**
     * Called on the main thread with a filtered, name-sorted page whose items already carry their
     * selection state.
     */
    void getListTechSuccess(List<AssignUser> techs);
}
