/*
 * Builds and wires the app's object graph with Dagger and Hilt. A singleton component holds the
 * long-lived services, and activity-retained, activity, fragment and ViewModel components hang off
 * it, each keeping references to its parents. Singleton services come from one SwitchingProvider
 * whose integer id picks the factory call. Each is wrapped in DoubleCheck, so the first get()
 * builds the value and later calls reuse it. ViewModels come from a parallel switch that is not
 * cached. Callers start with builder(), must supply an ApplicationContextModule, and then obtain
 * child builders from the built component in parent-to-child order.
 */
package api.client;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreActivity;
import com.seltatix.apps.stock.views.auth.favoritestore.SelectFavoriteStoreFragment;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.apps.stock.views.dashboard.DashboardActivityFieldInjector;
import com.seltatix.apps.stock.views.dashboard.DashboardViewModel;
import com.seltatix.apps.stock.views.dashboard.DashboardViewModelKeyProvider;
import com.seltatix.apps.stock.views.dashboard.PromoSource;
import com.seltatix.apps.stock.views.debugpanel.DebugPanelActivity;
import com.seltatix.apps.stock.views.debugpanel.DebugPanelFieldInjector;
import com.seltatix.apps.stock.views.debugpanel.DebugPanelModule;
import com.seltatix.apps.stock.views.debugpanel.DebugPanelPresenter;
import com.seltatix.apps.stock.views.debugpanel.DebugPanelProvider;
import com.seltatix.apps.stock.views.fiserv.FiServAddCreditCardActivity;
import com.seltatix.apps.stock.views.fiserv.FiServAddCreditCardFieldInjector;
import com.seltatix.apps.stock.views.history.AccountHistoryFragment;
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardHomeFragment;
import com.seltatix.apps.stock.views.home.order.dashboard.DashboardHomeFragmentFieldInjector;
import com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardViewModel;
import com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardViewModelNameProvider;
import com.seltatix.apps.stock.views.home.order.dashboard.WelcomeMessageRepository;
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.ChooseRewardAmountFragment;
import com.seltatix.apps.stock.views.home.order.dashboard.rewards.ScanRedemptionResultFragment;
import com.seltatix.apps.stock.views.inbox.InboxFragment;
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity;
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivityFieldInjector;
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepository;
import com.seltatix.apps.stock.views.onboarding.OnBoardingRepositoryImpl;
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel;
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragment;
import com.seltatix.apps.stock.views.order.checkout.CheckoutFragmentFieldInjector;
import com.seltatix.apps.stock.views.order.checkout.success.CheckoutSuccessFieldInjector;
import com.seltatix.apps.stock.views.order.checkout.success.CheckoutSuccessFragment;
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideAsapFieldInjector;
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideAsapFragment;
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideGeolocationViewModel;
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideGeolocationViewModelKeyProvider;
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideScheduledFieldInjector;
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideScheduledFragment;
import com.seltatix.apps.stock.views.order.offers.DashboardOffersFragment;
import com.seltatix.apps.stock.views.order.offers.OfferDetailsFragment;
import com.seltatix.apps.stock.views.order.product.ProductDetailsFragment;
import com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel;
import com.seltatix.apps.stock.views.order.product.ProductDetailsViewModelKeyProvider;
import com.seltatix.apps.stock.views.order.product.modifiers.nested.NestedModifierFragment;
import com.seltatix.apps.stock.views.order.recent.OrderDetailFragment;
import com.seltatix.apps.stock.views.order.recent.OrderRecentsFragment;
import com.seltatix.apps.stock.views.order.recent.RecentOrdersViewModel;
import com.seltatix.apps.stock.views.order.recent.RecentOrdersViewModelKey;
import com.seltatix.apps.stock.views.payments.ManagePaymentMethodsFragment;
import com.seltatix.apps.stock.views.profile.addresses.ManageAddressesViewModel;
import com.seltatix.apps.stock.views.profile.password.ForgotPasswordActivity;
import com.seltatix.apps.stock.views.profile.settings.AppSettingsFragment;
import com.seltatix.apps.stock.views.profile.settings.AppSettingsMembersInjector;
import com.seltatix.apps.stock.views.profile.user.AppProfileFragment;
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel;
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModelKeyProvider;
import com.seltatix.apps.stock.views.resolver.ScreenResolutionActivity;
import com.seltatix.apps.stock.views.resolver.ScreenResolutionMembersInjector;
import com.seltatix.apps.stock.views.scan.DashboardScanFragment;
import com.seltatix.apps.stock.views.scan.EnterQrCodeDialogFragment;
import com.seltatix.apps.stock.views.scan.ScanBarCodeActivity;
import com.seltatix.apps.stock.views.scan.ScanLoyaltyModalFragment;
import com.seltatix.apps.stock.views.store.StoreViewModel;
import com.seltatix.apps.stock.views.store.detail.StoreDetailFieldInjector;
import com.seltatix.apps.stock.views.store.detail.StoreDetailFragment;
import com.seltatix.apps.stock.views.store.detail.StoreDetailViewModel;
import com.seltatix.apps.stock.views.store.detail.StoreDetailViewModelKey;
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity;
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivityInjections;
import com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteActivity;
import com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteViewModel;
import com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteViewModelKey;
import com.seltatix.drabelio.feature.location.search.LocationSearchFragment;
import com.seltatix.drabelio.feature.location.search.LocationSearchInjections;
import com.seltatix.drabelio.feature.location.search.LocationSearchViewModel;
import com.seltatix.drabelio.feature.location.search.LocationSearchViewModelKey;
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel;
import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodsViewModel;
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity;
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardViewModel;
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardViewModelKey;
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardActivity;
import com.seltatix.drabelio.feature.paymentmethods.add.giftcards.AddGiftCardInjections;

import com.seltatix.apps.stock.views.profile.addresses.ManageAddressesViewModelKey;
import app.di.AccountProvider_ProvideAccountFactory;
import app.di.AnalyticsProvider_ProvideAnalyticsFactory;
import app.di.ApiClientProvider_ProvideApiClientFactory;
import app.di.AppConfigResources;
import app.di.AppMetaDataModule;
import app.di.AppServiceModule;
import app.di.AuthorizerProvider_ProvideAuthorizerFactory;
import app.di.BasketProvider_ProvideBasketFactory;
import app.di.CartItemProvider_ProvideCartItemFactory;
import app.di.CartRepoProvider_ProvideCartRepoFactory;
import app.di.CatalogProvider_ProvideCatalogFactory;
import app.di.CatalogRepoProvider_ProvideCatalogRepoFactory;
import app.di.CheckoutProvider_ProvideCheckoutFactory;
import app.di.ClientProvider_ProvideClientFactory;
import app.di.ClockProvider_ProvideClockFactory;
import app.di.ConfigStoreProvider_ProvideConfigStoreFactory;
import app.di.ConnectionProvider_ProvideConnectionFactory;
import app.di.CostProvider_ProvideCostFactory;
import app.di.DashboardProvider_ProvideDashboardFactory;
import app.di.DeviceIdProvider_ProvideDeviceIdFactory;
import app.di.FactoryModule;
import app.di.FeatureFlagProvider_ProvideFeatureFlagFactory;
import app.di.FiServModule;
import app.di.GeoProvider_ProvideGeoFactory;
import app.di.GooglePayModule;
import app.di.HomeDashboardProvider_ProvideHomeDashboardFactory;
import app.di.HttpClientModule;
import app.di.ImageLoaderProvider_ProvideImageLoaderFactory;
import app.di.InventoryProvider_ProvideInventoryFactory;
import app.di.LocalStorageModule;
import app.di.LocaleProvider_ProvideLocaleFactory;
import app.di.LocationAutocompleteProvider_ProvideLocationAutocompleteFactory;
import app.di.LocationProvider_ProvideLocationFactory;
import app.di.LoggerProvider_ProvideLoggerFactory;
import app.di.MenuCacheProvider_ProvideMenuCacheFactory;
import app.di.MenuItemProvider_ProvideMenuItemFactory;
import app.di.MessagingProvider_ProvideMessagingFactory;
import app.di.ModelProvider_ProvideModelFactory;
import app.di.DrabeLioModule;
import app.di.DrabeLioModule2;
import app.di.NotificationModule;
import app.di.NotificationProvider_ProvideNotificationFactory;
import app.di.OnboardingProvider_ProvideOnboardingFactory;
import app.di.OrderProvider_ProvideOrderFactory;
import app.di.OrderServiceProvider_ProvideOrderServiceFactory;
import app.di.PaymentProvider_ProvidePaymentFactory;
import app.di.PreferenceProvider_ProvidePreferenceFactory;
import app.di.ProfileProvider_ProvideProfileFactory;
import app.di.PromoProvider_ProvidePromoFactory;
import app.di.GalberiaModule;
import app.di.PushNotificationModule;
import app.di.PushTokenManager;
import app.di.PushTokenManagerProvider_ProvidePushTokenManagerFactory;
import app.di.ReachabilityProvider_ProvideReachabilityFactory;
import app.di.ReceiptProvider_ProvideReceiptFactory;
import app.di.RegionProvider_ProvideRegionFactory;
import app.di.RepositoryComponent;
import app.di.RepositoryModule;
import app.di.RepositoryModule2;
import app.di.RepositoryModule_ProvideStockOnboardingFactory;
import app.di.RequestProvider_ProvideRequestFactory;
import app.di.RouteProvider_ProvideRouteFactory;
import app.di.SettingsProvider_ProvideSettingsFactory;
import app.di.StorageModule;
import app.di.StoreListProvider_ProvideStoreListFactory;
import app.di.StoreProvider_ProvideStoreFactory;
import app.di.StoreSearchProvider_ProvideStoreSearchFactory;
import app.di.TokenProvider_ProvideTokenFactory;
import app.di.UserNameProvider_ProvideUserNameFactory;
import app.paymentmethods.AppPaymentMethodsProvider_ProvideAppPaymentMethodsFactory;
import app.paymentmethods.AppPaymentMethodsRepository;
import app.paymentmethods.PaymentMethodsEditorProvider_ProvideEditorFactory;
import app.paymentmethods.PaymentMethodsLoaderProvider_ProvideLoaderFactory;
import app.paymentmethods.PaymentMethodsModule;
import app.paymentmethods.GalberiaGiftCardProvider_ProvideGalberiaGiftCardFactory;
import app.location.LocationAutocompleteFragment;
import basket.BasketRepository;
import com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModelKey;
import app.onboarding.callbacks.ActivityAwareCallback;
import app.onboarding.callbacks.UserListener;
import app.olo.OloProvider;
import app.review.NegativeFeedbackDialog;
import app.review.BaseSheetInjector;
import app.review.MainAppReviewDialog;
import app.review.MainAppReviewDialogInjector;
import errors.PunchhErrorHandler;
import di.Component;
import di.FiServRepository;
import repository.NomNomRepository;
import app.galberia.GiftCardRepository;
import googlepay.GPayClient;
import googlepay.GPayConfig;
import app.onboarding.screens.LocationOnboardingFragment;
import app.onboarding.screens.LocationOnboardingInjector;
import app.location2.LocationSearchPageFragment;
import app.location2.LocationSearchPageInjector;
import app.loyalty2.LoyaltyManager;
import app.loyalty2.PendingIntentProvider;
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModelKey;
import app.map.MapFragmentFactory;
import app.map.MapViewProvider;
import app.metadata.AppMetaDataRepository;
import drabelio.DrabeLioComponent;
import app.profile.OloTokenProvider;
import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodEditor;
import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodLoader;
import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodsViewModelKey;
import app.util.PermissionObserver;
import app.preferences.PreferencesProvider;
import app.preferences.PreferencesRepository;
import app.preferences.typed.TypedPreferences;
import galberia.GalberiaComponent;
import galberia.GalberiaConfig;
import galberia.UserAgentInfo;
import galberia.UserStorage;
import push.PushNotificationRepository;
import repository.CreditCardRepository;
import repository.DeliveryAddressSource;
import app.contract.EnvironmentProvider;
import repository.Repository;
import repository.StoreDataSource;
import app.contract.PreferenceStore;
import user.UserRepository;
import schedule.StoreScheduleSource;
import app.result.StoreRepository;
import app.result.StoreSource;
import com.seltatix.apps.stock.views.store.StoreViewModelKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point that holds only the static builder(). Every component implementation is a nested
 * private class, so outside code reaches one only through the abstract type its builder returns.
 */
