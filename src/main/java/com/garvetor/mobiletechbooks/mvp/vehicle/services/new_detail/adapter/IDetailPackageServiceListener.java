/*
 * Extends the base item-click callback with the event fired when a package or service check icon
 * is tapped.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.adapter;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;

public interface IDetailPackageServiceListener extends IBaseRcvListener<DetailPackageService> {

  void deActivePackageService(DetailPackageService item, int position);
}
