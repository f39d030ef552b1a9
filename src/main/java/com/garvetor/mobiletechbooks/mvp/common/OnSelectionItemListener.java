/*
 * Declares no members of its own; it offers IBaseRcvCustomActionListener for Item under this name.
 */
package com.garvetor.mobiletechbooks.mvp.common;

import com.garvetor.mobiletechbooks.base.IBaseRcvCustomActionListener;

public interface OnSelectionItemListener<Item> extends IBaseRcvCustomActionListener<Item> {

}