public final class AppComponent {
  /**
   * Returns a fresh builder on each call. Two builders built separately give two independent
   * singleton graphs, each with its own cached services.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Collects module instances for the singleton component. Only the ApplicationContextModule has a
   * setter, so every other module is made with its no-argument constructor inside build().
   */
  public static final class AppComponentBuilder {
    /**
     * Each module field starts null and stays null until build() fills it. Calling build() a
     * second time on the same builder finds them non-null and passes the same module objects to a
     * new, separately cached graph.
     */
    private RepositoryModule repositoryModule;

    private GooglePayModule googlePayModule;

    private NotificationModule notificationModule;

    private AppMetaDataModule appMetaDataModule;

    private PaymentMethodsModule paymentMethodsModule;

    private ApplicationContextModule applicationModule;

    private AppServiceModule appServiceModule;

    private AppConfigResources appConfigResources;

    private StorageModule storageModule;

    private RepositoryModule2 repositoryModule2;

    private FactoryModule factoryModule;

    private StoreSyncFactory storeSyncFactory;

    private DrabeLioModule2 drabeLioModule2;

    private FiServModule fiServModule;

    private DrabeLioModule drabeLioModule;

    private HttpClientModule httpClientModule;

    private LocalStorageModule localStorageModule;

    private GalberiaModule galberiaModule;

    private PushNotificationModule pushNotificationModule;

    /**
     * Private, so instances come only from AppComponent.builder().
     */
    private AppComponentBuilder() {
    }

    /**
     * Rejects null at once through checkNotNull, which throws NullPointerException, so a bad
     * argument fails at the call site instead of inside build(). Calling it twice keeps the last
     * module.
     */
    public AppComponentBuilder applicationModule(ApplicationContextModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Defaults each optional module that is still null and then requires the application module.
     * If applicationModule() was never called, checkBuilderRequirement throws
     * IllegalStateException and no component is created, though the modules defaulted before the
     * check stay on the builder.
     */
    public HiltActivityBase build() {
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (googlePayModule == null) {
        this.googlePayModule = new GooglePayModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (appMetaDataModule == null) {
        this.appMetaDataModule = new AppMetaDataModule();
      }
      if (paymentMethodsModule == null) {
        this.paymentMethodsModule = new PaymentMethodsModule();
      }
      // Tests only that the field is non-null. This module is never defaulted, because the
      // application context has to come from the caller.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      if (appServiceModule == null) {
        this.appServiceModule = new AppServiceModule();
      }
      if (appConfigResources == null) {
        this.appConfigResources = new AppConfigResources();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (repositoryModule2 == null) {
        this.repositoryModule2 = new RepositoryModule2();
      }
      if (factoryModule == null) {
        this.factoryModule = new FactoryModule();
      }
      if (storeSyncFactory == null) {
        this.storeSyncFactory = new StoreSyncFactory();
      }
      if (drabeLioModule2 == null) {
        this.drabeLioModule2 = new DrabeLioModule2();
      }
      if (fiServModule == null) {
        this.fiServModule = new FiServModule();
      }
      if (drabeLioModule == null) {
        this.drabeLioModule = new DrabeLioModule();
      }
      if (httpClientModule == null) {
        this.httpClientModule = new HttpClientModule();
      }
      if (localStorageModule == null) {
        this.localStorageModule = new LocalStorageModule();
      }
      if (galberiaModule == null) {
        this.galberiaModule = new GalberiaModule();
      }
      if (pushNotificationModule == null) {
        this.pushNotificationModule = new PushNotificationModule();
      }
      // Argument order must match the SingletonComponentImpl constructor parameter by parameter.
      // PaymentMethodsModule travels fifth and lands in the field named appContext there.
      return new SingletonComponentImpl(repositoryModule, googlePayModule, notificationModule, appMetaDataModule, paymentMethodsModule, applicationModule, appServiceModule, appConfigResources, storageModule, repositoryModule2, factoryModule, storeSyncFactory, drabeLioModule2, fiServModule, drabeLioModule, httpClientModule, localStorageModule, galberiaModule, pushNotificationModule);
    }
  }

  /**
   * Builds the activity-retained component, which sits between the singleton and the activity
   * components and is tied to the singleton component that created this builder.
   */
  private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public HiltViewContracts build() {
      // Each call returns a new retained component, so its lifecycle provider and that provider's
      // cache start fresh.
      return new ActivityRetainedComponentImpl(singletonComponentImpl);
    }
  }

