/*
 * Registers an injector for PaymentInfoTabletFragment: the module makes the nested subcomponent a
 * child of its installing component, and the class-keyed binding below lets dagger.android look up
 * that subcomponent's factory when the fragment asks to be injected.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentInfoTabletFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_PaymentInfoTabletFragment.PaymentInfoTabletFragmentSubcomponent.class)
public abstract class MainModule_PaymentInfoTabletFragment {
  private MainModule_PaymentInfoTabletFragment() {}

  /**
   * Only the exact class matches; without this entry, injecting the fragment throws
   * IllegalArgumentException.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentInfoTabletFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentInfoTabletFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link PaymentInfoTabletFragment}.
   */
  @Subcomponent
  public interface PaymentInfoTabletFragmentSubcomponent extends
          AndroidInjector<PaymentInfoTabletFragment> {
    /**
     * Each create call builds a fresh injector for one PaymentInfoTabletFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentInfoTabletFragment> {
      @Override
      AndroidInjector<PaymentInfoTabletFragment> create(
          @BindsInstance PaymentInfoTabletFragment instance);
    }
  }
}
