/*
 * Callback contract for the package or service list: extends the load-more item listener with a
 * hook that deactivates one entry at its position.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.listall;

import com.garvetor.mobiletechbooks.base.adapter.ILoadMoreListener;
import com.garvetor.mobiletechbooks.model.services.detail.DetailPackageService;

public interface IListAllListener extends ILoadMoreListener<DetailPackageService> {
    void deActivePackageService(DetailPackageService detailPackageService, int position);
}
