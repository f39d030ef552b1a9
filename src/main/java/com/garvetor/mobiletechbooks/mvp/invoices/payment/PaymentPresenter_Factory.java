package com.garvetor.mobiletechbooks.mvp.invoices.payment;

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
public final class PaymentPresenter_Factory implements Factory<PaymentPresenter> {
  private final Provider<PaymentModel> modelProvider;

  public PaymentPresenter_Factory(Provider<PaymentModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PaymentPresenter get() {
    return newInstance(modelProvider.get());
  }

  public static PaymentPresenter_Factory create(Provider<PaymentModel> modelProvider) {
    return new PaymentPresenter_Factory(modelProvider);
  }

  public static PaymentPresenter newInstance(PaymentModel model) {
    return new PaymentPresenter(model);
  }
}
