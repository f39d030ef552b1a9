/*
 * Lets SignatureActivity receive its injected members. The factory registered under its class
 * creates, per activity, a subcomponent from SignatureModule that also sees the activity instance
 * and everything the parent component exposes.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.estimates.signature.injection.module.SignatureModule;
import com.garvetor.mobiletechbooks.mvp.estimates.signature.view.SignatureActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSignatureActivity.SignatureActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSignatureActivity {
  private ActivityBuilder_BindSignatureActivity() {}

  /**
   * Without this entry the injector map holds no factory for SignatureActivity, and injecting it
   * fails at runtime instead of at compile time.
   */
  @Binds
  @IntoMap
  @ClassKey(SignatureActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignatureActivitySubcomponent.Factory builder);

  @Subcomponent(modules = SignatureModule.class)
  public interface SignatureActivitySubcomponent extends AndroidInjector<SignatureActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignatureActivity> {
      @Override
      AndroidInjector<SignatureActivity> create(@BindsInstance SignatureActivity instance);
    }
  }
}