  /**
   * Builds an activity component for one Activity. It carries both the singleton and the retained
   * component so that the activity's children can reach either of them.
   */
  private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      // A null activity fails here with NullPointerException; skipping this call entirely makes
      // build() throw IllegalStateException instead.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AllViewContracts build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new DebugPanelModule is made for every activity component, so presenters built in
      // provideDebugPanelPresenter never share a module across activities.
      return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, new DebugPanelModule(), activity);
    }
  }

  /**
   * Builds a fragment component under a specific activity component. The fragment must be supplied
   * before build(), or build() throws IllegalStateException.
   */
  private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AbstractScreen build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Passes all three ancestors, so the fragment component can read singletons directly and
      // delegate ViewModel factory work to its activity component.
      return new FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Collects the two values needed for each ViewModel component. Both are mandatory, and build()
   * throws IllegalStateException if either setter was skipped.
   */
  private static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(
        ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public HiltFragmentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build makes a new ViewModelComponentImpl, so its fifteen providers are new objects
      // bound to the shared singleton and retained components.
      return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Middle layer between the singleton and activity components. Its only scoped value is the
   * ActivityRetainedLifecycle, and it hands out activity builders that point back at itself.
   */
  private static final class ActivityRetainedComponentImpl extends HiltViewContracts {
    private final SingletonComponentImpl singletonComponentImpl;

    /**
     * A self-reference kept in a typed field so that it can be passed down to providers and child
     * builders the same way the other components pass themselves.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;

      initialize();
    }

    private void initialize() {
      // DoubleCheck caches the first lifecycle returned, so every getActivityRetainedLifecycle()
      // call on this component sees the same object. Id 0 selects the only case in the switch.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider<ActivityRetainedLifecycle>(singletonComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call makes a new builder. All activity components it produces share this retained
      // component and its lifecycle.
      return new ActivityComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case switching provider. Id 0 is the only valid value; any other id makes get() throw
     * AssertionError.
     */
    private static final class ActivityRetainedLifecycleProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      ActivityRetainedLifecycleProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reaching default means a provider was built with an id that has no case, so it fails
          // loudly rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Creates the Hilt ViewModels. Its providers are not wrapped in DoubleCheck, so every get()
   * constructs a new ViewModel, and keeping one per owner is left to the ViewModelStore. The
   * dependencies come from the singleton component's cached providers.
   */
  private static final class ViewModelComponentImpl extends HiltFragmentBase {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * One provider per ViewModel class. Field order matches ids 0 to 14 in
     * ViewModelSwitchingProvider and the order of entries in getHiltViewModelMap.
     */
    private Provider<AddCreditCardViewModel> addCreditCardViewModelProvider;

    private Provider<AppLoyaltyViewModel> appLoyaltyViewModelProvider;

    private Provider<AppProfileViewModel> appProfileViewModelProvider;

    private Provider<BasketViewModel> basketViewModelProvider;

    private Provider<CurbsideGeolocationViewModel> curbsideGeolocationViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<LocationAutocompleteViewModel> locationAutocompleteViewModelProvider;

    private Provider<LocationSearchViewModel> locationSearchViewModelProvider;

    private Provider<ManageAddressesViewModel> manageAddressesViewModelProvider;

    private Provider<OrderDashboardViewModel> orderDashboardViewModelProvider;

    private Provider<PaymentMethodsViewModel> paymentMethodsViewModelProvider;

    private Provider<ProductDetailsViewModel> productDetailsViewModelProvider;

    private Provider<RecentOrdersViewModel> recentOrdersViewModelProvider;

    private Provider<StoreDetailViewModel> storeDetailViewModelProvider;

    private Provider<StoreViewModel> storeViewModelProvider;

    private ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids must stay in step with the switch in ViewModelSwitchingProvider.get(). For example,
     * giving id 3 to the wrong field would make that field build a BasketViewModel, and the
     * unchecked cast would only fail where the caller uses the result as its declared type.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.addCreditCardViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.appLoyaltyViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.appProfileViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.basketViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.curbsideGeolocationViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.dashboardViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.locationAutocompleteViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.locationSearchViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.manageAddressesViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.orderDashboardViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.paymentMethodsViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.productDetailsViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.recentOrdersViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.storeDetailViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.storeViewModelProvider = new ViewModelSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each ViewModel's fully qualified class name to its provider, and LazyClassKeyMap
      // matches lookups by Class against these string keys. The raw Provider casts are needed
      // because each field is typed to its own ViewModel. The builder is sized for 15 entries;
      // adding a ViewModel means adding a field, a switch case, a name here and a key in
      // getViewModelKeys.
      return LazyClassKeyMap.of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(15).put("com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardViewModel", ((Provider) addCreditCardViewModelProvider)).put("com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel", ((Provider) appLoyaltyViewModelProvider)).put("com.seltatix.apps.stock.views.profile.user.AppProfileViewModel", ((Provider) appProfileViewModelProvider)).put("com.seltatix.apps.stock.views.order.basketviewmodel.BasketViewModel", ((Provider) basketViewModelProvider)).put("com.seltatix.apps.stock.views.order.curbside.view.CurbsideGeolocationViewModel", ((Provider) curbsideGeolocationViewModelProvider)).put("com.seltatix.apps.stock.views.dashboard.DashboardViewModel", ((Provider) dashboardViewModelProvider)).put("com.seltatix.drabelio.feature.location.autocomplete.LocationAutocompleteViewModel", ((Provider) locationAutocompleteViewModelProvider)).put("com.seltatix.drabelio.feature.location.search.LocationSearchViewModel", ((Provider) locationSearchViewModelProvider)).put("com.seltatix.apps.stock.views.profile.addresses.ManageAddressesViewModel", ((Provider) manageAddressesViewModelProvider)).put("com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardViewModel", ((Provider) orderDashboardViewModelProvider)).put("com.seltatix.drabelio.feature.paymentmethods.PaymentMethodsViewModel", ((Provider) paymentMethodsViewModelProvider)).put("com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel", ((Provider) productDetailsViewModelProvider)).put("com.seltatix.apps.stock.views.order.recent.RecentOrdersViewModel", ((Provider) recentOrdersViewModelProvider)).put("com.seltatix.apps.stock.views.store.detail.StoreDetailViewModel", ((Provider) storeDetailViewModelProvider)).put("com.seltatix.apps.stock.views.store.StoreViewModel", ((Provider) storeViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No ViewModel here uses assisted injection, so this map is empty and every listed ViewModel
      // is created through getHiltViewModelMap.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Resolves a ViewModel by id on every get(), reading each dependency through the singleton
     * component's provider fields at call time.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      ViewModelSwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0:
          // Case 0 receives the singleton UserRepository, which is case 25 in the singleton
          // switch.
          return (T) new AddCreditCardViewModel(singletonComponentImpl.provideUserRepositoryProvider.get());

          case 1:
          // createOrderService() is not cached, so each AppLoyaltyViewModel gets its own
          // LoyaltyManager, together with the new AppMetaDataRepository and PendingIntentProvider
          // built inside that helper. The StoreSource is the shared singleton.
          return (T) new AppLoyaltyViewModel(singletonComponentImpl.createOrderService(), singletonComponentImpl.provideStoreSourceProvider.get());

          case 2:
          return (T) new AppProfileViewModel(singletonComponentImpl.provideStoreSourceProvider.get(), singletonComponentImpl.provideUserRepositoryRepositoryProvider.get());

          case 3:
          // Takes six singletons, and its first use may trigger several singleton builds. For
          // example, fiServRepositoryProvider (case 26) first builds case 27, which in turn builds
          // case 28 and a client chain through createDeviceIdProvider.
          return (T) new BasketViewModel(singletonComponentImpl.provideStoreSourceProvider.get(), singletonComponentImpl.provideBasketRepositoryProvider.get(), singletonComponentImpl.providePushNotificationRepositoryProvider.get(), singletonComponentImpl.fiServRepositoryProvider.get(), singletonComponentImpl.bindGiftCardRepositoryProvider.get(), singletonComponentImpl.provideGpayClientProvider.get());

          case 4:
          return (T) new CurbsideGeolocationViewModel(singletonComponentImpl.provideGeolocationRepositoryProvider.get(), singletonComponentImpl.providePushNotificationRepositoryProvider.get());

          case 5:
          return (T) new DashboardViewModel(singletonComponentImpl.provideStoreSourceProvider.get());

          case 6:
          // The LocationAutocomplete factory is called directly with repositoryModule2 rather than
          // through a cached provider, so each LocationAutocompleteViewModel receives a fresh
          // result of that call.
          return (T) new LocationAutocompleteViewModel(LocationAutocompleteProvider_ProvideLocationAutocompleteFactory.provideLocationAutocomplete(singletonComponentImpl.repositoryModule2));

          case 7:
          return (T) new LocationSearchViewModel(singletonComponentImpl.provideStoreRepositoryProvider.get(), singletonComponentImpl.provideStoreDataSourceProvider.get(), singletonComponentImpl.provideStoreScheduleSourceProvider.get(), singletonComponentImpl.provideStoreSourceProvider.get());

          case 8:
          // Cases 8, 11 and 12 take no constructor arguments, so creating them touches no
          // singleton.
          return (T) new ManageAddressesViewModel();

          case 9:
          return (T) new OrderDashboardViewModel(singletonComponentImpl.provideWelcomeMessageRepositoryProvider.get(), singletonComponentImpl.providePromoSourceProvider.get(), singletonComponentImpl.provideStoreSourceProvider.get());

          case 10:
          return (T) new PaymentMethodsViewModel(singletonComponentImpl.providePaymentMethodRepositoryProvider.get());

          case 11:
          return (T) new ProductDetailsViewModel();

          case 12:
          return (T) new RecentOrdersViewModel();

          case 13:
          // Cases 13 and 14 take the same three singletons in the same order: UserRepository (case
          // 25), Repository of Store (case 37) and StoreDataSource (case 42). A
          // StoreDetailViewModel and a StoreViewModel alive at the same time therefore hold the
          // same instances.
          return (T) new StoreDetailViewModel(singletonComponentImpl.provideUserRepositoryProvider.get(), singletonComponentImpl.provideUserRepositoryRepositoryProvider.get(), singletonComponentImpl.provideStoreDataSourceProvider.get());

          case 14:
          return (T) new StoreViewModel(singletonComponentImpl.provideUserRepositoryProvider.get(), singletonComponentImpl.provideUserRepositoryRepositoryProvider.get(), singletonComponentImpl.provideStoreDataSourceProvider.get());

          // An id outside 0 to 14 throws AssertionError, which points to a mismatch between
          // initialize() and this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects fields into activities and supplies the ViewModel factory pieces for them and their
   * fragments. Its only state of its own is the DebugPanelModule from its builder; every other
   * dependency comes from the singleton component.
   */
  private static final class ActivityComponentImpl extends AllViewContracts {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private final DebugPanelModule debugPanelModule;

    private ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        DebugPanelModule debugPanelModuleParam, Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.debugPanelModule = debugPanelModuleParam;

    }

    /**
     * Methods with an empty body, like this one, give the activity no fields from this component.
     * They still exist so that the inject call for each listed activity class resolves.
     */
    @Override
    public void injectActivity(AddCreditCardActivity addCreditCardActivity) {
    }

    @Override
    public void injectActivity(AddGiftCardActivity addGiftCardActivity) {
      // Delegates to a private helper that performs the field writes and returns the same
      // instance.
      injectAddGiftCardActivity(addGiftCardActivity);
    }

    @Override
    public void inject(DashboardActivity dashboardActivity) {
      injectDashboardActivity(dashboardActivity);
    }

    @Override
    public void inject(DebugPanelActivity debugPanelActivity) {
      injectDebugPanelActivity(debugPanelActivity);
    }

    @Override
    public void inject(FiServAddCreditCardActivity fiServAddCreditCardActivity) {
      injectFiServAddCreditCardActivity(fiServAddCreditCardActivity);
    }

    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    }

    @Override
    public void injectActivity(LocationAutocompleteActivity locationAutocompleteActivity) {
    }

    @Override
    public void injectActivity(OnBoardingActivity onBoardingActivity) {
      injectOnBoardingActivity(onBoardingActivity);
    }

    @Override
    public void inject(ScanBarCodeActivity scanBarCodeActivity) {
    }

    @Override
    public void inject(ScreenResolutionActivity screenResolutionActivity) {
      injectScreenResolutionActivity(screenResolutionActivity);
    }

    @Override
    public void inject(SelectFavoriteStoreActivity selectFavoriteStoreActivity) {
    }

    @Override
    public void injectActivity(SignUpActivity signUpActivity) {
      injectSignUpActivity(signUpActivity);
    }

    /**
     * Pairs the ViewModel key set with a new ViewModelComponentBuilderImpl. Hilt uses that builder
     * when it creates one of the listed ViewModels, and each resulting component shares this
     * activity's retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components made here share this activity component and its retained component.
      return new FragmentComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    private AddGiftCardActivity injectAddGiftCardActivity(AddGiftCardActivity instance) {
      // The value types decide what each field gets. injectGiftCardRepository receives the
      // PaymentMethodEditor from case 30, and injectSecondaryDependency receives the
      // UserRepository from case 25.
      AddGiftCardInjections.injectGiftCardRepository(instance, singletonComponentImpl.provideGiftCardRepoProvider.get());
      AddGiftCardInjections.injectSecondaryDependency(instance, singletonComponentImpl.provideUserRepositoryProvider.get());
      return instance;
    }

    private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
      // All three values are singletons. injectTrackingHelper receives the TypedPreferences from
      // case 24, which is the same object the debug panel presenter is built on.
      DashboardActivityFieldInjector.injectPushNotificationRepository(instance, singletonComponentImpl.providePushNotificationRepositoryProvider.get());
      DashboardActivityFieldInjector.injectGPayClient(instance, singletonComponentImpl.provideGpayClientProvider.get());
      DashboardActivityFieldInjector.injectTrackingHelper(instance, singletonComponentImpl.providePresenterProvider.get());
      return instance;
    }

    private DebugPanelActivity injectDebugPanelActivity(DebugPanelActivity instance) {
      // Runs on every injection, so a recreated DebugPanelActivity gets a presenter built afresh
      // instead of one kept from the earlier instance.
      DebugPanelFieldInjector.injectDependency(instance, provideDebugPanelPresenter());
      return instance;
    }

    private FiServAddCreditCardActivity injectFiServAddCreditCardActivity(
        FiServAddCreditCardActivity instance) {
      // The activity gets the same UserRepository and FiServRepository instances that
      // BasketViewModel and the payment methods repository (case 31) use.
      FiServAddCreditCardFieldInjector.injectUserRepository(instance, singletonComponentImpl.provideUserRepositoryProvider.get());
      FiServAddCreditCardFieldInjector.injectFiServRepository(instance, singletonComponentImpl.fiServRepositoryProvider.get());
      return instance;
    }

    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      // OnBoardingActivity and ScreenResolutionActivity both receive the cached
      // OnBoardingRepository from case 12, so they hold the same object.
      OnBoardingActivityFieldInjector.injectField(instance, singletonComponentImpl.provideOnboardingRepositoryProvider.get());
      return instance;
    }

    private ScreenResolutionActivity injectScreenResolutionActivity(
        ScreenResolutionActivity instance) {
      ScreenResolutionMembersInjector.injectOnboardingStep(instance, singletonComponentImpl.provideOnboardingRepositoryProvider.get());
      // injectHandler receives the UserSessionRepository from case 1. That is the same instance
      // behind StoreSource, StoreRepository and every other case that reads
      // provideRequestProvider.
      ScreenResolutionMembersInjector.injectHandler(instance, singletonComponentImpl.provideRequestProvider.get());
      return instance;
    }

    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      // SignUpActivity gets the StoreRepository from case 29, which is itself built on the case 1
      // UserSessionRepository.
      SignUpActivityInjections.injectStores(instance, singletonComponentImpl.provideStoreRepositoryProvider.get());
      return instance;
    }

    /**
     * Not cached. Each call builds a new presenter from this activity's DebugPanelModule and the
     * shared TypedPreferences singleton (case 24).
     */
    private DebugPanelPresenter provideDebugPanelPresenter() {
      return DebugPanelProvider.provideDebugPanel(debugPanelModule, singletonComponentImpl.providePresenterProvider.get());
    }

    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the ViewModel classes this component may create, each mapped to true. The keys come
      // from the named key methods rather than literals, and they must resolve to the same class
      // names used in getHiltViewModelMap; a class missing from this set is not created through
      // the component. There are fifteen entries, the same count as the map.
      return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(15).put(AddCreditCardViewModelKey.getDecodedViewModelName(), true).put(AppLoyaltyViewModelKey.provide(), true).put(AppProfileViewModelKeyProvider.getViewModelKey(), true).put(BasketViewModelKey.provide(), true).put(CurbsideGeolocationViewModelKeyProvider.getViewModelKey(), true).put(DashboardViewModelKeyProvider.getKey(), true).put(LocationAutocompleteViewModelKey.getDecodedViewModelName(), true).put(LocationSearchViewModelKey.getDecodedViewModelName(), true).put(ManageAddressesViewModelKey.provide(), true).put(OrderDashboardViewModelNameProvider.provideViewModelClassName(), true).put(PaymentMethodsViewModelKey.provide(), true).put(ProductDetailsViewModelKeyProvider.getViewModelKey(), true).put(RecentOrdersViewModelKey.getKey(), true).put(StoreDetailViewModelKey.provide(), true).put(StoreViewModelKey.provide(), true).build());
    }
  }

  /**
   * Injects fields into fragments and dialogs. It keeps no scoped state, and every value comes
   * from singleton providers, so fragments under every activity share those instances.
   */
  private static final class FragmentComponentImpl extends AbstractScreen {
    private final SingletonComponentImpl singletonComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;

    }

    /**
     * An empty body means the fragment receives nothing from this component.
     */
    @Override
    public void inject(AccountHistoryFragment accountHistoryFragment) {
    }

    @Override
    public void inject(AppProfileFragment appProfileFragment) {
    }

    @Override
    public void inject(AppSettingsFragment appSettingsFragment) {
      injectAppSettingsFragment(appSettingsFragment);
    }

    @Override
    public void injectFragment(InboxFragment inboxFragment) {
    }

    @Override
    public void inject(ManagePaymentMethodsFragment managePaymentMethodsFragment) {
    }

    @Override
    public void inject(OrderDetailFragment orderDetailFragment) {
    }

    @Override
    public void inject(NegativeFeedbackDialog baseSheet) {
      injectBaseSheet(baseSheet);
    }

    @Override
    public void inject(ChooseRewardAmountFragment chooseRewardAmountFragment) {
    }

    @Override
    public void injectFragment(CheckoutFragment checkoutFragment) {
      injectCheckoutFragment(checkoutFragment);
    }

    @Override
    public void injectCheckoutSuccessFragment(CheckoutSuccessFragment checkoutSuccessFragment) {
      injectCheckoutSuccessFragment2(checkoutSuccessFragment);
    }

    @Override
    public void injectCurbsideAsapFragment(CurbsideAsapFragment curbsideAsapFragment) {
      injectCurbsideAsapFragment2(curbsideAsapFragment);
    }

    @Override
    public void injectCurbsideScheduledFragment(CurbsideScheduledFragment curbsideScheduledFragment) {
      injectCurbsideScheduledFragment2(curbsideScheduledFragment);
    }

    @Override
    public void inject(DashboardHomeFragment dashboardHomeFragment) {
      injectDashboardHomeFragment(dashboardHomeFragment);
    }

    @Override
    public void inject(DashboardOffersFragment dashboardOffersFragment) {
    }

    @Override
    public void inject(OfferDetailsFragment offerDetailsFragment) {
    }

    @Override
    public void inject(DashboardScanFragment dashboardScanFragment) {
    }

    @Override
    public void inject(EnterQrCodeDialogFragment enterQrCodeDialogFragment) {
    }

    @Override
    public void inject(LocationAutocompleteFragment locationAutocompleteFragment) {
    }

    @Override
    public void inject(LocationOnboardingFragment locationOnboardingFragment) {
      injectLocationOnboardingFragment(locationOnboardingFragment);
    }

    @Override
    public void injectFragment(LocationSearchFragment locationSearchFragment) {
      injectLocationSearchFragment(locationSearchFragment);
    }

    @Override
    public void inject(LocationSearchPageFragment locationSearchPageFragment) {
      injectLocationSearchPageFragment(locationSearchPageFragment);
    }

    @Override
    public void inject(MainAppReviewDialog mainAppReviewDialog) {
      injectMainAppReviewDialog(mainAppReviewDialog);
    }

    @Override
    public void inject(NestedModifierFragment nestedModifierFragment) {
    }

    @Override
    public void inject(ProductDetailsFragment productDetailsFragment) {
    }

    @Override
    public void inject(OrderRecentsFragment orderRecentsFragment) {
    }

    @Override
    public void inject(ScanLoyaltyModalFragment scanLoyaltyModalFragment) {
    }

    @Override
    public void inject(ScanRedemptionResultFragment scanRedemptionResultFragment) {
    }

    @Override
    public void inject(SelectFavoriteStoreFragment selectFavoriteStoreFragment) {
      injectSelectFavoriteStoreFragment(selectFavoriteStoreFragment);
    }

    @Override
    public void inject(StoreDetailFragment storeDetailFragment) {
      injectStoreDetailFragment(storeDetailFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the enclosing activity component, so a fragment sees the same ViewModel key
      // set and a builder bound to the same retained component as its activity.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    private NegativeFeedbackDialog injectBaseSheet(NegativeFeedbackDialog instance) {
      // Every NegativeFeedbackDialog gets the one ActivityAwareCallback singleton (case 33).
      BaseSheetInjector.injectDependency(instance, singletonComponentImpl.provideActivityAwareCallbackProvider.get());
      return instance;
    }

    private AppSettingsFragment injectAppSettingsFragment(AppSettingsFragment instance) {
      // injectStore receives the PushNotificationRepository singleton (case 9), and the first use
      // of that singleton builds the PushTokenManager (case 10) from the application context.
      AppSettingsMembersInjector.injectStore(instance, singletonComponentImpl.providePushNotificationRepositoryProvider.get());
      return instance;
    }

    private CheckoutFragment injectCheckoutFragment(CheckoutFragment instance) {
      // The PermissionObserver (case 19) is one object shared by this fragment, the curbside,
      // dashboard-home and location fragments, and the application itself.
      CheckoutFragmentFieldInjector.injectPermissionObserver(instance, singletonComponentImpl.providePermissionObserverProvider.get());
      CheckoutFragmentFieldInjector.injectPushNotificationRepository(instance, singletonComponentImpl.providePushNotificationRepositoryProvider.get());
      return instance;
    }

    private CheckoutSuccessFragment injectCheckoutSuccessFragment2(CheckoutSuccessFragment instance) {
      // injectPresenter is given the PushNotificationRepository; the parameter type, not the
      // method name, tells what lands in the field.
      CheckoutSuccessFieldInjector.injectPresenter(instance, singletonComponentImpl.providePushNotificationRepositoryProvider.get());
      return instance;
    }

    private CurbsideAsapFragment injectCurbsideAsapFragment2(CurbsideAsapFragment instance) {
      // Both curbside fragments receive the same PermissionObserver through injectFactory.
      CurbsideAsapFieldInjector.injectFactory(instance, singletonComponentImpl.providePermissionObserverProvider.get());
      return instance;
    }

    private CurbsideScheduledFragment injectCurbsideScheduledFragment2(
        CurbsideScheduledFragment instance) {
      CurbsideScheduledFieldInjector.injectFactory(instance, singletonComponentImpl.providePermissionObserverProvider.get());
      return instance;
    }

    private DashboardHomeFragment injectDashboardHomeFragment(DashboardHomeFragment instance) {
      DashboardHomeFragmentFieldInjector.injectDependency(instance, singletonComponentImpl.providePermissionObserverProvider.get());
      return instance;
    }

    private LocationOnboardingFragment injectLocationOnboardingFragment(LocationOnboardingFragment instance) {
      LocationOnboardingInjector.injectDependency(instance, singletonComponentImpl.providePermissionObserverProvider.get());
      return instance;
    }

    private LocationSearchFragment injectLocationSearchFragment(LocationSearchFragment instance) {
      // The three calls read independent singletons, and none of them depends on another.
      // MapViewProvider (case 35) and MapFragmentFactory (case 36) both come from FactoryModule
      // alone.
      LocationSearchInjections.injectPrimaryDependency(instance, singletonComponentImpl.provideMapViewProvider.get());
      LocationSearchInjections.injectSecondaryDependency(instance, singletonComponentImpl.provideMapFragmentFactoryProvider.get());
      LocationSearchInjections.injectTertiaryDependency(instance, singletonComponentImpl.providePermissionObserverProvider.get());
      return instance;
    }

    private LocationSearchPageFragment injectLocationSearchPageFragment(LocationSearchPageFragment instance) {
      LocationSearchPageInjector.injectDependency(instance, singletonComponentImpl.providePermissionObserverProvider.get());
      return instance;
    }

    private MainAppReviewDialog injectMainAppReviewDialog(MainAppReviewDialog instance) {
      // injectRepository receives the StoreSource (case 18), and injectUserListener receives the
      // UserListener from case 34.
      MainAppReviewDialogInjector.injectRepository(instance, singletonComponentImpl.provideStoreSourceProvider.get());
      MainAppReviewDialogInjector.injectUserListener(instance, singletonComponentImpl.provideUserListenerProvider.get());
      return instance;
    }

    private SelectFavoriteStoreFragment injectSelectFavoriteStoreFragment(
        SelectFavoriteStoreFragment instance) {
      // Reuses LocationSearchInjections with the same three singletons as
      // injectLocationSearchFragment, so both fragments get identical MapViewProvider,
      // MapFragmentFactory and PermissionObserver instances.
      LocationSearchInjections.injectPrimaryDependency(instance, singletonComponentImpl.provideMapViewProvider.get());
      LocationSearchInjections.injectSecondaryDependency(instance, singletonComponentImpl.provideMapFragmentFactoryProvider.get());
      LocationSearchInjections.injectTertiaryDependency(instance, singletonComponentImpl.providePermissionObserverProvider.get());
      return instance;
    }

    private StoreDetailFragment injectStoreDetailFragment(StoreDetailFragment instance) {
      // StoreDetailFragment shares the case 35 MapViewProvider with the location fragments.
      StoreDetailFieldInjector.injectDependency(instance, singletonComponentImpl.provideMapViewProvider.get());
      return instance;
    }
  }

  /**
   * Root of the graph. It stores every module, builds one cached provider per singleton binding,
   * and offers private create helpers for values that are rebuilt on each request. Child
   * components read its provider fields directly.
   */
  private static final class SingletonComponentImpl extends HiltActivityBase {
    /**
     * Modules are kept so that SwitchingProvider cases and create helpers can pass them to factory
     * methods on first use.
     */
    private final RepositoryModule repositoryModule;

    private final AppServiceModule appServiceModule;

    private final GalberiaModule galberiaModule;

    private final HttpClientModule httpClientModule;

    private final ApplicationContextModule applicationModule;

    private final PushNotificationModule pushNotificationModule;

    private final AppMetaDataModule appMetaDataModule;

    private final LocalStorageModule localStorageModule;

    private final NotificationModule notificationModule;

    private final StoreSyncFactory storeSyncFactory;

    private final AppConfigResources appConfigResources;

    private final GooglePayModule googlePayModule;

    private final StorageModule storageModule;

    private final FiServModule fiServModule;

    /**
     * Holds the PaymentMethodsModule. Cases 30, 31, 32 and 46 pass it to the payment method and
     * gift card factories.
     */
    private final PaymentMethodsModule appContext;

    private final FactoryModule factoryModule;

    private final DrabeLioModule drabeLioModule;

    private final DrabeLioModule2 drabeLioModule2;

    private final RepositoryModule2 repositoryModule2;

    private final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * Each provider field is assigned once in initialize(), then read by SwitchingProvider cases,
     * child components and create helpers. Reading one before initialize() finishes would find
     * null.
     */
    private Provider<UserAgentInfo> provideGalberiaSettingsProvider;

    private Provider<GalberiaConfig> provideGalberiaConfigProvider;

    private Provider<OloTokenProvider> provideOloTokenProvider;

    private Provider<UserStorage> bindUserStorageProvider;

    private Provider<PunchhErrorHandler> bindGalberiaErrorHandlerProvider;

    private Provider<GalberiaComponent> bindGalberiaComponentProvider;

    private Provider<StoreCache> provideStoreCacheProvider;

    private Provider<PushTokenManager> pushTokenManagerProvider;

    private Provider<PushNotificationRepository> providePushNotificationRepositoryProvider;

    private Provider<UserSessionRepository> provideRequestProvider;

    private Provider<DeliveryAddressSource> provideDeliveryAddressSourceProvider;

    private Provider<PreferencesProvider> preferencesProvider;

    private Provider<OnBoardingRepository> provideOnboardingRepositoryProvider;

    private Provider<CreditCardRepository> provideFiServRepositoryProvider;

    private Provider<app.contract.GalberiaConfigProvider> provideReceiptProvider;

    private Provider<PreferenceStore> providePromoProvider;

    private Provider<EnvironmentProvider> provideAccountProvider;

    private Provider<RepositoryComponent> provideCartItemProvider;

    private Provider<StoreSource> provideStoreSourceProvider;

    private Provider<PermissionObserver> providePermissionObserverProvider;

    /**
     * Three String bindings share one type, so they live in separate fields: case 20
     * (provideMenuItemProvider), case 21 (provideLoggerProvider) and case 28
     * (provideDeviceIdProvider). Each comes from an AppConfigResources factory and the context.
     */
    private Provider<String> provideMenuItemProvider;

    private Provider<String> provideLoggerProvider;

    private Provider<GPayConfig> providePaymentProvider;

    private Provider<GPayClient> provideGpayClientProvider;

    private Provider<TypedPreferences> providePresenterProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<String> provideDeviceIdProvider;

    private Provider<Component> provideOrderProvider;

    private Provider<FiServRepository> fiServRepositoryProvider;

    private Provider<StoreRepository<Store>> provideStoreRepositoryProvider;

    private Provider<GiftCardRepository> bindGiftCardRepositoryProvider;

    private Provider<AppPaymentMethodsRepository> bindAppPaymentMethodsRepositoryProvider;

    private Provider<PaymentMethodEditor> provideGiftCardRepoProvider;

    private Provider<ActivityAwareCallback> provideActivityAwareCallbackProvider;

    private Provider<UserListener> provideUserListenerProvider;

    private Provider<MapViewProvider> provideMapViewProvider;

    private Provider<MapFragmentFactory> provideMapFragmentFactoryProvider;

    private Provider<Repository<Store>> provideUserRepositoryRepositoryProvider;

    private Provider<OloProvider> provideCreateAddressRepositoryProvider;

    private Provider<BasketRepository> provideBasketRepositoryProvider;

    private Provider<DrabeLioComponent> provideCartRepositoryProvider;

    private Provider<NomNomRepository> provideGeolocationRepositoryProvider;

    private Provider<StoreDataSource<Store>> provideStoreDataSourceProvider;

    private Provider<StoreScheduleSource> provideStoreScheduleSourceProvider;

    private Provider<WelcomeMessageRepository> provideWelcomeMessageRepositoryProvider;

    private Provider<PromoSource> providePromoSourceProvider;

    private Provider<PaymentMethodLoader> providePaymentMethodRepositoryProvider;

    /**
     * Stores each module and then builds the provider wrappers. No binding factory runs here; the
     * first get() on a provider is what evaluates it.
     */
    private SingletonComponentImpl(RepositoryModule repositoryModuleParam,
        GooglePayModule googlePayModuleParam,
        NotificationModule notificationModuleParam,
        AppMetaDataModule appMetaDataModuleParam,
        PaymentMethodsModule appContextParam,
        ApplicationContextModule applicationModuleParam, AppServiceModule appServiceModuleParam,
        AppConfigResources appConfigResourcesParam, StorageModule storageModuleParam,
        RepositoryModule2 repositoryModule2Param, FactoryModule factoryModuleParam,
        StoreSyncFactory storeSyncFactoryParam, DrabeLioModule2 drabeLioModule2Param,
        FiServModule fiServModuleParam, DrabeLioModule drabeLioModuleParam,
        HttpClientModule httpClientModuleParam, LocalStorageModule localStorageModuleParam,
        GalberiaModule galberiaModuleParam, PushNotificationModule pushNotificationModuleParam) {
      this.repositoryModule = repositoryModuleParam;
      this.appServiceModule = appServiceModuleParam;
      this.galberiaModule = galberiaModuleParam;
      this.httpClientModule = httpClientModuleParam;
      this.applicationModule = applicationModuleParam;
      this.pushNotificationModule = pushNotificationModuleParam;
      this.appMetaDataModule = appMetaDataModuleParam;
      this.localStorageModule = localStorageModuleParam;
      this.notificationModule = notificationModuleParam;
      this.storeSyncFactory = storeSyncFactoryParam;
      this.appConfigResources = appConfigResourcesParam;
      this.googlePayModule = googlePayModuleParam;
      this.storageModule = storageModuleParam;
      this.fiServModule = fiServModuleParam;
      this.appContext = appContextParam;
      this.factoryModule = factoryModuleParam;
      this.drabeLioModule = drabeLioModuleParam;
      this.drabeLioModule2 = drabeLioModule2Param;
      this.repositoryModule2 = repositoryModule2Param;

      initialize(repositoryModuleParam, googlePayModuleParam, notificationModuleParam, appMetaDataModuleParam, appContextParam, applicationModuleParam, appServiceModuleParam, appConfigResourcesParam, storageModuleParam, repositoryModule2Param, factoryModuleParam, storeSyncFactoryParam, drabeLioModule2Param, fiServModuleParam, drabeLioModuleParam, httpClientModuleParam, localStorageModuleParam, galberiaModuleParam, pushNotificationModuleParam);

    }

    private StoreSyncCoordinator createNotificationHandler() {
      // Not cached: the factory is called again with storeSyncFactory and the cached StoreCache
      // (case 8) each time. Only injectDrabeLioApplication calls it.
      return DaggerProvidersModule_ProvideStoreSyncCoordinatorFactory.provideInstance(storeSyncFactory, provideStoreCacheProvider.get());
    }

    private PendingIntentProvider createLocationService() {
      // Calls the factory with notificationModule and the context on every use. createOrderService
      // is its only caller, so each LoyaltyManager gets its own result.
      return CatalogRepoProvider_ProvideCatalogRepoFactory.provideCatalogRepo(notificationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
    }

    private OkHttpClient createDeviceIdProvider() {
      // Builds an OkHttpClient through three nested factory calls on every use:
      // createUserRepository feeds createSessionManager, which feeds this call together with the
      // case 20 String. Its callers are injectDrabeLioApplication and the cached cases 27, 39 and
      // 41, so once all four are used the chain has run four times.
      return ApiClientProvider_ProvideApiClientFactory.provideApiClient(httpClientModule, provideMenuItemProvider.get(), createSessionManager());
    }

    private OkHttpClient createUserRepository() {
      // Innermost client factory, taking only httpClientModule and the context. Both
      // createSessionManager and createTokenManager call it.
      return LocaleProvider_ProvideLocaleFactory.provideLocale(httpClientModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
    }

    /**
     * Only case 13 calls this, and case 13 is cached. That gives one PreferencesRepository per
     * singleton scope.
     */
    private PreferencesRepository createStoreProvider() {
      return new PreferencesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
    }

    private OkHttpClient createTokenManager() {
      // Used only by case 2, which is cached, so this chain runs once per singleton component.
      return ConfigStoreProvider_ProvideConfigStoreFactory.provideConfigStore(httpClientModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), createUserRepository());
    }

    private LoyaltyManager createOrderService() {
      // Assembles a LoyaltyManager from the context, the cached StoreSource and GalberiaComponent,
      // and a fresh AppMetaDataRepository and PendingIntentProvider. ViewModel case 1 and
      // injectDrabeLioApplication each call it anew.
      return CatalogProvider_ProvideCatalogFactory.provideCatalog(notificationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), provideStoreSourceProvider.get(), createCartManager(), bindGalberiaComponentProvider.get(), createLocationService());
    }

    private AppMetaDataRepository createCartManager() {
      // Not cached. Case 1 and createOrderService call it, so the UserSessionRepository and each
      // LoyaltyManager get separate results of this factory call. It depends on GalberiaComponent
      // (case 2).
      return CartRepoProvider_ProvideCartRepoFactory.provideCartRepo(appMetaDataModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), bindGalberiaComponentProvider.get());
    }

    private OkHttpClient createSessionManager() {
      // Middle link of the client chain, combining the context, a client from createUserRepository
      // and the case 21 String.
      return PreferenceProvider_ProvidePreferenceFactory.providePreference(httpClientModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule), createUserRepository(), provideLoggerProvider.get());
    }

    private OnBoardingRepositoryImpl createCardHelper() {
      // Only case 12 calls this. The OnBoardingRepositoryImpl wraps the cached PreferencesProvider
      // from case 13, which is the same instance the case 24 TypedPreferences is built on.
      return new OnBoardingRepositoryImpl(preferencesProvider.get());
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck, so the first get() runs the factory and later
     * calls, from any thread, return that instance. Ids are case labels, not positions, so they
     * appear out of order. SwitchingProvider reads other fields only inside get(), so the
     * assignment order here does not matter as long as all of it runs before the first get().
     */
    private void initialize(final RepositoryModule repositoryModuleParam,
        final GooglePayModule googlePayModuleParam,
        final NotificationModule notificationModuleParam,
        final AppMetaDataModule appMetaDataModuleParam,
        final PaymentMethodsModule appContextParam,
        final ApplicationContextModule applicationModuleParam,
        final AppServiceModule appServiceModuleParam,
        final AppConfigResources appConfigResourcesParam, final StorageModule storageModuleParam,
        final RepositoryModule2 repositoryModule2Param, final FactoryModule factoryModuleParam,
        final StoreSyncFactory storeSyncFactoryParam, final DrabeLioModule2 drabeLioModule2Param,
        final FiServModule fiServModuleParam, final DrabeLioModule drabeLioModuleParam,
        final HttpClientModule httpClientModuleParam,
        final LocalStorageModule localStorageModuleParam,
        final GalberiaModule galberiaModuleParam,
        final PushNotificationModule pushNotificationModuleParam) {
      // Example: the first provideStoreSourceProvider.get() runs case 18, which needs case 1. Case
      // 1 needs case 2, which builds createTokenManager, case 3 (which needs case 4), case 5
      // (which needs case 6) and case 7. Case 1 then needs case 8, case 5 (already cached), case 9
      // (which needs case 10) and a createCartManager result that uses the now cached case 2.
      this.provideGalberiaSettingsProvider = DoubleCheck.provider(new SwitchingProvider<UserAgentInfo>(singletonComponentImpl, 4));
      this.provideGalberiaConfigProvider = DoubleCheck.provider(new SwitchingProvider<GalberiaConfig>(singletonComponentImpl, 3));
      this.provideOloTokenProvider = DoubleCheck.provider(new SwitchingProvider<OloTokenProvider>(singletonComponentImpl, 6));
      this.bindUserStorageProvider = DoubleCheck.provider(new SwitchingProvider<UserStorage>(singletonComponentImpl, 5));
      this.bindGalberiaErrorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<PunchhErrorHandler>(singletonComponentImpl, 7));
      this.bindGalberiaComponentProvider = DoubleCheck.provider(new SwitchingProvider<GalberiaComponent>(singletonComponentImpl, 2));
      this.provideStoreCacheProvider = DoubleCheck.provider(new SwitchingProvider<StoreCache>(singletonComponentImpl, 8));
      this.pushTokenManagerProvider = DoubleCheck.provider(new SwitchingProvider<PushTokenManager>(singletonComponentImpl, 10));
      this.providePushNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PushNotificationRepository>(singletonComponentImpl, 9));
      this.provideRequestProvider = DoubleCheck.provider(new SwitchingProvider<UserSessionRepository>(singletonComponentImpl, 1));
      this.provideDeliveryAddressSourceProvider = DoubleCheck.provider(new SwitchingProvider<DeliveryAddressSource>(singletonComponentImpl, 11));
      this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesProvider>(singletonComponentImpl, 13));
      this.provideOnboardingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OnBoardingRepository>(singletonComponentImpl, 12));
      this.provideFiServRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CreditCardRepository>(singletonComponentImpl, 14));
      this.provideReceiptProvider = DoubleCheck.provider(new SwitchingProvider<app.contract.GalberiaConfigProvider>(singletonComponentImpl, 15));
      this.providePromoProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(singletonComponentImpl, 16));
      this.provideAccountProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentProvider>(singletonComponentImpl, 17));
      // Case 0 is the widest binding. It pulls in cases 1, 11, 12, 14, 15, 16 and 17, so the first
      // injection of the application builds most of the session, preferences and onboarding graph
      // at once.
      this.provideCartItemProvider = DoubleCheck.provider(new SwitchingProvider<RepositoryComponent>(singletonComponentImpl, 0));
      this.provideStoreSourceProvider = DoubleCheck.provider(new SwitchingProvider<StoreSource>(singletonComponentImpl, 18));
      this.providePermissionObserverProvider = DoubleCheck.provider(new SwitchingProvider<PermissionObserver>(singletonComponentImpl, 19));
      this.provideMenuItemProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonComponentImpl, 20));
      this.provideLoggerProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonComponentImpl, 21));
      // Case 22 depends on case 23, so the GPayConfig is built first when the GPayClient is first
      // requested.
      this.providePaymentProvider = DoubleCheck.provider(new SwitchingProvider<GPayConfig>(singletonComponentImpl, 23));
      this.provideGpayClientProvider = DoubleCheck.provider(new SwitchingProvider<GPayClient>(singletonComponentImpl, 22));
      this.providePresenterProvider = DoubleCheck.provider(new SwitchingProvider<TypedPreferences>(singletonComponentImpl, 24));
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonComponentImpl, 25));
      this.provideDeviceIdProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonComponentImpl, 28));
      this.provideOrderProvider = DoubleCheck.provider(new SwitchingProvider<Component>(singletonComponentImpl, 27));
      // Case 26 needs case 27, which needs case 28 and a fresh client chain from
      // createDeviceIdProvider.
      this.fiServRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FiServRepository>(singletonComponentImpl, 26));
      this.provideStoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StoreRepository<Store>>(singletonComponentImpl, 29));
      this.bindGiftCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GiftCardRepository>(singletonComponentImpl, 32));
      this.bindAppPaymentMethodsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppPaymentMethodsRepository>(singletonComponentImpl, 31));
      // Case 30 needs case 31, and case 31 needs cases 25, 26, 32 and 14. Case 46 also reads case
      // 31, so the payment method editor and loader share one AppPaymentMethodsRepository.
      this.provideGiftCardRepoProvider = DoubleCheck.provider(new SwitchingProvider<PaymentMethodEditor>(singletonComponentImpl, 30));
      this.provideActivityAwareCallbackProvider = DoubleCheck.provider(new SwitchingProvider<ActivityAwareCallback>(singletonComponentImpl, 33));
      this.provideUserListenerProvider = DoubleCheck.provider(new SwitchingProvider<UserListener>(singletonComponentImpl, 34));
      this.provideMapViewProvider = DoubleCheck.provider(new SwitchingProvider<MapViewProvider>(singletonComponentImpl, 35));
      this.provideMapFragmentFactoryProvider = DoubleCheck.provider(new SwitchingProvider<MapFragmentFactory>(singletonComponentImpl, 36));
      this.provideUserRepositoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Repository<Store>>(singletonComponentImpl, 37));
      // Case 38 (BasketRepository) needs case 39 (OloProvider), and case 40 needs case 41. Each
      // pair is resolved dependency-first on the first get().
      this.provideCreateAddressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OloProvider>(singletonComponentImpl, 39));
      this.provideBasketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BasketRepository>(singletonComponentImpl, 38));
      this.provideCartRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DrabeLioComponent>(singletonComponentImpl, 41));
      this.provideGeolocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NomNomRepository>(singletonComponentImpl, 40));
      this.provideStoreDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<StoreDataSource<Store>>(singletonComponentImpl, 42));
      this.provideStoreScheduleSourceProvider = DoubleCheck.provider(new SwitchingProvider<StoreScheduleSource>(singletonComponentImpl, 43));
      this.provideWelcomeMessageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WelcomeMessageRepository>(singletonComponentImpl, 44));
      this.providePromoSourceProvider = DoubleCheck.provider(new SwitchingProvider<PromoSource>(singletonComponentImpl, 45));
      this.providePaymentMethodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PaymentMethodLoader>(singletonComponentImpl, 46));
    }

    @Override
    public void inject(DrabeLioApplication drabeLioApplication) {
      injectDrabeLioApplication(drabeLioApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No binding contributes to this set, so Hilt uses its default for the flag this method
      // reports.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder tied to this singleton component.
      return new ActivityRetainedComponentBuilderImpl(singletonComponentImpl);
    }

    private DrabeLioApplication injectDrabeLioApplication(DrabeLioApplication instance) {
      // The first call, case 0, builds much of the cached graph, so several later gets return
      // ready instances. The value types tell what each field gets: injectStoreRepository is given
      // the PermissionObserver (case 19) and injectConfigRepository the StoreCache (case 8).
      DrabeLioApplication_MembersInjector.injectApplicationComponent(instance, provideCartItemProvider.get());
      DrabeLioApplication_MembersInjector.injectUserRepository(instance, provideStoreSourceProvider.get());
      DrabeLioApplication_MembersInjector.injectConfigRepository(instance, provideStoreCacheProvider.get());
      DrabeLioApplication_MembersInjector.injectDeliveryAddressRepository(instance, provideDeliveryAddressSourceProvider.get());
      DrabeLioApplication_MembersInjector.injectStoreRepository(instance, providePermissionObserverProvider.get());
      DrabeLioApplication_MembersInjector.injectPushNotificationRepository(instance, providePushNotificationRepositoryProvider.get());
      // The last three values are built fresh, so the application holds its own LoyaltyManager,
      // StoreSyncCoordinator and OkHttpClient chain, apart from those held by ViewModels and by
      // cases 27, 39 and 41.
      DrabeLioApplication_MembersInjector.injectAppLoyaltyRepository(instance, createOrderService());
      DrabeLioApplication_MembersInjector.injectLogOutUseCase(instance, createNotificationHandler());
      DrabeLioApplication_MembersInjector.injectHttpClient(instance, createDeviceIdProvider());
      return instance;
    }

    /**
     * One class serves all 47 singleton bindings, ids 0 to 46. get() runs the factory for its id
     * every time it is called; the DoubleCheck wrapper in initialize() is what limits that to
     * once.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonComponentImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The unchecked casts rely on each id being paired in initialize() with the field whose
        // type its case returns. A wrong pairing is not caught until the value is used, where it
        // throws ClassCastException.
        switch (id) {
          case 0:
          return (T) RepositoryModule_ProvideStockOnboardingFactory.provideStockOnboarding(singletonComponentImpl.repositoryModule, singletonComponentImpl.provideRequestProvider.get(), singletonComponentImpl.provideDeliveryAddressSourceProvider.get(), singletonComponentImpl.provideOnboardingRepositoryProvider.get(), singletonComponentImpl.provideFiServRepositoryProvider.get(), singletonComponentImpl.provideReceiptProvider.get(), singletonComponentImpl.providePromoProvider.get(), singletonComponentImpl.provideAccountProvider.get());

          case 1:
          // createCartManager() is called inside a cached case, so the UserSessionRepository keeps
          // a single AppMetaDataRepository for its life.
          return (T) RequestProvider_ProvideRequestFactory.provideRequest(singletonComponentImpl.appServiceModule, singletonComponentImpl.bindGalberiaComponentProvider.get(), singletonComponentImpl.provideStoreCacheProvider.get(), singletonComponentImpl.bindUserStorageProvider.get(), singletonComponentImpl.providePushNotificationRepositoryProvider.get(), singletonComponentImpl.createCartManager());

          case 2:
          // GalberiaComponent gets an OkHttpClient from createTokenManager, the config from case
          // 3, user storage from case 5 and the error handler from case 7.
          return (T) OrderServiceProvider_ProvideOrderServiceFactory.provideOrderService(singletonComponentImpl.galberiaModule, singletonComponentImpl.createTokenManager(), singletonComponentImpl.provideGalberiaConfigProvider.get(), singletonComponentImpl.bindUserStorageProvider.get(), singletonComponentImpl.bindGalberiaErrorHandlerProvider.get());

          case 3:
          // Case 3 builds the GalberiaConfig from the context and the case 4 UserAgentInfo, so
          // case 4 is built first.
          return (T) BasketProvider_ProvideBasketFactory.provideBasket(singletonComponentImpl.galberiaModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule), singletonComponentImpl.provideGalberiaSettingsProvider.get());

          case 4:
          return (T) ImageLoaderProvider_ProvideImageLoaderFactory.provideImageLoader(singletonComponentImpl.galberiaModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));

          case 5:
          // UserStorage (case 5) needs the OloTokenProvider from case 6.
          return (T) AuthorizerProvider_ProvideAuthorizerFactory.provideAuthorizer(singletonComponentImpl.appServiceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule), singletonComponentImpl.provideOloTokenProvider.get());

          case 6:
          return (T) RegionProvider_ProvideRegionFactory.provideRegion(singletonComponentImpl.appServiceModule);

          case 7:
          return (T) MessagingProvider_ProvideMessagingFactory.provideMessaging(singletonComponentImpl.galberiaModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));

          case 8:
          return (T) ClientProvider_ProvideClientFactory.provideClient(singletonComponentImpl.appServiceModule);

          case 9:
          // PushNotificationRepository wraps the PushTokenManager from case 10, and both come from
          // pushNotificationModule.
          return (T) ReachabilityProvider_ProvideReachabilityFactory.provideReachability(singletonComponentImpl.pushNotificationModule, singletonComponentImpl.pushTokenManagerProvider.get());

          case 10:
          return (T) PushTokenManagerProvider_ProvidePushTokenManagerFactory.providePushTokenManager(singletonComponentImpl.pushNotificationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));

          case 11:
          return (T) ClockProvider_ProvideClockFactory.provideClock(singletonComponentImpl.appServiceModule);

          case 12:
          return (T) OnboardingProvider_ProvideOnboardingFactory.provideOnboarding(singletonComponentImpl.appServiceModule, singletonComponentImpl.createCardHelper());

          case 13:
          return (T) InventoryProvider_ProvideInventoryFactory.provideInventory(singletonComponentImpl.appServiceModule, singletonComponentImpl.createStoreProvider());

          case 14:
          // Cases 14 to 17 take only appServiceModule, so they have no dependencies inside this
          // graph and can be requested in any order.
          return (T) LoggerProvider_ProvideLoggerFactory.provideLogger(singletonComponentImpl.appServiceModule);

          case 15:
          return (T) FeatureFlagProvider_ProvideFeatureFlagFactory.provideFeatureFlag(singletonComponentImpl.appServiceModule);

          case 16:
          return (T) SettingsProvider_ProvideSettingsFactory.provideSettings(singletonComponentImpl.appServiceModule);

          case 17:
          return (T) OrderProvider_ProvideOrderFactory.provideOrder(singletonComponentImpl.appServiceModule);

          case 18:
          // Cases 18, 29, 37 and 42 all build on the case 1 UserSessionRepository, so the store
          // source, store list, store and store search share one session object.
          return (T) ProfileProvider_ProvideProfileFactory.provideProfile(singletonComponentImpl.appServiceModule, singletonComponentImpl.provideRequestProvider.get());

          case 19:
          // The PermissionObserver is built from localStorageModule and the context alone.
          return (T) NotificationProvider_ProvideNotificationFactory.provideNotification(singletonComponentImpl.localStorageModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));

          case 20:
          return (T) TokenProvider_ProvideTokenFactory.provideToken(singletonComponentImpl.appConfigResources, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));

          case 21:
          return (T) UserNameProvider_ProvideUserNameFactory.provideUserName(singletonComponentImpl.appConfigResources, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));

          case 22:
          return (T) GeoProvider_ProvideGeoFactory.provideGeo(singletonComponentImpl.googlePayModule, singletonComponentImpl.providePaymentProvider.get());

          case 23:
          return (T) LocationProvider_ProvideLocationFactory.provideLocation(singletonComponentImpl.googlePayModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));

          case 24:
          // The case 24 TypedPreferences shares the case 13 PreferencesProvider with onboarding.
          return (T) ReceiptProvider_ProvideReceiptFactory.provideReceipt(singletonComponentImpl.storageModule, singletonComponentImpl.preferencesProvider.get());

          case 25:
          // UserRepository (case 25) depends on StoreSource (case 18), so requesting it first also
          // builds case 1 and everything case 1 needs.
          return (T) PromoProvider_ProvidePromoFactory.providePromo(singletonComponentImpl.appServiceModule, singletonComponentImpl.provideStoreSourceProvider.get());

          case 26:
          return (T) CartItemProvider_ProvideCartItemFactory.provideCartItem(singletonComponentImpl.fiServModule, singletonComponentImpl.provideOrderProvider.get());

          case 27:
          // Case 27 combines the case 28 String with a fresh client chain from
          // createDeviceIdProvider, and case 26 wraps the result in the FiServRepository.
          return (T) MenuItemProvider_ProvideMenuItemFactory.provideMenuItem(singletonComponentImpl.fiServModule, singletonComponentImpl.provideDeviceIdProvider.get(), singletonComponentImpl.createDeviceIdProvider());

          case 28:
          return (T) DeviceIdProvider_ProvideDeviceIdFactory.provideDeviceId(singletonComponentImpl.appConfigResources, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));

          case 29:
          return (T) StoreListProvider_ProvideStoreListFactory.provideStoreList(singletonComponentImpl.appServiceModule, singletonComponentImpl.provideRequestProvider.get());

          case 30:
          return (T) PaymentMethodsEditorProvider_ProvideEditorFactory.provideEditor(singletonComponentImpl.appContext, singletonComponentImpl.bindAppPaymentMethodsRepositoryProvider.get());

          case 31:
          // Case 31 takes two FiServ-side values: the FiServRepository from case 26 and the
          // CreditCardRepository from case 14.
          return (T) AppPaymentMethodsProvider_ProvideAppPaymentMethodsFactory.provideAppPaymentMethods(singletonComponentImpl.appContext, singletonComponentImpl.provideUserRepositoryProvider.get(), singletonComponentImpl.fiServRepositoryProvider.get(), singletonComponentImpl.bindGiftCardRepositoryProvider.get(), singletonComponentImpl.provideFiServRepositoryProvider.get());

          case 32:
          // The gift card repository builds on the shared GalberiaComponent from case 2.
          return (T) GalberiaGiftCardProvider_ProvideGalberiaGiftCardFactory.provideGalberiaGiftCard(singletonComponentImpl.appContext, singletonComponentImpl.bindGalberiaComponentProvider.get());

          case 33:
          // Cases 33 and 34 take only appServiceModule.
          return (T) AnalyticsProvider_ProvideAnalyticsFactory.provideAnalytics(singletonComponentImpl.appServiceModule);

          case 34:
          return (T) CostProvider_ProvideCostFactory.provideCost(singletonComponentImpl.appServiceModule);

          case 35:
          return (T) ModelProvider_ProvideModelFactory.provideModel(singletonComponentImpl.factoryModule);

          case 36:
          return (T) ConnectionProvider_ProvideConnectionFactory.provideConnection(singletonComponentImpl.factoryModule);

          case 37:
          return (T) StoreProvider_ProvideStoreFactory.provideStore(singletonComponentImpl.appServiceModule, singletonComponentImpl.provideRequestProvider.get());

          case 38:
          return (T) PaymentProvider_ProvidePaymentFactory.providePayment(singletonComponentImpl.drabeLioModule, singletonComponentImpl.provideCreateAddressRepositoryProvider.get());

          case 39:
          // Case 39 passes drabeLioModule, the case 28 and case 21 Strings and a fresh client
          // chain. Case 41 below passes drabeLioModule2 with the case 28 String and another fresh
          // chain.
          return (T) CheckoutProvider_ProvideCheckoutFactory.provideCheckout(singletonComponentImpl.drabeLioModule, singletonComponentImpl.provideDeviceIdProvider.get(), singletonComponentImpl.provideLoggerProvider.get(), singletonComponentImpl.createDeviceIdProvider());

          case 40:
          return (T) RouteProvider_ProvideRouteFactory.provideRoute(singletonComponentImpl.drabeLioModule2, singletonComponentImpl.provideCartRepositoryProvider.get());

          case 41:
          return (T) MenuCacheProvider_ProvideMenuCacheFactory.provideMenuCache(singletonComponentImpl.drabeLioModule2, singletonComponentImpl.provideDeviceIdProvider.get(), singletonComponentImpl.createDeviceIdProvider());

          case 42:
          return (T) StoreSearchProvider_ProvideStoreSearchFactory.provideStoreSearch(singletonComponentImpl.appServiceModule, singletonComponentImpl.provideRequestProvider.get());

          case 43:
          return (T) AccountProvider_ProvideAccountFactory.provideAccount(singletonComponentImpl.appServiceModule);

          case 44:
          // Cases 44 and 45 both use appServiceModule and the context. Case 45 also needs
          // UserRepository (case 25), which pulls in cases 18 and 1 on first use.
          return (T) DashboardProvider_ProvideDashboardFactory.provideDashboard(singletonComponentImpl.appServiceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule));

          case 45:
          return (T) HomeDashboardProvider_ProvideHomeDashboardFactory.provideHomeDashboard(singletonComponentImpl.appServiceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationModule), singletonComponentImpl.provideUserRepositoryProvider.get());

          case 46:
          // Case 46 reads the same cached case 31 repository that case 30 uses.
          return (T) PaymentMethodsLoaderProvider_ProvideLoaderFactory.provideLoader(singletonComponentImpl.appContext, singletonComponentImpl.bindAppPaymentMethodsRepositoryProvider.get());

          // Any id outside 0 to 46 reaches here and throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
