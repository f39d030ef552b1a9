/*
 * Declares no members; PaintPresenter implements it as its presenter type.
 */
package com.garvetor.mobiletechbooks.mvp.common.service.paint.presenter;

public interface IPaintPresenter {
}
