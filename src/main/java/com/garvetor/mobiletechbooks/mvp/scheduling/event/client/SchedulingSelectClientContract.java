/*
 * Pairs the event client picker with its presenter; the view receives the loaded clients through
 * loadDataDone.
 */
package com.garvetor.mobiletechbooks.mvp.scheduling.event.client;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.Client;

import java.util.List;

public interface SchedulingSelectClientContract {
  interface View extends IView<Presenter> {

    void loadDataDone(List<Client> clients);
  }

  interface Presenter extends IPresenter {

  }
}
