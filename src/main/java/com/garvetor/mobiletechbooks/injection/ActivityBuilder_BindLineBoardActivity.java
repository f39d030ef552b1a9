/*
 * Lets dagger.android inject LineBoardActivity through a module-less subcomponent, reached by its
 * class key in the injector-factory map.
 */
package com.garvetor.mobiletechbooks.injection;

import com.garvetor.mobiletechbooks.mvp.common.activity.LineBoardActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindLineBoardActivity.LineBoardActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLineBoardActivity {
  /**
   * Never instantiated; the class only holds declarations read by Dagger.
   */
  private ActivityBuilder_BindLineBoardActivity() {}

  /**
   * The map key is LineBoardActivity.class, so an instance of exactly that class finds this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(LineBoardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LineBoardActivitySubcomponent.Factory builder);

  /**
   * No modules, so injected fields can use only the bound activity instance and bindings from the
   * parent component.
   */
  @Subcomponent
  public interface LineBoardActivitySubcomponent extends AndroidInjector<LineBoardActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LineBoardActivity> {
      /**
       * The instance given here is bound, so code in the subcomponent can inject
       * LineBoardActivity.
       */
      @Override
      AndroidInjector<LineBoardActivity> create(@BindsInstance LineBoardActivity instance);
    }
  }
}
