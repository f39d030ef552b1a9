/*
 * Narrows the base list listener to selection items, giving bottom sheet adapters and holders one
 * shared callback type.
 */
package com.garvetor.mobiletechbooks.mvp.common.dialog.bottomsheet;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.common.ISelectionItemProperties;

public interface IBottomSheetListListener extends IBaseRcvListener<ISelectionItemProperties> {
}
