/*
 * Registers seven dagger-android injectors: the report fragment with its header and content
 * fragments, a picker dialog, the e-mail history fragment and its info dialog, and
 * SoftwareUpdateProcessDialog. Each class gets a subcomponent listed in @Module and a @Binds
 * @IntoMap method that files its factory under the class key. Asking to inject one of them then
 * builds its subcomponent around the instance.
 */
package com.garvetor.mobiletechbooks.mvp.report;

import com.garvetor.mobiletechbooks.mvp.emailhistory.EmailHistoryFragment;
import com.garvetor.mobiletechbooks.mvp.emailhistory.EmailHistoryInfoDialog;
import com.garvetor.mobiletechbooks.mvp.report.content.ReportContentFragment;
import com.garvetor.mobiletechbooks.mvp.report.dialog.CustomPickerDialogFragment;
import com.garvetor.mobiletechbooks.mvp.report.header.ReportHeaderFragment;
import com.garvetor.mobiletechbooks.stripe.dialog.SoftwareUpdateProcessDialog;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injectors of the report screen, its e-mail history and the card reader's update dialog, held by MainModule.
 */
@Module(subcomponents = {
        ReportFragmentModule.ReportFragmentSubcomponent.class,
        ReportFragmentModule.ReportHeaderFragmentSubcomponent.class,
        ReportFragmentModule.ReportContentFragmentSubcomponent.class,
        ReportFragmentModule.CustomPickerDialogFragmentSubcomponent.class,
        ReportFragmentModule.EmailHistoryFragmentSubcomponent.class,
        ReportFragmentModule.EmailHistoryInfoDialogSubcomponent.class,
        ReportFragmentModule.SoftwareUpdateProcessDialogSubcomponent.class
})
public abstract class ReportFragmentModule {
    // Private constructor; only Dagger reads this class.
    private ReportFragmentModule() {
    }

    // The key must be the exact class: dagger-android looks up the injected object's own class, so
    // a subclass of ReportFragment would need its own entry.
    @Binds
    @IntoMap
    @ClassKey(ReportFragment.class)
    abstract AndroidInjector.Factory<?> bindReportFragmentInjectorFactory(ReportFragmentSubcomponent.Factory builder);

    // A key bound twice in one component is a Dagger compile error, so ReportHeaderFragment must
    // be registered only once among the modules installed together.
    @Binds
    @IntoMap
    @ClassKey(ReportHeaderFragment.class)
    abstract AndroidInjector.Factory<?> bindReportHeaderFragmentInjectorFactory(ReportHeaderFragmentSubcomponent.Factory builder);

    // Dropping this binding while keeping the subcomponent leaves ReportContentFragment without an
    // injector, which fails only when it asks to be injected.
    @Binds
    @IntoMap
    @ClassKey(ReportContentFragment.class)
    abstract AndroidInjector.Factory<?> bindReportContentFragmentInjectorFactory(ReportContentFragmentSubcomponent.Factory builder);

    // Dialog fragments are keyed the same way as fragments here.
    @Binds
    @IntoMap
    @ClassKey(CustomPickerDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindCustomPickerDialogFragmentInjectorFactory(CustomPickerDialogFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(EmailHistoryFragment.class)
    abstract AndroidInjector.Factory<?> bindEmailHistoryFragmentInjectorFactory(EmailHistoryFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(EmailHistoryInfoDialog.class)
    abstract AndroidInjector.Factory<?> bindEmailHistoryInfoDialogInjectorFactory(EmailHistoryInfoDialogSubcomponent.Factory builder);

    // SoftwareUpdateProcessDialog belongs to another package, yet its injector is registered in
    // this module alongside the report classes.
    @Binds
    @IntoMap
    @ClassKey(SoftwareUpdateProcessDialog.class)
    abstract AndroidInjector.Factory<?> bindSoftwareUpdateProcessDialogInjectorFactory(SoftwareUpdateProcessDialogSubcomponent.Factory builder);

    // No modules are declared on this subcomponent, so it takes its bindings from the component
    // this module is installed in, plus the bound ReportFragment.
    @Subcomponent
    public interface ReportFragmentSubcomponent extends AndroidInjector<ReportFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReportFragment> {
            @Override
            AndroidInjector<ReportFragment> create(@BindsInstance ReportFragment instance);
        }
    }

    @Subcomponent
    public interface ReportHeaderFragmentSubcomponent extends AndroidInjector<ReportHeaderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReportHeaderFragment> {
            @Override
            AndroidInjector<ReportHeaderFragment> create(@BindsInstance ReportHeaderFragment instance);
        }
    }

    @Subcomponent
    public interface ReportContentFragmentSubcomponent extends AndroidInjector<ReportContentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReportContentFragment> {
            @Override
            AndroidInjector<ReportContentFragment> create(@BindsInstance ReportContentFragment instance);
        }
    }

    @Subcomponent
    public interface CustomPickerDialogFragmentSubcomponent extends AndroidInjector<CustomPickerDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CustomPickerDialogFragment> {
            @Override
            AndroidInjector<CustomPickerDialogFragment> create(@BindsInstance CustomPickerDialogFragment instance);
        }
    }

    // EmailHistoryFragment's injector sits with the report's, so its fields resolve from the same
    // parent component.
    @Subcomponent
    public interface EmailHistoryFragmentSubcomponent extends AndroidInjector<EmailHistoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EmailHistoryFragment> {
            @Override
            AndroidInjector<EmailHistoryFragment> create(@BindsInstance EmailHistoryFragment instance);
        }
    }

    @Subcomponent
    public interface EmailHistoryInfoDialogSubcomponent extends AndroidInjector<EmailHistoryInfoDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EmailHistoryInfoDialog> {
            @Override
            AndroidInjector<EmailHistoryInfoDialog> create(@BindsInstance EmailHistoryInfoDialog instance);
        }
    }

    // Like the other six subcomponents, this one adds only the bound dialog to the parent's
    // bindings.
    @Subcomponent
    public interface SoftwareUpdateProcessDialogSubcomponent extends AndroidInjector<SoftwareUpdateProcessDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SoftwareUpdateProcessDialog> {
            @Override
            AndroidInjector<SoftwareUpdateProcessDialog> create(@BindsInstance SoftwareUpdateProcessDialog instance);
        }
    }
}
