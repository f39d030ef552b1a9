/*
 * Told when an expand or collapse animation has finished.
 */
package com.garvetor.mobiletechbooks.customview.expandableview;

public interface ExpandListener {

    void onExpandComplete();

    void onCollapseComplete();

}
