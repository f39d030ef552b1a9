package com.garvetor.mobiletechbooks.mvp.statement.list;

import com.garvetor.mobiletechbooks.mvp.statement.StatementModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StatementsPresenter_Factory implements Factory<StatementsPresenter> {
  private final Provider<StatementModel> statementModelProvider;

  public StatementsPresenter_Factory(Provider<StatementModel> statementModelProvider) {
    this.statementModelProvider = statementModelProvider;
  }

  @Override
  public StatementsPresenter get() {
    return newInstance(statementModelProvider.get());
  }

  public static StatementsPresenter_Factory create(
      Provider<StatementModel> statementModelProvider) {
    return new StatementsPresenter_Factory(statementModelProvider);
  }

  public static StatementsPresenter newInstance(StatementModel statementModel) {
    return new StatementsPresenter(statementModel);
  }
}
