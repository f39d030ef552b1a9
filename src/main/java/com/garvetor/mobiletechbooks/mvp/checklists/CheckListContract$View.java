package com.garvetor.mobiletechbooks.mvp.checklists;

import com.garvetor.mobiletechbooks.base.IView;

/**
 * View side of the checklist screen, typed to its presenter contract.
 */
public interface CheckListContract$View extends IView<CheckListContract$Presenter> {
}
