/*
 * Adapts an RxJava Func1: each call passes the held Observable and the incoming value, cast to
 * String, to PartPresenter._lambda$null$18, then returns that same Observable.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.parts;

import rx.Observable;
import rx.functions.Func1;

public final class PartSearchResultFunc implements Func1 {
    public final Observable observable;

    public PartSearchResultFunc(Observable observable) {
        this.observable = observable;
    }

    @Override
    public final Object call(Object obj) {
        Observable observable = this.observable;
        PartPresenter._lambda$null$18(observable, (String) obj);
        return observable;
    }
}
