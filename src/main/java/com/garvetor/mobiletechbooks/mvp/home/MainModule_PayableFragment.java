/*
 * Lets PayableFragment be injected: its subcomponent is declared as a child of the component
 * installing this module, and its factory is placed in the class-keyed map read when the fragment
 * requests injection.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.detail.PayableFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_PayableFragment.PayableFragmentSubcomponent.class)
public abstract class MainModule_PayableFragment {
  /**
   * Not meant to be instantiated.
   */
  private MainModule_PayableFragment() {}

  /**
   * A second map entry keyed to PayableFragment, from any module, would fail the build as a
   * duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(PayableFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayableFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link PayableFragment}.
   */
  @Subcomponent
  public interface PayableFragmentSubcomponent extends AndroidInjector<PayableFragment> {
    /**
     * Each create call builds a new injector for one PayableFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PayableFragment> {
      @Override
      AndroidInjector<PayableFragment> create(@BindsInstance PayableFragment instance);
    }
  }
}
