/*
 * A switching provider: get builds a different object for each id byte fixed at construction. Most
 * ids take a signal from the dependency module and wrap it in a ChapterState with a
 * ScheduledExecutorService from provider and a timeout read from AdsSettings flags. Id 7 returns a
 * flag-gated KeyStore2, id 16 a ConfigReader, id 17 a CollectorTask, and any other id an
 * AggregatedSignal. The constructors only store fields, and each branch casts dependency and
 * provider to the types it needs, so a mismatched pairing fails with ClassCastException inside
 * get.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class SwitchingProviderFactory
        implements Provider2
{

    /**
     * Selects the branch in get: 0 through 17 each have their own recipe, and every other byte
     * value, negatives included, takes the default branch.
     */
    public final byte id;
    /**
     * Cast in each branch to ObjectSupplier for the executor or for the default branch's
     * aggregator, to ContextProvider in id 7, or to ConfigProvider in id 16.
     */
    public final InstanceSource provider;
    /**
     * Module whose concrete type each branch assumes, such as ProviderFactory for id 0 or
     * SetProvider for the default branch.
     */
    public final Provider2 dependency;

    /**
     * Stores the same three fields as the other constructor; only the parameter order and the
     * narrower ObjectSupplier type differ.
     */
    public SwitchingProviderFactory(
            ObjectSupplier supplier,
            Provider2 factory,
            byte id)
    {
        this.id = id;
        this.provider = supplier;
        this.dependency = factory;
    }

    /**
     * Accepts any InstanceSource as provider, which each branch then casts to the type it needs.
     */
    public SwitchingProviderFactory(
            Provider2 factory,
            InstanceSource provider,
            byte id)
    {
        this.id = id;
        this.dependency = factory;
        this.provider = provider;
    }

    /**
     * Nothing is kept between calls. Every branch builds its result afresh and reads its flag at
     * that moment, except that id 7 can return the shared EmptyKeyStore.INSTANCE.
     */
    @Override
    public final Object get()
    {

        switch (id)
        {

            case 0:
            {

                Provider2 dependency =
                        this.dependency;

                // ProviderFactory's buildResult supplies the FactorySignal that is to be
                // time-limited.
                ProviderFactory factory =
                        (ProviderFactory) dependency;

                FactorySignal dependencyValue =
                        factory.buildResult();

                // The executor is taken from provider only after buildResult has run. As in every
                // timed branch, provider must be an ObjectSupplier whose value is a
                // ScheduledExecutorService.
                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                // Each timed branch reads its own AdKey, so the timeouts of the branches are set
                // independently.
                AdKey timeoutKey =
                        AdKeys.providerFactoryTimeout;

                // The flag value is cast to Integer, unboxed and widened to long, so a flag of
                // 2500 yields 2500L; a missing flag gives null and throws here, as does a
                // non-Integer value. The same conversion recurs in every timed branch below.
                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                // Each ChapterState pairs the signal with its timeout and the scheduled executor
                // from provider.
                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 1:
            {

                Provider2 dependency =
                        this.dependency;

                SignalModule factory =
                        (SignalModule) dependency;

                // SignalModule.create supplies the signal. Only the module type and timeout key
                // set this branch apart from ids 2, 5 and 13, which use SignalComponent,
                // SignalBuilder and SignalFactory.
                Signal dependencyValue =
                        factory.create();

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.signalModuleTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 2:
            {

                Provider2 dependency =
                        this.dependency;

                SignalComponent factory =
                        (SignalComponent) dependency;

                // Same shape as id 1, with SignalComponent and its own timeout key.
                Signal dependencyValue =
                        factory.create();

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.signalComponentTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 3:
            {

                Provider2 dependency =
                        this.dependency;

                ContextModule factory =
                        (ContextModule) dependency;

                // Constants.Dispatcher is the plain Executor handed to the signal, separate from
                // the ScheduledExecutorService that ChapterState receives.
                Executor dispatcher =
                        Constants.Dispatcher;

                // The dispatcher goes through ClassNames.requireNonNull before the context is
                // fetched; id 6 fetches the context first.
                ClassNames.requireNonNull(
                        dispatcher);

                Context context =
                        factory.contextProvider.getContext();

                // The ContextSignal takes the dispatcher first and tag 0; ids 7 and 15 use the
                // same argument order with tags 4 and 5.
                ContextSignal dependencyValue =
                        new ContextSignal(
                                dispatcher,
                                context,
                                (byte) 0
                        );

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.primaryContextTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 4:
            {

                Provider2 dependency =
                        this.dependency;

                // The module's inner provider result is cast to AdInfo and wrapped with tag 3, so
                // a WrappedSignal goes into the ChapterState rather than a signal the module
                // creates.
                AdInfo dependencyValue =
                        (AdInfo)((InfoModule) dependency)
                        .provider
                        .get();

                WrappedSignal wrapper =
                        new WrappedSignal(
                                dependencyValue,
                                (byte) 3);

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.adInfoTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        wrapper,
                        timeoutValue,
                        executor);
            }

            case 5:
            {

                Provider2 dependency =
                        this.dependency;

                SignalBuilder factory =
                        (SignalBuilder) dependency;

                Signal dependencyValue =
                        factory.create();

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.signalBuilderTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 6:
            {

                Provider2 dependency =
                        this.dependency;

                ContextModule factory =
                        (ContextModule) dependency;

                Context context =
                        factory.contextProvider.getContext();

                Executor dispatcher =
                        Constants.Dispatcher;

                ClassNames.requireNonNull(
                        dispatcher);

                // Here the context comes before the dispatcher, which selects a ContextSignal
                // constructor whose parameter order differs from ids 3, 7 and 15, with tag 3.
                ContextSignal dependencyValue =
                        new ContextSignal(
                                context,
                                dispatcher,
                                (byte) 3);

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.secondaryContextTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 7:
            {

                Provider2 dependency =
                        this.dependency;

                InstanceSource provider =
                        this.provider;

                ContextModule factory =
                        (ContextModule) dependency;

                Executor dispatcher =
                        Constants.Dispatcher;

                ClassNames.requireNonNull(
                        dispatcher);

                Context context =
                        factory.contextProvider.getContext();

                // The signal is built before the flag is read, so it is created even when the
                // branch ends up returning the empty store.
                ContextSignal dependencyValue =
                        new ContextSignal(
                                dispatcher,
                                context,
                                (byte) 4);

                // Unlike the timed branches, provider is read here as a ContextProvider, and no
                // executor or timeout is involved.
                Context appContext =
                        ((ContextProvider) provider).getContext();

                AdKey key =
                        AdKeys.contextSignalEnabled;

                // A null or non-Boolean flag value fails here, and false skips the UrlMatcher
                // check entirely.
                boolean condition =
                        ((Boolean) AdsSettings.INSTANCE.flags.get(key))
                                .booleanValue();

                // Assigned on every path of the nested if and else below before it reaches the
                // requireNonNull call.
                KeyStore2 result;

                if (condition)
                {

                    UrlMatcher matcher =
                            AdsRegistry.INSTANCE.matcher;

                    // The result wraps the signal in a SingleKeyStore only when the flag is on and
                    // UrlMatcher.isSupported accepts the app context; both other paths give
                    // EmptyKeyStore.INSTANCE.
                    boolean premium =
                            UrlMatcher.isSupported(
                                    appContext
                            );

                    if (premium)
                    {

                        int state =
                                KeyStore2.STATE;

                        result =
                                new SingleKeyStore(
                                        dependencyValue);
                    }
                    else
                    {

                        int state =
                                KeyStore2.STATE;

                        result =
                                EmptyKeyStore.INSTANCE;
                    }

                }
                else
                {

                    int state =
                            KeyStore2.STATE;

                    result =
                            EmptyKeyStore.INSTANCE;
                }

                ClassNames.requireNonNull(
                        result);

                return result;
            }

            case 8:
            {

                Provider2 dependency =
                        this.dependency;

                TimerModule factory =
                        (TimerModule) dependency;

                // As in the context branches, the dispatcher is checked before the module is used.
                Executor dispatcher =
                        Constants.Dispatcher;

                ClassNames.requireNonNull(
                        dispatcher);

                // The Timer2 from TimerModule's timers is paired with the dispatcher in an
                // ExecutorSignal under tag 2.
                Timer2 timer =
                        factory.timers.create();

                ExecutorSignal dependencyValue =
                        new ExecutorSignal(
                                dispatcher,
                                timer,
                                (byte) 2);

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.timerSignalTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 9:
            {

                Provider2 dependency =
                        this.dependency;

                ProviderModule factory =
                        (ProviderModule) dependency;

                Executor dispatcher =
                        Constants.Dispatcher;

                ClassNames.requireNonNull(
                        dispatcher);

                // The module's provider result must be a CreateRequest and is wrapped with tag 4,
                // whereas id 12 wraps a RequestInfo from the same module type with tag 5.
                CreateRequest request =
                        (CreateRequest)
                                factory.provider.get();

                ExecutorSignal dependencyValue =
                        new ExecutorSignal(
                                dispatcher,
                                request,
                                (byte) 4);

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.createRequestTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 10:
            {

                Provider2 dependency =
                        this.dependency;

                // Mirrors id 4, but with a ProviderModule whose provider yields ContentInfo,
                // wrapped with tag 4.
                ContentInfo dependencyValue =
                        (ContentInfo)((ProviderModule) dependency)
                        .provider
                        .get();

                WrappedSignal wrapper =
                        new WrappedSignal(
                                dependencyValue,
                                (byte) 4);

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.contentInfoTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        wrapper,
                        timeoutValue,
                        executor);
            }

            case 11:
            {

                Provider2 dependency =
                        this.dependency;

                ContextModule factory =
                        (ContextModule) dependency;

                Executor dispatcher =
                        Constants.Dispatcher;

                ClassNames.requireNonNull(
                        dispatcher);

                Context context =
                        factory.contextProvider.getContext();

                // DeviceSignal takes the context and dispatcher and no tag byte.
                DeviceSignal dependencyValue =
                        new DeviceSignal(
                                context,
                                dispatcher);

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.deviceSignalTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 12:
            {

                Provider2 dependency =
                        this.dependency;

                ProviderModule factory =
                        (ProviderModule) dependency;

                Executor dispatcher =
                        Constants.Dispatcher;

                ClassNames.requireNonNull(
                        dispatcher);

                // Same as id 9, except that the provider result is a RequestInfo and the tag is 5.
                RequestInfo request =
                        (RequestInfo)
                                factory.provider.get();

                ExecutorSignal dependencyValue =
                        new ExecutorSignal(
                                dispatcher,
                                request,
                                (byte) 5);

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.requestInfoTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 13:
            {

                Provider2 dependency =
                        this.dependency;

                SignalFactory factory =
                        (SignalFactory) dependency;

                // Same shape as id 1, with SignalFactory and its own timeout key.
                Signal dependencyValue =
                        factory.create();

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.signalFactoryTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 14:
            {

                Provider2 dependency =
                        this.dependency;

                ServiceModule factory =
                        (ServiceModule) dependency;

                // ServiceModule supplies two inputs, the AdService from its service provider and a
                // context, which are combined with the dispatcher under tag 3.
                AdService service =
                        (AdService)
                                factory.serviceProvider.get();

                // The service is obtained before the dispatcher check, the reverse of most other
                // branches.
                Executor dispatcher =
                        Constants.Dispatcher;

                ClassNames.requireNonNull(
                        dispatcher);

                Context context =
                        factory.contextProvider.getContext();

                ServiceSignal dependencyValue =
                        new ServiceSignal(
                                service,
                                dispatcher,
                                context,
                                (byte) 3);

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.serviceSignalTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 15:
            {

                Provider2 dependency =
                        this.dependency;

                ContextModule factory =
                        (ContextModule) dependency;

                Executor dispatcher =
                        Constants.Dispatcher;

                ClassNames.requireNonNull(
                        dispatcher);

                Context context =
                        factory.contextProvider.getContext();

                // Same as id 3 except for tag 5 and the tertiary timeout key.
                ContextSignal dependencyValue =
                        new ContextSignal(
                                dispatcher,
                                context,
                                (byte) 5);

                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                AdKey timeoutKey =
                        AdKeys.tertiaryContextTimeout;

                long timeoutValue =
                        ((Integer) AdsSettings.INSTANCE.flags.get(
                                timeoutKey)).intValue();

                return new ChapterState(
                        dependencyValue,
                        timeoutValue,
                        executor);
            }

            case 16:
            {

                Provider2 dependency =
                        this.dependency;

                // No dispatcher, executor or timeout here: the ConfigReader only combines the
                // dependency's context with the config from provider.
                Context context =
                        ((ContextProvider) dependency).getContext();

                // provider must implement ConfigProvider here rather than supply an executor.
                AdConfig config =
                        ((ConfigProvider) provider).getConfig();

                return new ConfigReader(
                        context,
                        config);
            }

            case 17:
            {

                Provider2 dependency =
                        this.dependency;

                SetModule factory =
                        (SetModule) dependency;

                Executor dispatcher =
                        Constants.Dispatcher;

                ClassNames.requireNonNull(
                        dispatcher);

                // Here the executor is fetched before the set of requests.
                ScheduledExecutorService executor =
                        (ScheduledExecutorService)
                                ((ObjectSupplier) provider).get();

                // The set comes back raw-typed and RequestCollector takes it as it is; the
                // CollectorTask gets the dispatcher and executor but no timeout.
                Set requests =
                        factory.provider.get();

                RequestCollector collector =
                        new RequestCollector(requests);

                return new CollectorTask(
                        dispatcher,
                        executor,
                        collector);
            }

            default:
            {

                // Reached for any id outside 0 to 17: provider supplies the Aggregator, and
                // dependency is the SetProvider whose set of requests is combined with it.
                InstanceSource provider =
                        this.provider;

                ObjectSupplier objectSupplier =
                        (ObjectSupplier) provider;

                Aggregator dependencyValue =
                        (Aggregator)
                                objectSupplier.get();

                SetProvider factory =
                        (SetProvider) dependency;

                Set requests =
                        factory.get();

                // Unlike id 17, no dispatcher or executor is involved; the result is built from
                // the aggregator and the set alone.
                return new AggregatedSignal(
                        dependencyValue,
                        requests);
            }
        }
    }
}
