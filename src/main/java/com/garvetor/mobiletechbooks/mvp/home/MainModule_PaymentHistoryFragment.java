/*
 * Sets up injection for PaymentHistoryFragment: declaring the subcomponent on the module attaches
 * it to the installing component, and the binding maps PaymentHistoryFragment's class to the
 * subcomponent's factory so the dispatching injector can create one per injection request.
 */
package com.garvetor.mobiletechbooks.mvp.home;

import com.garvetor.mobiletechbooks.mvp.invoices.payment.history.PaymentHistoryFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_PaymentHistoryFragment.PaymentHistoryFragmentSubcomponent.class)
public abstract class MainModule_PaymentHistoryFragment {
  private MainModule_PaymentHistoryFragment() {}

  /**
   * Factory<?> keeps the map value type uniform across all fragment factories.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentHistoryFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent that injects the dependencies of {@link PaymentHistoryFragment}.
   */
  @Subcomponent
  public interface PaymentHistoryFragmentSubcomponent extends
          AndroidInjector<PaymentHistoryFragment> {
    /**
     * Each create call builds a fresh injector for one PaymentHistoryFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentHistoryFragment> {
      @Override
      AndroidInjector<PaymentHistoryFragment> create(
          @BindsInstance PaymentHistoryFragment instance);
    }
  }
}
