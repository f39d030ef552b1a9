/*
 * Marks listeners for the assigned-service list by fixing IBaseRcvListener's item type to
 * AssignService.
 */
package com.garvetor.mobiletechbooks.mvp.common.assignservice.service;

import com.garvetor.mobiletechbooks.base.adapter.IBaseRcvListener;
import com.garvetor.mobiletechbooks.model.vehicle.AssignService;

public interface IServiceListListener extends IBaseRcvListener<AssignService> {
}
