/*
 * Registers VinScannerActivity for injection. Its class key maps to a factory that wraps the
 * activity in a fresh subcomponent with no modules of its own and then injects it.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.scanner.VinScannerActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindVinScannerActivity.VinScannerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindVinScannerActivity {
  private ActivityBuilder_BindVinScannerActivity() {}

  /**
   * Without this entry, injecting VinScannerActivity finds no factory and throws at runtime;
   * nothing checks the entry at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(VinScannerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VinScannerActivitySubcomponent.Factory builder);

  /**
   * No modules, so VinScannerActivity's members resolve only from parent bindings and its own bound
   * instance.
   */
  @Subcomponent
  public interface VinScannerActivitySubcomponent extends AndroidInjector<VinScannerActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VinScannerActivity> {
      @Override
      AndroidInjector<VinScannerActivity> create(@BindsInstance VinScannerActivity instance);
    }
  }
}
