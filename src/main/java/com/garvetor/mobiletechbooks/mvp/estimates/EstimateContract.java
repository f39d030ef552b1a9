/*
 * Ties the shared estimate/work-order view and presenter contracts to EstimateList, giving the
 * estimate screen one typed interface pair.
 */
package com.garvetor.mobiletechbooks.mvp.estimates;

import com.garvetor.mobiletechbooks.model.EstimateList;
import com.garvetor.mobiletechbooks.mvp.common.BaseESTWOIVContract;

public interface EstimateContract {

    interface IPhoneEstimateView extends BaseESTWOIVContract.BaseESTWOIVView<EstimateList> {

    }

    interface Presenter extends BaseESTWOIVContract.BaseESTWOIVPresenter<EstimateList> {
    }
}
