/*
 * Callbacks a dent list row raises: edit or delete the dent at a row position, or report that an
 * amount changed.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.priceadent.detail;

import com.garvetor.mobiletechbooks.base.IBaseRcvCustomActionListener;

public interface IDentDamageListener extends IBaseRcvCustomActionListener<Object> {
    void onEditDent(Object object, int position);

    void onDeleteDent(int position);

    void onAmountChange();
}
