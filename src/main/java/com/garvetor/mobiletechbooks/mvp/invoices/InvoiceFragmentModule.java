/*
 * Groups seven fragment injectors in one module. The @Module annotation makes each listed
 * subcomponent a child of the installing component, and each @Binds method files that
 * subcomponent's factory in the injector-factory map under its fragment's class. When a fragment
 * asks to be injected, the dispatching injector looks up its class, calls create with the fragment
 * and injects its @Inject members. None of the subcomponents declares modules, so each one
 * resolves dependencies from the parent graph or from @Inject constructors.
 */
package com.garvetor.mobiletechbooks.mvp.invoices;

import com.garvetor.mobiletechbooks.mvp.invoices.detail.InvoiceDetailFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.body.InvoiceDetailContentFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.detail.header.InvoiceDetailHeaderFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceContentListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.list.InvoiceListFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.detail.PaymentDetailFragment;
import com.garvetor.mobiletechbooks.mvp.invoices.payment.tip.TipFragment;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Injectors of the invoice list and detail screens and the tip screen, held by MainModule.
 */
@Module(subcomponents = {
        InvoiceFragmentModule.InvoiceListFragmentSubcomponent.class,
        InvoiceFragmentModule.InvoiceContentListFragmentSubcomponent.class,
        InvoiceFragmentModule.InvoiceDetailFragmentSubcomponent.class,
        InvoiceFragmentModule.InvoiceDetailHeaderFragmentSubcomponent.class,
        InvoiceFragmentModule.InvoiceDetailContentFragmentSubcomponent.class,
        InvoiceFragmentModule.PaymentDetailFragmentSubcomponent.class,
        InvoiceFragmentModule.TipFragmentSubcomponent.class
})
public abstract class InvoiceFragmentModule {
    // Private because Dagger never creates the module; all its methods are abstract bindings.
    private InvoiceFragmentModule() {
    }

    // Every @Binds method here needs a distinct @ClassKey. Two entries for the same class would
    // fail the build with a duplicate map key.
    @Binds
    @IntoMap
    @ClassKey(InvoiceListFragment.class)
    abstract AndroidInjector.Factory<?> bindInvoiceListFragmentInjectorFactory(InvoiceListFragmentSubcomponent.Factory builder);

    // Lookup is by exact runtime class, so a fragment subclass would not reuse another fragment's
    // entry. Each injected type needs its own key, as this one has.
    @Binds
    @IntoMap
    @ClassKey(InvoiceContentListFragment.class)
    abstract AndroidInjector.Factory<?> bindInvoiceContentListFragmentInjectorFactory(InvoiceContentListFragmentSubcomponent.Factory builder);

    // Dagger uses only the key and the parameter type. The method name just has to be unique
    // within the module.
    @Binds
    @IntoMap
    @ClassKey(InvoiceDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindInvoiceDetailFragmentInjectorFactory(InvoiceDetailFragmentSubcomponent.Factory builder);

    // Each fragment type is keyed separately, so the header and content parts each build their own
    // subcomponent, independent of the detail fragment's.
    @Binds
    @IntoMap
    @ClassKey(InvoiceDetailHeaderFragment.class)
    abstract AndroidInjector.Factory<?> bindInvoiceDetailHeaderFragmentInjectorFactory(InvoiceDetailHeaderFragmentSubcomponent.Factory builder);

    @Binds
    @IntoMap
    @ClassKey(InvoiceDetailContentFragment.class)
    abstract AndroidInjector.Factory<?> bindInvoiceDetailContentFragmentInjectorFactory(InvoiceDetailContentFragmentSubcomponent.Factory builder);

    // PaymentDetailFragment is injected through this module even though it lives in the payment
    // package. What counts is that the installing component includes this module.
    @Binds
    @IntoMap
    @ClassKey(PaymentDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindPaymentDetailFragmentInjectorFactory(PaymentDetailFragmentSubcomponent.Factory builder);

    // TipFragment's @Inject PaymentPresenter field is filled through the subcomponent this entry
    // points to, so that presenter must be obtainable from this subcomponent's parent graph or
    // from an @Inject constructor.
    @Binds
    @IntoMap
    @ClassKey(TipFragment.class)
    abstract AndroidInjector.Factory<?> bindTipFragmentInjectorFactory(TipFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface InvoiceListFragmentSubcomponent extends AndroidInjector<InvoiceListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvoiceListFragment> {
            @Override
            AndroidInjector<InvoiceListFragment> create(@BindsInstance InvoiceListFragment instance);
        }
    }

    // Like the other six subcomponents here, it declares no modules and no scope annotation.
    @Subcomponent
    public interface InvoiceContentListFragmentSubcomponent extends AndroidInjector<InvoiceContentListFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvoiceContentListFragment> {
            @Override
            AndroidInjector<InvoiceContentListFragment> create(@BindsInstance InvoiceContentListFragment instance);
        }
    }

    // Bound with the InvoiceDetailFragment instance, so any binding in this subcomponent that
    // depends on InvoiceDetailFragment gets that exact fragment.
    @Subcomponent
    public interface InvoiceDetailFragmentSubcomponent extends AndroidInjector<InvoiceDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvoiceDetailFragment> {
            @Override
            AndroidInjector<InvoiceDetailFragment> create(@BindsInstance InvoiceDetailFragment instance);
        }
    }

    @Subcomponent
    public interface InvoiceDetailHeaderFragmentSubcomponent extends AndroidInjector<InvoiceDetailHeaderFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvoiceDetailHeaderFragment> {
            @Override
            AndroidInjector<InvoiceDetailHeaderFragment> create(@BindsInstance InvoiceDetailHeaderFragment instance);
        }
    }

    @Subcomponent
    public interface InvoiceDetailContentFragmentSubcomponent extends AndroidInjector<InvoiceDetailContentFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InvoiceDetailContentFragment> {
            @Override
            AndroidInjector<InvoiceDetailContentFragment> create(@BindsInstance InvoiceDetailContentFragment instance);
        }
    }

    @Subcomponent
    public interface PaymentDetailFragmentSubcomponent extends AndroidInjector<PaymentDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentDetailFragment> {
            @Override
            AndroidInjector<PaymentDetailFragment> create(@BindsInstance PaymentDetailFragment instance);
        }
    }

    @Subcomponent
    public interface TipFragmentSubcomponent extends AndroidInjector<TipFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TipFragment> {
            /**
             * Called on each TipFragment injection, so every fragment instance, including a
             * recreated one, gets its own subcomponent.
             */
            @Override
            AndroidInjector<TipFragment> create(@BindsInstance TipFragment instance);
        }
    }
}
