/*
 * Makes DetailNoteFragment injectable through the class-keyed factory map. Its subcomponent
 * declares no modules of its own, so the fragment's fields come from the parent graph.
 */
package com.garvetor.mobiletechbooks.mvp.vehicle;

import com.garvetor.mobiletechbooks.mvp.vehicle.services.new_detail.DetailNoteFragment;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = VehicleModule_ProvideDetailNoteFragment.DetailNoteFragmentSubcomponent.class)
public abstract class VehicleModule_ProvideDetailNoteFragment {
  private VehicleModule_ProvideDetailNoteFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DetailNoteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DetailNoteFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DetailNoteFragmentSubcomponent extends AndroidInjector<DetailNoteFragment> {
      /**
       * The fragment handed to create becomes available as a binding, so anything in this
       * subcomponent that needs a DetailNoteFragment gets that same instance.
       */
      @Subcomponent.Factory
      public interface Factory extends AndroidInjector.Factory<DetailNoteFragment> {
          @Override
          AndroidInjector<DetailNoteFragment> create(@BindsInstance DetailNoteFragment instance);
      }
  }
}
