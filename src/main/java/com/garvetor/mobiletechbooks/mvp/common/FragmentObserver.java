/*
 * java.util.Observable skips notifyObservers unless setChanged was called first. Each override
 * sets the flag and then notifies, so every call reaches all registered observers.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import java.util.Observable;

/**
 * Observable that marks itself changed before every notification
 * */

public class FragmentObserver extends Observable {

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }

    @Override
    public void notifyObservers() {
        setChanged();
        super.notifyObservers();
    }

}
