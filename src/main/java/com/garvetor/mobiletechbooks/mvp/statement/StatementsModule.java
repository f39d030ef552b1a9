/*
 * Dagger module that binds each statement Presenter contract to its concrete class. Injecting
 * StatementsContract.Presenter yields StatementsPresenter, and injecting
 * StatementsDetailContract.Presenter yields StatementsDetailPresenter. The @Binds methods need no
 * body.
 */
package com.garvetor.mobiletechbooks.mvp.statement;

import com.garvetor.mobiletechbooks.mvp.statement.detail.StatementsDetailContract;
import com.garvetor.mobiletechbooks.mvp.statement.detail.StatementsDetailPresenter;
import com.garvetor.mobiletechbooks.mvp.statement.list.StatementsContract;
import com.garvetor.mobiletechbooks.mvp.statement.list.StatementsPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StatementsModule {

    @Binds
    abstract StatementsContract.Presenter providesStatementsPresenter(StatementsPresenter presenter);

    @Binds
    abstract StatementsDetailContract.Presenter providesStatementsDetailPresenter(StatementsDetailPresenter presenter);
}
