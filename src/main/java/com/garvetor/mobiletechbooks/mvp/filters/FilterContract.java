/*
 * Declares the view side shared by the filter pages, which receive their loaded rows.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import com.garvetor.mobiletechbooks.base.IView;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

import java.util.List;

public interface FilterContract {
    interface View<E extends BaseEntity> extends IView {
        /**
         * E is bounded by BaseEntity.
         */
        void loadDataDone(List<E> listData);
    }
}
