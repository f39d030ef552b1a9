/*
 * Lets a caller ask its host to add a fragment into a container view.
 */
package com.garvetor.mobiletechbooks.base;

import androidx.fragment.app.Fragment;

public interface OnPlusFragmentFromActivityListener {
    void onAddFragment(int containerViewResId, Fragment fragment);
}
