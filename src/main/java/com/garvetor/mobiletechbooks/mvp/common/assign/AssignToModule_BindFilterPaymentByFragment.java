/*
 * Makes FilterPaymentByFragment injectable by dagger.android. The nested subcomponent injects one
 * fragment, and its factory goes into the parent component's class-keyed injector map.
 */
package com.garvetor.mobiletechbooks.mvp.common.assign;

import com.garvetor.mobiletechbooks.mvp.filters.filterpayment.FilterPaymentByFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AssignToModule_BindFilterPaymentByFragment.FilterPaymentByFragmentSubcomponent.class)
public abstract class AssignToModule_BindFilterPaymentByFragment {
  private AssignToModule_BindFilterPaymentByFragment() {}

  /**
   * Only one binding per class key is allowed in that map; a duplicate for this fragment breaks
   * the Dagger graph.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterPaymentByFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FilterPaymentByFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FilterPaymentByFragmentSubcomponent extends AndroidInjector<FilterPaymentByFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterPaymentByFragment> {
      /**
       * Creates a separate subcomponent for each fragment given.
       */
      @Override
      AndroidInjector<FilterPaymentByFragment> create(@BindsInstance FilterPaymentByFragment instance);
    }
  }
}
