/*
 * Builds the package filter list off the main thread and delivers it to the view. loadPayment
 * starts from the default packages. It marks an item selected when its name matches a saved filter
 * string from the model, ignoring case. It then records the total and selected counts in the base
 * presenter and hands the list over on the main thread. getSelectedItemIdsList turns selections
 * back into lowercased names, and resetSelection clears every flag in place.
 */
package com.garvetor.mobiletechbooks.mvp.filters.filterpackage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garvetor.mobiletechbooks.base.IPresenter;
import com.garvetor.mobiletechbooks.mvp.filters.FilterContract;
import com.garvetor.mobiletechbooks.mvp.filters.FilterModel;
import com.garvetor.mobiletechbooks.mvp.filters.FilterPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FilterPackagePresenter extends FilterPresenter<PackageDto> implements IPresenter {

    @Inject
    public FilterPackagePresenter(FilterModel filterModel) {
        super(filterModel);
    }

    @Override
    public FilterContract.View<PackageDto> createDummyView() {
        return null;
    }

    @Override
    public List<String> getSelectedItemIdsList(@NonNull List<PackageDto> packageDtos) {
        // Example: items "A" (selected), "B" (not) and a selected item with a null name give
        // ["a"]; the null name is skipped even though it is selected.
        List<String> packageIds = new ArrayList<>();
        Locale locale = Locale.getDefault();
        for (PackageDto packageDto : packageDtos) {
            String id = packageDto.getName();
            if (packageDto.isSelected() && id != null) {
                // only selected items.
                packageIds.add(packageDto.getName().toLowerCase(locale));
            }
        }

        return packageIds;
    }

    // load list packages on view.
    public void loadPayment(@NonNull Context context) {
        // The callable runs on an io thread, and the result reaches getView on the main thread;
        // errors are only printed, so loadDataDone is not called on failure.
        addSubscription(Observable.fromCallable(() -> {
            // A fresh copy of the defaults, so setting flags here never touches a list the view
            // already holds.
            List<PackageDto> packageDtoList = new ArrayList<>(PackageDto.getListDefaultPackage(context));
            List<String> listFilterPayments = getModel().getFilterPackage();

            // sync data.
            if (listFilterPayments != null && !listFilterPayments.isEmpty()) {
                for (PackageDto paymentDto : packageDtoList) {
                    boolean isSelected = false;
                    for (String filterPayment : listFilterPayments) {
                        if (paymentDto.getName() != null && paymentDto.getName().equalsIgnoreCase(filterPayment)) {
                            isSelected = true;
                        }
                    }
                    paymentDto.setSelected(isSelected);
                }
            } else if (listFilterPayments != null && listFilterPayments.isEmpty()) {
                for (PackageDto packageDto : packageDtoList) {
                    packageDto.setSelected(false);
                }
            }
            // With the current defaults this is 2.
            setTotalItem(packageDtoList.size());

            // Example: one of two items matched, so setDynamicNumberItem(1).
            int totalSelected = 0;
            for (PackageDto packageDto : packageDtoList) {
                if (packageDto.isSelected()) {
                    totalSelected++;
                }
            }
            setDynamicNumberItem(totalSelected);
            return packageDtoList;
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                packageDtos -> getView().loadDataDone(packageDtos),
                Throwable::printStackTrace
            ));
    }

    /**
     * Mutates the caller's objects directly; the fragment must then notify its adapter, as reset
     * does, for the change to show.
     */
    public void resetSelection(@NonNull List<PackageDto> paymentDtoList, @NonNull Context context) {
        for (PackageDto packageDto : paymentDtoList) {
            packageDto.setSelected(false);
        }
    }
}
