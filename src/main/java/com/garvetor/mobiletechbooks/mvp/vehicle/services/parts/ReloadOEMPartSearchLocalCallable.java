/*
 * Callable that, when run, passes its stored list and string to PartPresenter's
 * _lambda$reloadOEMPartSearchLocal$0$PartPresenter and returns the same list object, so that work
 * runs wherever the Callable is executed.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import java.util.List;
import java.util.concurrent.Callable;

public final class ReloadOEMPartSearchLocalCallable implements Callable {
    public final PartPresenter presenter;
    public final List list;
    public final String value;

    public ReloadOEMPartSearchLocalCallable(PartPresenter partPresenter, List list, String str) {
        this.presenter = partPresenter;
        this.list = list;
        this.value = str;
    }

    @Override
    public final Object call() {
        List list = this.list;
        this.presenter._lambda$reloadOEMPartSearchLocal$0$PartPresenter(list, this.value);
        return list;
    }
}
