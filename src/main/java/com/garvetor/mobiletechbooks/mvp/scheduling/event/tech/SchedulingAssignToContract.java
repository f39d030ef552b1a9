/*
 * Pairs the event assign-to screen with its presenter; the view receives the technicians as
 * AssignUser items.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.tech;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.AssignUser;

import java.util.List;

public interface SchedulingAssignToContract
{
    interface View extends IView<Presenter>
    {
        void getListTechSuccess(List<AssignUser> techs);
    }

    interface Presenter extends IPresenter
    {
    }
}
