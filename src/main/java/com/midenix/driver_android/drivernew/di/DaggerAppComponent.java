/*
 * Builds and holds the application's object graph: a root component, created through Builder from
 * an Application, whose initialize step wires providers for storage, two HTTP stacks,
 * repositories, schedulers and one view-model factory per screen. Providers wrapped in DoubleCheck
 * hand every consumer one shared instance, while remote-source, repository, resource-manager and
 * view-model factories are called again on each request. Injection starts at
 * inject(SOLODriverApplication), which gives the application dispatching injectors backed by a
 * class-keyed map of subcomponent-builder providers. When an activity or service is later
 * dispatched, its builder is seeded with that instance and built into a per-instance subcomponent,
 * which fills the instance's fields from the root's shared providers.
 */
package com.midenix.driver_android.drivernew.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.midenix.driver_android.drivernew.SOLODriverApplication;
import com.midenix.driver_android.drivernew.SOLODriverApplication_MembersInjector;
import com.midenix.driver_android.drivernew.ViewModelFactory;
import com.midenix.driver_android.drivernew.ViewModelFactory_Factory;
import com.midenix.driver_android.drivernew.base.BaseActivity_MembersInjector;
import com.midenix.driver_android.drivernew.base.BaseSchedulerProvider;
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity_MembersInjector;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeChatActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeClosedOrderDetailsActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeClosedOrdersActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeHomeActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeLandingActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeLanguageChangeActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeLoginActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeMapActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeOpenOrderDetailsActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeSettingsActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeSplashActivity;
import com.midenix.driver_android.drivernew.di.builders.ActivityBuilder_ContributeUpdateAddressActivity;
import com.midenix.driver_android.drivernew.di.builders.ServiceBuilder_ContributesChatService;
import com.midenix.driver_android.drivernew.di.builders.ServiceBuilder_ContributesMyFirebaseMessagingService;
import com.midenix.driver_android.drivernew.features.address.UpdateAddressActivity;
import com.midenix.driver_android.drivernew.features.address.UpdateAddressViewModel;
import com.midenix.driver_android.drivernew.features.address.UpdateAddressViewModel_Factory;
import com.midenix.driver_android.drivernew.features.chat.ChatActivity;
import com.midenix.driver_android.drivernew.features.chat.ChatService;
import com.midenix.driver_android.drivernew.features.chat.ChatService_MembersInjector;
import com.midenix.driver_android.drivernew.features.chat.ChatViewModel;
import com.midenix.driver_android.drivernew.features.chat.ChatViewModel_Factory;
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersActivity;
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersViewModel;
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersViewModel_Factory;
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsActivity;
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsViewModel;
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsViewModel_Factory;
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity;
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsViewModel;
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsViewModel_Factory;
import com.midenix.driver_android.drivernew.features.home.HomeActivity;
import com.midenix.driver_android.drivernew.features.home.HomeViewModel;
import com.midenix.driver_android.drivernew.features.home.HomeViewModel_Factory;
import com.midenix.driver_android.drivernew.features.landing.LandingActivity;
import com.midenix.driver_android.drivernew.features.landing.LandingViewModel;
import com.midenix.driver_android.drivernew.features.landing.LandingViewModel_Factory;
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity;
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeViewModel;
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeViewModel_Factory;
import com.midenix.driver_android.drivernew.features.login.LoginActivity;
import com.midenix.driver_android.drivernew.features.login.LoginViewModel;
import com.midenix.driver_android.drivernew.features.login.LoginViewModel_Factory;
import com.midenix.driver_android.drivernew.features.map.MapActivity;
import com.midenix.driver_android.drivernew.features.map.MapViewModel;
import com.midenix.driver_android.drivernew.features.map.MapViewModel_Factory;
import com.midenix.driver_android.drivernew.features.settings.SettingsActivity;
import com.midenix.driver_android.drivernew.features.settings.SettingsViewModel;
import com.midenix.driver_android.drivernew.features.settings.SettingsViewModel_Factory;
import com.midenix.driver_android.drivernew.features.splash.SplashActivity;
import com.midenix.driver_android.drivernew.features.splash.SplashViewModel;
import com.midenix.driver_android.drivernew.features.splash.SplashViewModel_Factory;
import com.midenix.driver_android.drivernew.firebase.MyFirebaseMessagingService;
import com.midenix.driver_android.drivernew.firebase.MyFirebaseMessagingService_MembersInjector;
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource;
import com.midenix.driver_android.drivernew.network.api.ApiServices;
import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices;
import com.midenix.driver_android.drivernew.utils.ResourceManager_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component; the only way to get one is builder().build(), and every provider field below is
 * assigned exactly once, inside initialize, while the constructor runs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the Application given to the Builder and returns that same object on each get(); it
   * feeds the SharedPreferences, main OkHttpClient, context and UpdateAddressViewModel providers.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized, so the whole component shares one SharedPreferences: the local user store, the
   * base-URL provider and every injected activity and service get the same object.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Gson from StorageModule, used by the local user store and the main Retrofit; the Firebase
   * Retrofit uses providesGsonProvider2 instead.
   */
  private Provider<Gson> providesGsonProvider;

  /**
   * Memoized local user store built over the shared preferences and Gson; every repository and
   * view model that needs it receives this one instance.
   */
  private Provider<UsersLocalSource> provideUserLocalSourceProvider;

  /**
   * Memoized header interceptor that is passed only into the main OkHttpClient below.
   */
  private Provider<Interceptor> providesCustomHeaderInterceptorProvider;

  /**
   * Main HTTP client, built once from the application and the header interceptor.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * Base URL for the main Retrofit, read through AppOptionsModule from the shared preferences;
   * being memoized, the String fixed on the first get() is what every later get() returns for the
   * component's lifetime.
   */
  private Provider<String> providesSoloBaseUrlProvider;

  /**
   * Memoized Retrofit combining the main client, StorageModule's Gson and the base URL; all three
   * must be assigned before it in initialize.
   */
  private Provider<Retrofit> providesRetrofitProvider;

  /**
   * Single ApiServices instance made from the main Retrofit; the concept, auth and order remote
   * sources all sit on it.
   */
  private Provider<ApiServices> providesApiServicesProvider;

  /**
   * Unscoped: each get() calls NetworkModule's provider method again, always over the one memoized
   * ApiServices.
   */
  private NetworkModule_ProvidesConceptRemoteSourceFactory providesConceptRemoteSourceProvider;

  /**
   * Unscoped repository factory; each get() asks RepositoryModule again, passing a freshly
   * obtained concept remote source.
   */
  private RepositoryModule_ProvidesConceptRepositoryFactory providesConceptRepositoryProvider;

  /**
   * Each get() constructs a new SplashViewModel from the user store, concept repository and
   * scheduler provider.
   */
  private SplashViewModel_Factory splashViewModelProvider;

  /**
   * Unscoped auth remote source over the shared ApiServices.
   */
  private NetworkModule_ProvidesAuthRemoteSourceFactory providesAuthRemoteSourceProvider;

  /**
   * Unscoped auth repository; it also receives the shared user store, so every auth repository
   * reads the same local user data.
   */
  private RepositoryModule_ProvidesAuthRepositoryFactory providesAuthRepositoryProvider;

  /**
   * Memoized Context provider whose only consumer here is the resource manager factory.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Unscoped, so the login, home and map view models each get their own ResourceManager, all built
   * over the same application context.
   */
  private ResourceManager_Factory resourceManagerProvider;

  /**
   * Builds a LoginViewModel from five providers: auth repository, user store, resource manager,
   * concept repository and schedulers.
   */
  private LoginViewModel_Factory loginViewModelProvider;

  /**
   * Unscoped order remote source over the shared ApiServices.
   */
  private NetworkModule_ProvidesOrderRemoteSourceFactory providesOrderRemoteSourceProvider;

  /**
   * Unscoped order repository built from the order remote source plus the shared user store.
   */
  private RepositoryModule_ProvidesOrderRepositoryFactory providesOrderRepositoryProvider;

  /**
   * Second, separate HTTP client from FirebaseModule; unlike the main client it is built without
   * the application or the header interceptor.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider2;

  /**
   * Gson for the Firebase Retrofit only, distinct from StorageModule's Gson.
   */
  private Provider<Gson> providesGsonProvider2;

  /**
   * Memoized Retrofit for the Firebase calls, built from the second client and second Gson and
   * with no base-URL provider from this component.
   */
  private Provider<Retrofit> providesRetrofitProvider2;

  /**
   * Single FirebaseApiServices made by ApiServiceModule from the Firebase Retrofit.
   */
  private Provider<FirebaseApiServices> providesFirebaseApiServicesProvider;

  /**
   * Unscoped Firebase remote source over the memoized FirebaseApiServices.
   */
  private FirebaseModule_ProvidesFirebaseRemoteSourceFactory providesFirebaseRemoteSourceProvider;

  /**
   * Unscoped Firebase repository over the Firebase remote source and the shared user store.
   */
  private RepositoryModule_ProvidesFirebaseRepositoryFactory providesFirebaseRepositoryProvider;

  /**
   * Home view-model factory; it takes the widest set of inputs in this component, seven providers.
   */
  private HomeViewModel_Factory homeViewModelProvider;

  /**
   * Settings view model: user store, auth repository and schedulers.
   */
  private SettingsViewModel_Factory settingsViewModelProvider;

  /**
   * Closed-orders view model: order repository, user store and schedulers.
   */
  private ClosedOrdersViewModel_Factory closedOrdersViewModelProvider;

  /**
   * Landing view model needs only the user store and schedulers.
   */
  private LandingViewModel_Factory landingViewModelProvider;

  /**
   * Closed-order details view model: order repository, user store and schedulers.
   */
  private CloseOrderDetailsViewModel_Factory closeOrderDetailsViewModelProvider;

  /**
   * Open-order details view model, the only detail screen that also receives the Firebase
   * repository.
   */
  private OpenOrderDetailsViewModel_Factory openOrderDetailsViewModelProvider;

  /**
   * Update-address view model, which takes the Application provider directly rather than the
   * context provider.
   */
  private UpdateAddressViewModel_Factory updateAddressViewModelProvider;

  /**
   * Language-change view model: user store and schedulers.
   */
  private LanguageChangeViewModel_Factory languageChangeViewModelProvider;

  /**
   * Chat view model, built from the same four inputs as the open-order details view model.
   */
  private ChatViewModel_Factory chatViewModelProvider;

  /**
   * Map view model: user store, auth repository, resource manager and schedulers.
   */
  private MapViewModel_Factory mapViewModelProvider;

  /**
   * Provider of a map from view-model class to that class's provider; it holds the 12 view-model
   * factories and is the only input of the ViewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized, so every activity receives the same ViewModelFactory, although each view model it
   * can reach through the map is still built anew per provider call.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Memoized scheduler provider injected into every activity and into each view model factory.
   */
  private Provider<BaseSchedulerProvider> providesSchedulerSourceProvider;

  /**
   * Each of the builder providers from here on returns a fresh builder per get(), so each activity
   * or service instance that is injected gets its own subcomponent.
   */
  private Provider<ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Builder>
      homeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent.Builder>
      settingsActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent.Builder>
      closedOrdersActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent.Builder>
      landingActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent
              .Builder>
      closeOrderDetailsActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent
              .Builder>
      openOrderDetailsActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent.Builder>
      updateAddressActivitySubcomponentBuilderProvider;

  private Provider<
          ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent
              .Builder>
      languageChangeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent.Builder>
      chatActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent.Builder>
      mapActivitySubcomponentBuilderProvider;

  /**
   * The two service builder providers share the class-keyed map with the activity ones; 12
   * activity entries plus these 2 make its 14 entries.
   */
  private Provider<ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Builder>
      myFirebaseMessagingServiceSubcomponentBuilderProvider;

  private Provider<ServiceBuilder_ContributesChatService.ChatServiceSubcomponent.Builder>
      chatServiceSubcomponentBuilderProvider;

  /**
   * Reachable only from Builder.build, after that method has defaulted the modules and checked the
   * Application.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for callers: set the Application on the returned builder, then call build().
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilt on every call, which happens once per dispatcher: for the application's two
   * dispatchers and for each activity subcomponent's fragment dispatcher.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    // The expected size of 14 equals the entries below; each raw Provider cast lets a typed
    // subcomponent-builder provider stand in for a Provider of AndroidInjector.Factory, and
    // Guava's build() throws IllegalArgumentException if any class is added twice.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(14)
        .put(SplashActivity.class, ((Provider) splashActivitySubcomponentBuilderProvider))
        .put(LoginActivity.class, ((Provider) loginActivitySubcomponentBuilderProvider))
        .put(HomeActivity.class, ((Provider) homeActivitySubcomponentBuilderProvider))
        .put(SettingsActivity.class, ((Provider) settingsActivitySubcomponentBuilderProvider))
        .put(ClosedOrdersActivity.class, ((Provider) closedOrdersActivitySubcomponentBuilderProvider))
        .put(LandingActivity.class, ((Provider) landingActivitySubcomponentBuilderProvider))
        .put(
            CloseOrderDetailsActivity.class,
            ((Provider) closeOrderDetailsActivitySubcomponentBuilderProvider))
        .put(
            OpenOrderDetailsActivity.class,
            ((Provider) openOrderDetailsActivitySubcomponentBuilderProvider))
        .put(
            UpdateAddressActivity.class,
            ((Provider) updateAddressActivitySubcomponentBuilderProvider))
        .put(
            LanguageChangeActivity.class,
            ((Provider) languageChangeActivitySubcomponentBuilderProvider))
        .put(ChatActivity.class, ((Provider) chatActivitySubcomponentBuilderProvider))
        .put(MapActivity.class, ((Provider) mapActivitySubcomponentBuilderProvider))
        .put(MyFirebaseMessagingService.class, ((Provider) myFirebaseMessagingServiceSubcomponentBuilderProvider))
        .put(ChatService.class, ((Provider) chatServiceSubcomponentBuilderProvider))
        .build();
  }

  /**
   * Activity dispatcher over the class-keyed map; the second, name-keyed map is empty because
   * every binding here is keyed by class.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Uses the same 14-entry map as the activity dispatcher; lookup goes by the injected object's
   * own class, so only the ChatService and MyFirebaseMessagingService entries can ever match a
   * Service.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
  }

  /**
   * Order matters here: each create() call captures the provider objects held in the fields at
   * that moment, so every provider must be assigned before any later line passes it on; moving a
   * dependency below its consumer would hand that consumer a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These anonymous providers refer to nothing else assigned in initialize, only to the builder
    // classes, which is why they can come first.
    this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    this.homeActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.settingsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };
    this.closedOrdersActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent.Builder get() {
            return new ClosedOrdersActivitySubcomponentBuilder();
          }
        };
    this.landingActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent.Builder get() {
            return new LandingActivitySubcomponentBuilder();
          }
        };
    this.closeOrderDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent.Builder get() {
            return new CloseOrderDetailsActivitySubcomponentBuilder();
          }
        };
    this.openOrderDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent.Builder get() {
            return new OpenOrderDetailsActivitySubcomponentBuilder();
          }
        };
    this.updateAddressActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent.Builder get() {
            return new UpdateAddressActivitySubcomponentBuilder();
          }
        };
    this.languageChangeActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent.Builder get() {
            return new LanguageChangeActivitySubcomponentBuilder();
          }
        };
    this.chatActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent.Builder get() {
            return new ChatActivitySubcomponentBuilder();
          }
        };
    this.mapActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent.Builder get() {
            return new MapActivitySubcomponentBuilder();
          }
        };
    // Service builder providers follow the same pattern: a new builder on every get().
    this.myFirebaseMessagingServiceSubcomponentBuilderProvider = new Provider<ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Builder>() {
      @Override
      public ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Builder get() {
        return new MyFirebaseMessagingServiceSubcomponentBuilder();
      }
    };
      this.chatServiceSubcomponentBuilderProvider = new Provider<ServiceBuilder_ContributesChatService.ChatServiceSubcomponent.Builder>() {
          @Override
          public ServiceBuilder_ContributesChatService.ChatServiceSubcomponent.Builder get() {
            return new ChatServiceSubcomponentBuilder();
          }
      };
    // Schedulers come first among the module bindings because nearly every view model factory
    // below takes them.
    this.providesSchedulerSourceProvider =
        DoubleCheck.provider(SchedulerModule_ProvidesSchedulerSourceFactory.create(
            builder.schedulerModule));
    // The Application was already null-checked by Builder.application and Builder.build, and
    // InstanceFactory returns that same object on every get().
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Must follow applicationProvider, its only input besides the module.
    this.providesSharedPreferencesProvider = DoubleCheck.provider(
        StorageModule_ProvidesSharedPreferencesFactory.create(
            builder.storageModule, applicationProvider));
    this.providesGsonProvider =
        DoubleCheck.provider(StorageModule_ProvidesGsonFactory.create(builder.storageModule));
    // Needs both the preferences and Gson providers, assigned just above.
    this.provideUserLocalSourceProvider =
        DoubleCheck.provider(StorageModule_ProvideUserLocalSourceFactory.create(
            builder.storageModule, providesSharedPreferencesProvider, providesGsonProvider));
    this.providesCustomHeaderInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvidesCustomHeaderInterceptorFactory.create(builder.networkModule));
    // Must follow both the application and interceptor providers.
    this.providesOkHttpClientProvider = DoubleCheck.provider(
        NetworkModule_ProvidesOkHttpClientFactory.create(
            builder.networkModule, applicationProvider, providesCustomHeaderInterceptorProvider));
    // Must follow the preferences provider it reads from.
    this.providesSoloBaseUrlProvider = DoubleCheck.provider(
        AppOptionsModule_ProvidesSoloBaseUrlFactory.create(
            builder.appOptionsModule, providesSharedPreferencesProvider));
    // All three inputs must already be assigned; because both this and the URL provider are
    // memoized, the first Retrofit built fixes the base URL for the component.
    this.providesRetrofitProvider = DoubleCheck.provider(
        NetworkModule_ProvidesRetrofitFactory.create(
            builder.networkModule,
            providesOkHttpClientProvider,
            providesGsonProvider,
            providesSoloBaseUrlProvider));
    // From here on, the concept, auth and order chains all hang off this single ApiServices.
    this.providesApiServicesProvider = DoubleCheck.provider(
        ApiServiceModule_ProvidesApiServicesFactory.create(
            builder.apiServiceModule, providesRetrofitProvider));
    // Left unwrapped, so repeated get() calls do not return a cached remote source.
    this.providesConceptRemoteSourceProvider =
        NetworkModule_ProvidesConceptRemoteSourceFactory.create(
            builder.networkModule, providesApiServicesProvider);
    this.providesConceptRepositoryProvider =
        RepositoryModule_ProvidesConceptRepositoryFactory.create(
            builder.repositoryModule, providesConceptRemoteSourceProvider);
    // SplashViewModel_Factory stores these three providers; nothing is constructed until the
    // view-model map is queried.
    this.splashViewModelProvider =
        SplashViewModel_Factory.create(
            provideUserLocalSourceProvider,
            providesConceptRepositoryProvider,
            providesSchedulerSourceProvider);
    this.providesAuthRemoteSourceProvider =
        NetworkModule_ProvidesAuthRemoteSourceFactory.create(
            builder.networkModule, providesApiServicesProvider);
    // The auth repository also depends on the user store, which must already be assigned.
    this.providesAuthRepositoryProvider =
        RepositoryModule_ProvidesAuthRepositoryFactory.create(
            builder.repositoryModule, providesAuthRemoteSourceProvider, provideUserLocalSourceProvider);
    // The application instance doubles as the application context
    this.providesApplicationContextProvider = DoubleCheck.provider((Provider) applicationProvider);
    // Must follow the context provider; the resource manager is then shared as a factory by three
    // view models.
    this.resourceManagerProvider = ResourceManager_Factory.create(providesApplicationContextProvider);
    // Example of laziness: building this factory constructs nothing; each get() later resolves
    // five providers, creating new auth and concept repositories but reusing the single user store
    // and scheduler provider.
    this.loginViewModelProvider =
        LoginViewModel_Factory.create(
            providesAuthRepositoryProvider,
            provideUserLocalSourceProvider,
            resourceManagerProvider,
            providesConceptRepositoryProvider,
            providesSchedulerSourceProvider);
    this.providesOrderRemoteSourceProvider =
        NetworkModule_ProvidesOrderRemoteSourceFactory.create(
            builder.networkModule, providesApiServicesProvider);
    // Order repository, needed by the home, closed-order, detail and chat view models below.
    this.providesOrderRepositoryProvider =
        RepositoryModule_ProvidesOrderRepositoryFactory.create(
            builder.repositoryModule, providesOrderRemoteSourceProvider, provideUserLocalSourceProvider);
    // The Firebase chain from here to the Firebase repository is independent of the main network
    // chain except for the shared user store.
    this.providesOkHttpClientProvider2 =
        DoubleCheck.provider(FirebaseModule_ProvidesOkHttpClientFactory.create(builder.firebaseModule));
    this.providesGsonProvider2 =
        DoubleCheck.provider(FirebaseModule_ProvidesGsonFactory.create(builder.firebaseModule));
    // Needs the second client and second Gson, assigned on the two lines above.
    this.providesRetrofitProvider2 = DoubleCheck.provider(FirebaseModule_ProvidesRetrofitFactory.create(
            builder.firebaseModule, providesOkHttpClientProvider2, providesGsonProvider2));
    this.providesFirebaseApiServicesProvider = DoubleCheck.provider(
        ApiServiceModule_ProvidesFirebaseApiServicesFactory.create(
            builder.apiServiceModule, providesRetrofitProvider2));
    this.providesFirebaseRemoteSourceProvider =
        FirebaseModule_ProvidesFirebaseRemoteSourceFactory.create(
            builder.firebaseModule, providesFirebaseApiServicesProvider);
    // Last repository; all view-model factories after this point can use any repository.
    this.providesFirebaseRepositoryProvider =
        RepositoryModule_ProvidesFirebaseRepositoryFactory.create(
            builder.repositoryModule, providesFirebaseRemoteSourceProvider, provideUserLocalSourceProvider);
    // Needs every repository plus the resource manager, so it can only come after all of them.
    this.homeViewModelProvider =
        HomeViewModel_Factory.create(
            provideUserLocalSourceProvider,
            providesConceptRepositoryProvider,
            providesOrderRepositoryProvider,
            providesFirebaseRepositoryProvider,
            providesAuthRepositoryProvider,
            resourceManagerProvider,
            providesSchedulerSourceProvider);
    this.settingsViewModelProvider =
        SettingsViewModel_Factory.create(
            provideUserLocalSourceProvider, providesAuthRepositoryProvider, providesSchedulerSourceProvider);
    this.closedOrdersViewModelProvider =
        ClosedOrdersViewModel_Factory.create(
            providesOrderRepositoryProvider, provideUserLocalSourceProvider, providesSchedulerSourceProvider);
    this.landingViewModelProvider =
        LandingViewModel_Factory.create(
            provideUserLocalSourceProvider, providesSchedulerSourceProvider);
    this.closeOrderDetailsViewModelProvider =
        CloseOrderDetailsViewModel_Factory.create(
            providesOrderRepositoryProvider, provideUserLocalSourceProvider, providesSchedulerSourceProvider);
    this.openOrderDetailsViewModelProvider =
        OpenOrderDetailsViewModel_Factory.create(
            providesOrderRepositoryProvider,
            providesFirebaseRepositoryProvider,
            provideUserLocalSourceProvider,
            providesSchedulerSourceProvider);
    this.updateAddressViewModelProvider =
        UpdateAddressViewModel_Factory.create(
            providesAuthRepositoryProvider, applicationProvider, providesSchedulerSourceProvider);
    this.languageChangeViewModelProvider =
        LanguageChangeViewModel_Factory.create(
            provideUserLocalSourceProvider, providesSchedulerSourceProvider);
    this.chatViewModelProvider =
        ChatViewModel_Factory.create(
            providesOrderRepositoryProvider,
            providesFirebaseRepositoryProvider,
            provideUserLocalSourceProvider,
            providesSchedulerSourceProvider);
    this.mapViewModelProvider =
        MapViewModel_Factory.create(
            provideUserLocalSourceProvider,
            providesAuthRepositoryProvider,
            resourceManagerProvider,
            providesSchedulerSourceProvider);
    // The expected size of 12 matches the entries; each raw cast adapts a concrete view-model
    // factory to Provider of ViewModel, and the resulting provider yields the map of providers
    // rather than built view models.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(12)
            .put(SplashViewModel.class, ((Provider) splashViewModelProvider))
            .put(LoginViewModel.class, ((Provider) loginViewModelProvider))
            .put(HomeViewModel.class, ((Provider) homeViewModelProvider))
            .put(SettingsViewModel.class, ((Provider) settingsViewModelProvider))
            .put(ClosedOrdersViewModel.class, ((Provider) closedOrdersViewModelProvider))
            .put(LandingViewModel.class, ((Provider) landingViewModelProvider))
            .put(CloseOrderDetailsViewModel.class, ((Provider) closeOrderDetailsViewModelProvider))
            .put(OpenOrderDetailsViewModel.class, ((Provider) openOrderDetailsViewModelProvider))
            .put(UpdateAddressViewModel.class, ((Provider) updateAddressViewModelProvider))
            .put(LanguageChangeViewModel.class, ((Provider) languageChangeViewModelProvider))
            .put(ChatViewModel.class, ((Provider) chatViewModelProvider))
            .put(MapViewModel.class, ((Provider) mapViewModelProvider))
            .build();
    // Last step, since the factory takes the view-model map, which in turn needs every view-model
    // factory.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(
                mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Public entry point declared by AppComponent; the application passes itself in to have its
   * injector fields filled.
   */
  @Override
  public void inject(SOLODriverApplication app) {
    injectSOLODriverApplication(app);
  }

  /**
   * Builds two new dispatchers over the same 14-entry map and sets them on the instance, first the
   * activity one, then the service one.
   */
  private SOLODriverApplication injectSOLODriverApplication(SOLODriverApplication instance) {
    SOLODriverApplication_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    SOLODriverApplication_MembersInjector.injectDispatchingServiceInjector(
            instance, getDispatchingAndroidInjectorOfService());
    return instance;
  }

  /**
   * Filled in by dagger.android for each SplashActivity being injected: seedInstance receives the
   * activity, then build creates the subcomponent.
   */
  private final class SplashActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent build() {
      // Guards against build being called before seedInstance; the message names the activity
      // class.
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      // A null activity is rejected here with a NullPointerException, so build never sees a
      // half-seeded builder.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Same seed-then-build sequence for LoginActivity.
   */
  private final class LoginActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      // Null activities fail here rather than later in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the HomeActivity subcomponent; one is created per injected HomeActivity.
   */
  private final class HomeActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent build() {
      // build without a prior seedInstance throws IllegalStateException.
      if (seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the SettingsActivity subcomponent, same rules as the others.
   */
  private final class SettingsActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the ClosedOrdersActivity subcomponent.
   */
  private final class ClosedOrdersActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent.Builder {
    private ClosedOrdersActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ClosedOrdersActivity.class.getCanonicalName() + " must be set");
      }
      return new ClosedOrdersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ClosedOrdersActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the LandingActivity subcomponent.
   */
  private final class LandingActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent.Builder {
    private LandingActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LandingActivity.class.getCanonicalName() + " must be set");
      }
      return new LandingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LandingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the closed-order details screen, bound to CloseOrderDetailsActivity.
   */
  private final class CloseOrderDetailsActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent.Builder {
    private CloseOrderDetailsActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CloseOrderDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new CloseOrderDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CloseOrderDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the OpenOrderDetailsActivity subcomponent.
   */
  private final class OpenOrderDetailsActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent.Builder {
    private OpenOrderDetailsActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            OpenOrderDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new OpenOrderDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OpenOrderDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the UpdateAddressActivity subcomponent.
   */
  private final class UpdateAddressActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent.Builder {
    private UpdateAddressActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            UpdateAddressActivity.class.getCanonicalName() + " must be set");
      }
      return new UpdateAddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAddressActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the LanguageChangeActivity subcomponent.
   */
  private final class LanguageChangeActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent.Builder {
    private LanguageChangeActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            LanguageChangeActivity.class.getCanonicalName() + " must be set");
      }
      return new LanguageChangeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LanguageChangeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the ChatActivity subcomponent; ChatService has its own separate builder below.
   */
  private final class ChatActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent.Builder {
    private ChatActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChatActivity.class.getCanonicalName() + " must be set");
      }
      return new ChatActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the MapActivity subcomponent.
   */
  private final class MapActivitySubcomponentBuilder
      extends ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent.Builder {
    private MapActivity seedInstance;

    @Override
    public ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MapActivity.class.getCanonicalName() + " must be set");
      }
      return new MapActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MapActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Service builder: the seeded instance must be a MyFirebaseMessagingService, otherwise the same
   * seed-then-build rules as the activities apply.
   */
  private final class MyFirebaseMessagingServiceSubcomponentBuilder
      extends ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent.Builder {
    private MyFirebaseMessagingService seedInstance;

    @Override
    public ServiceBuilder_ContributesMyFirebaseMessagingService.MyFirebaseMessagingServiceSubcomponent
    build() {
      // Throws IllegalStateException naming the service class when nothing was seeded.
      if (seedInstance == null) {
        throw new IllegalStateException(
                MyFirebaseMessagingService.class.getCanonicalName() + " must be set");
      }
      return new MyFirebaseMessagingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyFirebaseMessagingService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the ChatService subcomponent.
   */
  private final class ChatServiceSubcomponentBuilder
          extends ServiceBuilder_ContributesChatService.ChatServiceSubcomponent.Builder {
    private ChatService seedInstance;

    @Override
    public ServiceBuilder_ContributesChatService.ChatServiceSubcomponent
    build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
                ChatService.class.getCanonicalName() + " must be set");
      }
      return new ChatServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ChatService instance) {
      // Null services are rejected immediately with a NullPointerException.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }


  /**
   * Stateless per-activity subcomponent; everything it injects comes from the enclosing
   * component's fields through DaggerAppComponent.this.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityBuilder_ContributeSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {}

    /**
     * Each call builds a fresh fragment dispatcher over the root's class-keyed map, looked up by
     * the fragment's own class.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Sets four members in a fixed order: fragment dispatcher, schedulers, shared preferences,
     * then the view-model factory; the last three are the component-wide single instances.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Login subcomponent, identical in shape to the splash one.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Same four injections as every other activity; only the activity type differs.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Home subcomponent; holds no per-activity state.
   */
  private final class HomeActivitySubcomponentImpl
      implements ActivityBuilder_ContributeHomeActivity.HomeActivitySubcomponent {
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * The HomeActivity receives the same schedulers, preferences and ViewModelFactory objects as
     * every other screen.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Settings subcomponent.
   */
  private final class SettingsActivitySubcomponentImpl
      implements ActivityBuilder_ContributeSettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    /**
     * Because the factory is shared, the settings view model is still created through the shared
     * view-model map.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Closed-orders subcomponent.
   */
  private final class ClosedOrdersActivitySubcomponentImpl
      implements ActivityBuilder_ContributeClosedOrdersActivity.ClosedOrdersActivitySubcomponent {
    private ClosedOrdersActivitySubcomponentImpl(ClosedOrdersActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(ClosedOrdersActivity activity) {
      injectClosedOrdersActivity(activity);
    }

    /**
     * Four-step member injection for ClosedOrdersActivity.
     */
    private ClosedOrdersActivity injectClosedOrdersActivity(ClosedOrdersActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Landing subcomponent.
   */
  private final class LandingActivitySubcomponentImpl
      implements ActivityBuilder_ContributeLandingActivity.LandingActivitySubcomponent {
    private LandingActivitySubcomponentImpl(LandingActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(LandingActivity activity) {
      injectLandingActivity(activity);
    }

    /**
     * Four-step member injection for LandingActivity.
     */
    private LandingActivity injectLandingActivity(LandingActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the closed-order details screen.
   */
  private final class CloseOrderDetailsActivitySubcomponentImpl
      implements ActivityBuilder_ContributeClosedOrderDetailsActivity.CloseOrderDetailsActivitySubcomponent {
    private CloseOrderDetailsActivitySubcomponentImpl(
        CloseOrderDetailsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(CloseOrderDetailsActivity activity) {
      injectCloseOrderDetailsActivity(activity);
    }

    /**
     * Four-step member injection for CloseOrderDetailsActivity.
     */
    private CloseOrderDetailsActivity injectCloseOrderDetailsActivity(CloseOrderDetailsActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the open-order details screen.
   */
  private final class OpenOrderDetailsActivitySubcomponentImpl
      implements ActivityBuilder_ContributeOpenOrderDetailsActivity.OpenOrderDetailsActivitySubcomponent {
    private OpenOrderDetailsActivitySubcomponentImpl(
        OpenOrderDetailsActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(OpenOrderDetailsActivity activity) {
      injectOpenOrderDetailsActivity(activity);
    }

    /**
     * Four-step member injection for OpenOrderDetailsActivity.
     */
    private OpenOrderDetailsActivity injectOpenOrderDetailsActivity(OpenOrderDetailsActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Update-address subcomponent.
   */
  private final class UpdateAddressActivitySubcomponentImpl
      implements ActivityBuilder_ContributeUpdateAddressActivity.UpdateAddressActivitySubcomponent {
    private UpdateAddressActivitySubcomponentImpl(
        UpdateAddressActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(UpdateAddressActivity activity) {
      injectUpdateAddressActivity(activity);
    }

    /**
     * Four-step member injection for UpdateAddressActivity.
     */
    private UpdateAddressActivity injectUpdateAddressActivity(UpdateAddressActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Language-change subcomponent.
   */
  private final class LanguageChangeActivitySubcomponentImpl
      implements ActivityBuilder_ContributeLanguageChangeActivity.LanguageChangeActivitySubcomponent {
    private LanguageChangeActivitySubcomponentImpl(
        LanguageChangeActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(LanguageChangeActivity activity) {
      injectLanguageChangeActivity(activity);
    }

    /**
     * Four-step member injection for LanguageChangeActivity.
     */
    private LanguageChangeActivity injectLanguageChangeActivity(LanguageChangeActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Chat activity subcomponent.
   */
  private final class ChatActivitySubcomponentImpl
      implements ActivityBuilder_ContributeChatActivity.ChatActivitySubcomponent {
    private ChatActivitySubcomponentImpl(ChatActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(ChatActivity activity) {
      injectChatActivity(activity);
    }

    /**
     * Four-step member injection for ChatActivity.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Map subcomponent, the last activity in the class-keyed map.
   */
  private final class MapActivitySubcomponentImpl
      implements ActivityBuilder_ContributeMapActivity.MapActivitySubcomponent {
    private MapActivitySubcomponentImpl(MapActivitySubcomponentBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.of());
    }

    @Override
    public void inject(MapActivity activity) {
      injectMapActivity(activity);
    }

    /**
     * Four-step member injection for MapActivity.
     */
    private MapActivity injectMapActivity(MapActivity instance) {
      BaseActivity_MembersInjector.injectDispatchingAndroidInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectSchedulers(
          instance, DaggerAppComponent.this.providesSchedulerSourceProvider.get());
      BaseActivity_MembersInjector.injectSharedPreferences(
          instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      BaseViewModelActivity_MembersInjector.injectFactory(
          instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Service subcomponent: unlike the activities it has no fragment dispatcher and no view-model
   * factory.
   */
  private final class MyFirebaseMessagingServiceSubcomponentImpl
          implements ServiceBuilder_ContributesMyFirebaseMessagingService. MyFirebaseMessagingServiceSubcomponent {
    private MyFirebaseMessagingServiceSubcomponentImpl(
            MyFirebaseMessagingServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(MyFirebaseMessagingService service) {
      injectMyFirebaseMessagingService(service);
    }

    /**
     * Sets only the shared preferences, the same instance the activities receive.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectSharedPref(
              instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * ChatService subcomponent, shaped like the Firebase messaging one.
   */
  private final class ChatServiceSubcomponentImpl
          implements ServiceBuilder_ContributesChatService. ChatServiceSubcomponent {
    private ChatServiceSubcomponentImpl(
            ChatServiceSubcomponentBuilder builder) {}

    @Override
    public void inject(ChatService service) {
      injectChatService(service);
    }

    /**
     * Like the messaging service, ChatService gets only the shared SharedPreferences.
     */
    private ChatService injectChatService(ChatService instance) {
      ChatService_MembersInjector.injectSharedPref(
              instance, DaggerAppComponent.this.providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Collects the inputs for the root component; only the Application has a setter, so the modules
   * are always the defaults that build creates.
   */
  private static final class Builder implements AppComponent.Builder {
    private ApiServiceModule apiServiceModule;

    private AppOptionsModule appOptionsModule;

    private Application application;

    private FirebaseModule firebaseModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private SchedulerModule schedulerModule;

    private StorageModule storageModule;

    /**
     * Fills in any module still null with a new instance, then requires the Application; for
     * example, skipping application() fails with "android.app.Application must be set" before any
     * provider is wired.
     */
    @Override
    public AppComponent build() {
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (appOptionsModule == null) {
        this.appOptionsModule = new AppOptionsModule();
      }
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      // Checked after the module defaults, so the failure happens with no component constructed.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Returns this for chaining; a null Application is rejected here with a NullPointerException
     * rather than waiting until build.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
