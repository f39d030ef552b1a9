package com.garvetor.mobiletechbooks.mvp.invoices;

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
public final class InvoiceListPresenter_Factory implements Factory<InvoiceListPresenter> {
  private final Provider<InvoiceListModel> modelProvider;

  public InvoiceListPresenter_Factory(Provider<InvoiceListModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public InvoiceListPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static InvoiceListPresenter_Factory create(Provider<InvoiceListModel> modelProvider) {
    return new InvoiceListPresenter_Factory(modelProvider);
  }

  public static InvoiceListPresenter newInstance(InvoiceListModel model) {
    return new InvoiceListPresenter(model);
  }
}
