package com.garvetor.mobiletechbooks.mvp.statement.detail;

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
public final class StatementsDetailPresenter_Factory implements Factory<StatementsDetailPresenter> {
  private final Provider<StatementModel> modelProvider;

  public StatementsDetailPresenter_Factory(Provider<StatementModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public StatementsDetailPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static StatementsDetailPresenter_Factory create(Provider<StatementModel> modelProvider) {
    return new StatementsDetailPresenter_Factory(modelProvider);
  }

  public static StatementsDetailPresenter newInstance(StatementModel model) {
    return new StatementsDetailPresenter(model);
  }
}
