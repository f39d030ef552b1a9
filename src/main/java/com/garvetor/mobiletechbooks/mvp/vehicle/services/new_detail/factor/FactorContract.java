package com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.factor;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.model.api.services.detail.FactorConditionalData;

import java.util.List;

/**
 * Conditional factor screen contract: the presenter hands over the factor grid.
 */
public interface FactorContract {
    interface View extends IView<IPresenter> {
        void getFactorDataSuccess(List<FactorConditionalData> listData);
    }
}
