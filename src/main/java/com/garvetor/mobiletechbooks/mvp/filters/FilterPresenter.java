/*
 * Base presenter for filter tab lists of BaseEntity items, reading stored filters through
 * FilterModel. It keeps two counters: mTotalItem, which subclasses set with setTotalItem, and
 * mDynamicNumberItem, which selectAll, increaseNumberItem and decreaseNumberItem update as items
 * are toggled. isSelectAll reports whether the two counters are equal.
 */
package com.garvetor.mobiletechbooks.mvp.filters;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.BaseIPresenter;
import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.mvp.common.BaseEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class FilterPresenter<E extends BaseEntity> extends BaseIPresenter<FilterModel, FilterContract.View<E>> implements IPresenter {

    protected int mTotalItem = 0;
    protected int mDynamicNumberItem = 0;

    public FilterPresenter(FilterModel model) {
        super(model);
    }

    /**
     * Marks every item the same way and resets the selected count to the list size or to 0, so it
     * stays consistent with the flags.
     */
    public void selectAll(@NonNull List<E> items, boolean isSelect) {
        for (BaseEntity entity : items)
            entity.setSelected(isSelect);

        setDynamicNumberItem(isSelect ? items.size() : 0);
    }

    /**
     * Returns a new list of the selected items in their original order.
     */
    public List<E> getSelectedItemList(@NonNull List<E> items) {
        List<E> selectedItem = new ArrayList<>();
        for (E entity : items)
            if (entity.isSelected())
                selectedItem.add(entity);
        return selectedItem;
    }

    /**
     * Returns the ids of selected items plus the cached client filter ids, minus any cached id
     * whose item is shown and unselected. Example: items A (selected) and B (unselected) with
     * cache [B, C] give the result {A, C}. The break after remove ends the inner loop right after
     * the cached list changes.
     */
    public List<String> getSelectedItemIdsList(@NonNull List<E> items) {
        List<String> ids = new ArrayList<>();
        List<String> cacheSelectedIds = getModel().getFilterClient();
        for (BaseEntity entity : items) {
            if (entity.isSelected())
                ids.add(entity.get_id());
            else {
                if (cacheSelectedIds != null && cacheSelectedIds.size() > 0) {
                    for (String id : cacheSelectedIds) {
                        if (entity.get_id().equals(id)) {
                            cacheSelectedIds.remove(entity.get_id());
                            break;
                        }
                    }
                }
            }
        }

        if (cacheSelectedIds != null) {
            ids.addAll(cacheSelectedIds);
        }

        // Removes duplicates, for example an id that is both selected and cached; the result order
        // is not preserved.
        HashSet<String> hashSet = new HashSet<>(ids);
        ids.clear();
        ids.addAll(hashSet);
        return ids;
    }

    public void decreaseNumberItem() {
        mDynamicNumberItem--;
    }

    public void increaseNumberItem() {
        mDynamicNumberItem++;
    }

    /**
     * Only correct while mDynamicNumberItem tracks every toggle and mTotalItem matches the list
     * size.
     */
    public boolean isSelectAll() {
        return mTotalItem == mDynamicNumberItem;
    }

    protected int getTotalItem() {
        return mTotalItem;
    }

    protected void setTotalItem(int totalItem) {
        mTotalItem = totalItem;
    }

    protected void setDynamicNumberItem(int dynamicNumberItem) {
        mDynamicNumberItem = dynamicNumberItem;
    }
}
