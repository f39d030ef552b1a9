/*
 * Presenter for the paint service, built on BasePresenter. Its no-argument constructor is marked
 * @Inject, so a dependency-injection container can create it.
 */
package com.garvetor.mobiletechbooks.mvp.common.service.paint.presenter;

import com.garvetor.mobiletechbooks.base.BasePresenter;
import com.garvetor.mobiletechbooks.model.Paint;

import java.util.ArrayList;

import javax.inject.Inject;

public class PaintPresenter extends BasePresenter implements IPaintPresenter {
    @Inject
    public PaintPresenter() {
        ArrayList<Paint> paintItems = new ArrayList<>();
        Paint.PaintPricingType paintPricingtype = Paint.PaintPricingType.FLAT;
        Paint p = new Paint();
    }
}
