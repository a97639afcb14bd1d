/*
 * Wires the app's objects together as a Hilt dependency-injection graph. A root component holds
 * lazily created, cached repositories, and nested components serve retained activity state,
 * activities, fragments, views, services and ViewModels. Repositories are built on first request
 * by DoubleCheck-wrapped SwitchingProvider instances that dispatch on an integer id to private
 * factory methods, and each repository then lives as long as the root. Child components keep
 * references to their parents and hand them to their own children's builders, so every level
 * reaches the same root providers. ViewModels are created fresh on each request through a second
 * id switch that wraps a shared repository in a new use case, passing the SavedStateHandle where
 * the constructor takes one.
 */
package com.bratanex.box;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.bratanex.box.core.di.AppModule;
import com.bratanex.box.core.di.AppModule_ProvideBannersRepositoryFactory;
import com.bratanex.box.core.di.AppModule_ProvideChampionshipRepositoryFactory;
import com.bratanex.box.core.di.AppModule_ProvideCircuitsRepositoryFactory;
import com.bratanex.box.core.di.AppModule_ProvideFlagsRepositoryFactory;
import com.bratanex.box.core.di.AppModule_ProvideGrandsPrixRepositoryFactory;
import com.bratanex.box.core.di.AppModule_ProvideNewsRepositoryFactory;
import com.bratanex.box.core.di.AppModule_ProvidePromotionsRepositoryFactory;
import com.bratanex.box.core.di.AppModule_ProvideRetrofitFactory;
import com.bratanex.box.core.di.AppModule_ProvideRidersRepositoryFactory;
import com.bratanex.box.core.di.AppModule_ProvideSettingsRepositoryFactory;
import com.bratanex.box.core.navigation.MainActivity;
import com.bratanex.box.core.platform.NetworkHandler;
import com.bratanex.box.core.utils.LocalStorage;
import com.bratanex.box.features.championship.GetChampionshipUseCase;
import com.bratanex.box.features.championship.GetChampionshipViewModel;
import com.bratanex.box.features.championship.GetChampionshipViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.championship.repository.ChampionshipRepository;
import com.bratanex.box.features.circuit.repository.CircuitsRepository;
import com.bratanex.box.features.circuit.screens.circuit_info.GetCircuitInfoUseCase;
import com.bratanex.box.features.circuit.screens.circuit_info.GetCircuitInfoViewModel;
import com.bratanex.box.features.circuit.screens.circuit_info.GetCircuitInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.flag.GetFlagUseCase;
import com.bratanex.box.features.flag.GetFlagViewModel;
import com.bratanex.box.features.flag.GetFlagViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.flag.GetFlagsUseCase;
import com.bratanex.box.features.flag.GetFlagsViewModel;
import com.bratanex.box.features.flag.GetFlagsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.flag.repository.FlagsRepository;
import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository;
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.GetNextGrandsPrixUseCase;
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.GetPreviousGrandsPrixUseCase;
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.IsGrandPrixInProgressUseCase;
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.IsGrandPrixInProgressViewModel;
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.IsGrandPrixInProgressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.NextGPsViewModel;
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.NextGPsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.PreviousGPsViewModel;
import com.bratanex.box.features.grandprix.screens.grandprix_calendar.PreviousGPsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.grandprix.screens.grandprix_detail.GetGrandPrixDetailUseCase;
import com.bratanex.box.features.grandprix.screens.grandprix_detail.GetGrandPrixDetailViewModel;
import com.bratanex.box.features.grandprix.screens.grandprix_detail.GetGrandPrixDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetGrandPrixLapToLapUseCase;
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetGrandPrixLapToLapViewModel;
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetGrandPrixLapToLapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetBratanexRidersUseCase;
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetBratanexRidersViewModel;
import com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetBratanexRidersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.grandprix.screens.grandprix_results.GetGrandPrixResultsUseCase;
import com.bratanex.box.features.grandprix.screens.grandprix_results.GetGrandPrixResultsViewModel;
import com.bratanex.box.features.grandprix.screens.grandprix_results.GetGrandPrixResultsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixSprintLapToLapViewModel;
import com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixSprintLapToLapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.news.repository.BannersRepository;
import com.bratanex.box.features.news.repository.NewsRepository;
import com.bratanex.box.features.news.screens.news_screen.GetBannersUseCase;
import com.bratanex.box.features.news.screens.news_screen.GetBannersViewModel;
import com.bratanex.box.features.news.screens.news_screen.GetBannersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.news.screens.news_screen.GetNewsUseCase;
import com.bratanex.box.features.news.screens.news_screen.GetNewsViewModel;
import com.bratanex.box.features.news.screens.news_screen.GetNewsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.onboarding.GetOnBoardingStatusUseCase;
import com.bratanex.box.features.onboarding.GetOnBoardingStatusViewModel;
import com.bratanex.box.features.onboarding.GetOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.onboarding.GetUserDataUseCase;
import com.bratanex.box.features.onboarding.GetUserDataViewModel;
import com.bratanex.box.features.onboarding.GetUserDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.onboarding.SaveLocalUserDataViewModel;
import com.bratanex.box.features.onboarding.SaveLocalUserDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.onboarding.SaveOnBoardingStatusUseCase;
import com.bratanex.box.features.onboarding.SaveOnBoardingStatusViewModel;
import com.bratanex.box.features.onboarding.SaveOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.onboarding.SaveUserDataUseCase;
import com.bratanex.box.features.onboarding.SettingsRepository;
import com.bratanex.box.features.promotion.GetPromotionUseCase;
import com.bratanex.box.features.promotion.GetPromotionViewModel;
import com.bratanex.box.features.promotion.GetPromotionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.promotion.GetPromotionsUseCase;
import com.bratanex.box.features.promotion.GetPromotionsViewModel;
import com.bratanex.box.features.promotion.GetPromotionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.promotion.PromotionsService;
import com.bratanex.box.features.promotion.SubscribeToPromotionUseCase;
import com.bratanex.box.features.promotion.SubscribeToPromotionViewModel;
import com.bratanex.box.features.promotion.SubscribeToPromotionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.promotion.repository.PromotionsRepository;
import com.bratanex.box.features.rider.repository.RidersRepository;
import com.bratanex.box.features.rider.screens.rider_detail.GetGrandsPrixUseCase;
import com.bratanex.box.features.rider.screens.rider_detail.GetGrandsPrixViewModel;
import com.bratanex.box.features.rider.screens.rider_detail.GetGrandsPrixViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.rider.screens.rider_detail.GetNextGrandPrixUseCase;
import com.bratanex.box.features.rider.screens.rider_detail.GetNextGrandPrixViewModel;
import com.bratanex.box.features.rider.screens.rider_detail.GetNextGrandPrixViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderRaceClassificationsUseCase;
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderRaceClassificationsViewModel;
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderRaceClassificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderRankingsUseCase;
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderRankingsViewModel;
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderRankingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderUseCase;
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderViewModel;
import com.bratanex.box.features.rider.screens.rider_detail.GetRiderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.rider.screens.riders_classification.GetRidersClassificationUseCase;
import com.bratanex.box.features.rider.screens.riders_classification.GetRidersClassificationViewModel;
import com.bratanex.box.features.rider.screens.riders_classification.GetRidersClassificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.rider.screens.riders_classification.GetRidersUseCase;
import com.bratanex.box.features.rider.screens.riders_classification.GetRidersViewModel;
import com.bratanex.box.features.rider.screens.riders_classification.GetRidersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.settings.my_account.GetRemoteUserDataUseCase;
import com.bratanex.box.features.settings.my_account.GetRemoteUserDataViewModel;
import com.bratanex.box.features.settings.my_account.GetRemoteUserDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.settings.my_account.RemoveAccountUseCase;
import com.bratanex.box.features.settings.my_account.RemoveAccountViewModel;
import com.bratanex.box.features.settings.my_account.RemoveAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.settings.my_account.RequestRemoteUserPasswordChangeUseCase;
import com.bratanex.box.features.settings.my_account.RequestRemoteUserPasswordChangeViewModel;
import com.bratanex.box.features.settings.my_account.RequestRemoteUserPasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.bratanex.box.features.settings.my_account.UpdateRemoteUserNameUseCase;
import com.bratanex.box.features.settings.my_account.UpdateRemoteUserNameViewModel;
import com.bratanex.box.features.settings.my_account.UpdateRemoteUserNameViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root of the graph. It owns the application-context module and twelve cached providers. Every
 * child component built from it reads repositories through these same provider fields, so one root
 * means one instance of each repository.
 */
public final class DaggerBoxApplication_HiltComponents_SingletonC extends BoxApplication_HiltComponents.SingletonC {
  /**
   * Supplies the Context for NetworkHandler and LocalStorage, and the Application for the
   * ViewModel factory. It is set once in the constructor, and the builder refuses to build without
   * it.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self reference handed to builders and switching providers, so nested classes can call back
   * into this instance's private factory methods and provider fields.
   */
  private final DaggerBoxApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Eight repositories take networkHandlerProvider.get(): banners, championship, circuits, flags,
   * grands prix, news, promotions and riders. Through DoubleCheck they all receive the same
   * NetworkHandler.
   */
  private Provider<NetworkHandler> networkHandlerProvider;

  /**
   * Each provider field below is assigned in initialize and is non-null once construction ends.
   * Each wraps a SwitchingProvider in DoubleCheck, so the first get() builds the object and later
   * calls return the cached one.
   */
  private Provider<BannersRepository> provideBannersRepositoryProvider;

  private Provider<ChampionshipRepository> provideChampionshipRepositoryProvider;

  private Provider<CircuitsRepository> provideCircuitsRepositoryProvider;

  private Provider<FlagsRepository> provideFlagsRepositoryProvider;

  private Provider<GrandsPrixRepository> provideGrandsPrixRepositoryProvider;

  private Provider<NewsRepository> provideNewsRepositoryProvider;

  /**
   * Read only by settingsRepositoryImpl(), so the settings repository is the sole user of this
   * cached LocalStorage.
   */
  private Provider<LocalStorage> localStorageProvider;

  private Provider<SettingsRepository> provideSettingsRepositoryProvider;

  /**
   * Read only by promotionsService(). The Retrofit object comes from an AppModule call with no
   * arguments and is cached like the repositories.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<PromotionsRepository> providePromotionsRepositoryProvider;

  private Provider<RidersRepository> provideRidersRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module.
   */
  private DaggerBoxApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    // The module is stored first and initialize then fills the provider fields. Nothing is created
    // yet, because every provider here is lazy.
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * Entry point for creating the root component. Callers must call applicationContextModule(...)
   * before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new NetworkHandler on each call. It is reached only through SwitchingProvider id 1,
   * and the DoubleCheck wrapper on that provider makes it run once per root.
   */
  private NetworkHandler networkHandler() {
    return new NetworkHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Fetches the handler through the cached provider rather than calling networkHandler() directly.
   * That way all repositories share one handler instead of each making its own.
   */
  private BannersRepository.BannersRepositoryImpl bannersRepositoryImpl() {
    return new BannersRepository.BannersRepositoryImpl(networkHandlerProvider.get());
  }

  /**
   * Passes the concrete Impl through AppModule's provider method. Whatever that method returns is
   * cached under provideBannersRepositoryProvider and handed to GetBannersUseCase.
   */
  private BannersRepository bannersRepository() {
    return AppModule_ProvideBannersRepositoryFactory.provideBannersRepository(bannersRepositoryImpl());
  }

  /**
   * Same shape as the banners pair: an Impl built on the shared handler, then passed through the
   * matching AppModule method.
   */
  private ChampionshipRepository.ChampionshipRepositoryImpl championshipRepositoryImpl() {
    return new ChampionshipRepository.ChampionshipRepositoryImpl(networkHandlerProvider.get());
  }

  /**
   * Reached through id 2. In this graph the result is consumed only by GetChampionshipUseCase.
   */
  private ChampionshipRepository championshipRepository() {
    return AppModule_ProvideChampionshipRepositoryFactory.provideChampionshipRepository(championshipRepositoryImpl());
  }

  private CircuitsRepository.CircuitsRepositoryImpl circuitsRepositoryImpl() {
    return new CircuitsRepository.CircuitsRepositoryImpl(networkHandlerProvider.get());
  }

  /**
   * Reached through id 3 and consumed by GetCircuitInfoUseCase.
   */
  private CircuitsRepository circuitsRepository() {
    return AppModule_ProvideCircuitsRepositoryFactory.provideCircuitsRepository(circuitsRepositoryImpl());
  }

  private FlagsRepository.FlagsRepositoryImpl flagsRepositoryImpl() {
    return new FlagsRepository.FlagsRepositoryImpl(networkHandlerProvider.get());
  }

  /**
   * Reached through id 4. GetFlagUseCase and GetFlagsUseCase both receive this same cached
   * repository.
   */
  private FlagsRepository flagsRepository() {
    return AppModule_ProvideFlagsRepositoryFactory.provideFlagsRepository(flagsRepositoryImpl());
  }

  private GrandsPrixRepository.GrandsPrixRepositoryImpl grandsPrixRepositoryImpl() {
    return new GrandsPrixRepository.GrandsPrixRepositoryImpl(networkHandlerProvider.get());
  }

  /**
   * Reached through id 5 and used by the most use cases: nine in all. They cover detail,
   * lap-to-lap, sprint lap-to-lap, results, the grands prix list, the next grand prix, the
   * in-progress check, and the next and previous grands prix.
   */
  private GrandsPrixRepository grandsPrixRepository() {
    return AppModule_ProvideGrandsPrixRepositoryFactory.provideGrandsPrixRepository(grandsPrixRepositoryImpl());
  }

  private NewsRepository.NewsRepositoryImpl newsRepositoryImpl() {
    return new NewsRepository.NewsRepositoryImpl(networkHandlerProvider.get());
  }

  /**
   * Reached through id 6 and used by GetNewsUseCase. Banners and news are separate repositories
   * with separate cached instances, even though both sit in the news package.
   */
  private NewsRepository newsRepository() {
    return AppModule_ProvideNewsRepositoryFactory.provideNewsRepository(newsRepositoryImpl());
  }

  /**
   * Builds a LocalStorage from the application Context. It is reached only through id 8, so one
   * instance exists per root.
   */
  private LocalStorage localStorage() {
    return new LocalStorage(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Unlike the other repositories, this Impl is built on local storage alone and takes no
   * NetworkHandler.
   */
  private SettingsRepository.SettingsRepositoryImpl settingsRepositoryImpl() {
    return new SettingsRepository.SettingsRepositoryImpl(localStorageProvider.get());
  }

  /**
   * Reached through id 7. Eight use cases in the ViewModel component share this one repository,
   * covering onboarding status, user data, remote user data, account removal, password change and
   * name update.
   */
  private SettingsRepository settingsRepository() {
    return AppModule_ProvideSettingsRepositoryFactory.provideSettingsRepository(settingsRepositoryImpl());
  }

  /**
   * Creates a new PromotionsService around the cached Retrofit on each call. It is called only
   * from promotionsRepositoryImpl(), which runs once because of the DoubleCheck on id 9.
   */
  private PromotionsService promotionsService() {
    return new PromotionsService(provideRetrofitProvider.get());
  }

  /**
   * The only repository here with two dependencies, the shared handler and a PromotionsService.
   * Java evaluates arguments left to right, so the handler is fetched, and built if needed, before
   * the service.
   */
  private PromotionsRepository.PromotionsRepositoryImpl promotionsRepositoryImpl() {
    return new PromotionsRepository.PromotionsRepositoryImpl(networkHandlerProvider.get(), promotionsService());
  }

  /**
   * Reached through id 9. GetPromotionUseCase, GetPromotionsUseCase and
   * SubscribeToPromotionUseCase all receive this instance.
   */
  private PromotionsRepository promotionsRepository() {
    return AppModule_ProvidePromotionsRepositoryFactory.providePromotionsRepository(promotionsRepositoryImpl());
  }

  private RidersRepository.RidersRepositoryImpl ridersRepositoryImpl() {
    return new RidersRepository.RidersRepositoryImpl(networkHandlerProvider.get());
  }

  /**
   * Reached through id 11. Six rider-related use cases share it.
   */
  private RidersRepository ridersRepository() {
    return AppModule_ProvideRidersRepositoryFactory.provideRidersRepository(ridersRepositoryImpl());
  }

  /**
   * Wraps each SwitchingProvider in DoubleCheck, which caches the first result for this
   * component's lifetime using double-checked locking. Nothing is built here; each object appears
   * on its first get(). Each id must match a case in SwitchingProvider.get(), and ids do not
   * follow field order. To add a binding, pick an unused id and add the matching case, otherwise
   * get() throws AssertionError.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Dependencies are assigned before the providers that use them. The handler comes first,
    // LocalStorage (8) before settings (7), and Retrofit (10) before promotions (9). Because every
    // get() is lazy, no provider runs while this method executes.
    this.networkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkHandler>(singletonC, 1));
    this.provideBannersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BannersRepository>(singletonC, 0));
    this.provideChampionshipRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChampionshipRepository>(singletonC, 2));
    this.provideCircuitsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CircuitsRepository>(singletonC, 3));
    this.provideFlagsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FlagsRepository>(singletonC, 4));
    this.provideGrandsPrixRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GrandsPrixRepository>(singletonC, 5));
    this.provideNewsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewsRepository>(singletonC, 6));
    this.localStorageProvider = DoubleCheck.provider(new SwitchingProvider<LocalStorage>(singletonC, 8));
    // Tracing a first call: provideSettingsRepositoryProvider.get() runs SwitchingProvider 7,
    // which calls settingsRepository(), then settingsRepositoryImpl(), then
    // localStorageProvider.get(). That DoubleCheck runs SwitchingProvider 8 and caches a new
    // LocalStorage. A second get() on either provider returns its cached object without
    // rebuilding.
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonC, 7));
    // Id 10 is the only case whose object comes from a static AppModule call instead of one of
    // this class's private factory methods.
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 10));
    this.providePromotionsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PromotionsRepository>(singletonC, 9));
    this.provideRidersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RidersRepository>(singletonC, 11));
  }

  @Override
  public void injectBoxApplication(BoxApplication boxApplication) {
  }

  /**
   * Returns a fresh builder each call, and each build() gives a new ActivityRetainedCImpl with its
   * own lifecycle provider. Only the root providers are shared across those retained components.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Service components are built from the root directly, skipping the activity levels. The builder
   * needs a non-null Service before build().
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Builder for the root. The only input build() checks for is the ApplicationContextModule.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Rejects null at once. Calling it again replaces the stored module, and the last value set is
     * the one used.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModuleParam);
      return this;
    }

    /**
     * Fails with an exception if applicationContextModule(...) was never called, before any
     * component object exists.
     */
    public BoxApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerBoxApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * Needs only the root reference, so build() can be called with no setter call beforehand.
   */
  private static final class ActivityRetainedCBuilder implements BoxApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    /**
     * Keeps the root so the retained component it builds can reach the cached repository
     * providers.
     */
    private ActivityRetainedCBuilder(DaggerBoxApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public BoxApplication_HiltComponents.ActivityRetainedC build() {
      // Each call returns a new retained component, and none is cached here.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Collects the Service. build() fails if service(...) was not called first.
   */
  private static final class ServiceCBuilder implements BoxApplication_HiltComponents.ServiceC.Builder {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerBoxApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service serviceParam) {
      // Null is rejected here, so a bad argument fails where it is passed in rather than at build
      // time.
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }

    @Override
    public BoxApplication_HiltComponents.ServiceC build() {
      // Covers the case where service(...) was never called at all.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Last level of the view chain. It carries all three ancestors so the new ViewWithFragmentCImpl
   * can reach the root, retained and activity components.
   */
  private static final class ViewWithFragmentCBuilder implements BoxApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Same pattern as the other builders: null is rejected when set, and absence is rejected when
     * building. The setter returns this builder for chaining.
     */
    @Override
    public ViewWithFragmentCBuilder view(View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public BoxApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails if view(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder(). All fragment components of one activity
   * share that ActivityCImpl and its ActivityRetainedCImpl.
   */
  private static final class FragmentCBuilder implements BoxApplication_HiltComponents.FragmentC.Builder {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragmentParam) {
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public BoxApplication_HiltComponents.FragmentC build() {
      // Fails if fragment(...) was never called before build().
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds components for views attached directly to an activity, whereas ViewWithFragmentCBuilder
   * also carries a fragment component.
   */
  private static final class ViewCBuilder implements BoxApplication_HiltComponents.ViewC.Builder {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View viewParam) {
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public BoxApplication_HiltComponents.ViewC build() {
      // Fails if view(...) was never called before build().
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Creates one ViewModelCImpl per SavedStateHandle. The handle is mandatory, so a ViewModel
   * component cannot be built without one, even for ViewModels whose constructors do not take it.
   */
  private static final class ViewModelCBuilder implements BoxApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The handle stored here becomes ViewModelCImpl.savedStateHandle. It is passed on to the ten
     * ViewModels whose constructors accept it.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public BoxApplication_HiltComponents.ViewModelC build() {
      // Fails if savedStateHandle(...) was never called, so the handle read by SwitchingProvider
      // is always present.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Built from ActivityRetainedCImpl.activityComponentBuilder(), so every activity component knows
   * the retained component that outlives it.
   */
  private static final class ActivityCBuilder implements BoxApplication_HiltComponents.ActivityC.Builder {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public BoxApplication_HiltComponents.ActivityC build() {
      // Fails if activity(...) was never called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Holds its ancestors so they can be reached from this level. It declares no providers of its
   * own.
   */
  private static final class ViewWithFragmentCImpl extends BoxApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It has no ViewModel factory of its own and reuses its activity's.
   */
  private static final class FragmentCImpl extends BoxApplication_HiltComponents.FragmentC {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity, so a fragment's ViewModels come from the same key set and attach
     * to the same ActivityRetainedCImpl as the activity's. Each call builds a new factory object,
     * because the activity method does.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes itself as the fragment ancestor, so views inside this fragment get a chain that
     * includes it.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * View-level component for views hosted directly by an activity. It holds ancestors only.
   */
  private static final class ViewCImpl extends BoxApplication_HiltComponents.ViewC {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. Besides its child builders, it supplies the factory that Hilt's
   * default ViewModel creation uses.
   */
  private static final class ActivityCImpl extends BoxApplication_HiltComponents.ActivityC {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Combines three parts: the Application from the root module, the ViewModel key set below, and
     * a new ViewModelCBuilder tied to this activity's retained component. Hilt's factory checks a
     * requested ViewModel against the key set. On a match it builds a ViewModelCImpl with a
     * SavedStateHandle and takes the provider from that component's map.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Thirty-two keys, one per ViewModel in this graph. This set, the map in
     * ViewModelCImpl.getHiltViewModelMap and the cases of its SwitchingProvider must cover the
     * same ViewModels, or a ViewModel is found in one place and missing from another.
     * ImmutableSet.of silently drops a repeated key instead of failing.
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(GetBannersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetChampionshipViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetCircuitInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetFlagViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetFlagsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetGrandPrixDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetGrandPrixLapToLapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetGrandPrixResultsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetGrandPrixSprintLapToLapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetGrandsPrixViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetNewsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetNextGrandPrixViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetPromotionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetPromotionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetRemoteUserDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetBratanexRidersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetRiderRaceClassificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetRiderRankingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetRiderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetRidersClassificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetRidersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GetUserDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IsGrandPrixInProgressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NextGPsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PreviousGPsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RemoveAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RequestRemoteUserPasswordChangeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SaveLocalUserDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SaveOnBoardingStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscribeToPromotionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UpdateRemoteUserNameViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * A fresh builder per call, sharing this activity's retained component. It is the same kind of
     * builder the factory above receives.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Fragment builders receive this component, so their fragments resolve views and ViewModels
     * through the same activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views built from here get this activity and its retained component as ancestors, but no
     * fragment.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * One instance per ViewModel creation, holding the SavedStateHandle for that ViewModel. Its
   * providers are not wrapped in DoubleCheck, so every get() builds a new ViewModel and a new use
   * case. Only the repositories underneath are shared, coming from the root's cached providers.
   */
  private static final class ViewModelCImpl extends BoxApplication_HiltComponents.ViewModelC {
    /**
     * Read directly by the SwitchingProvider cases that pass a handle to a ViewModel constructor.
     * The builder guarantees it is non-null.
     */
    private final SavedStateHandle savedStateHandle;

    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each field below is assigned once in initialize with an id from 0 to 31, and the id decides
     * which case of SwitchingProvider.get() runs.
     */
    private Provider<GetBannersViewModel> getBannersViewModelProvider;

    private Provider<GetChampionshipViewModel> getChampionshipViewModelProvider;

    private Provider<GetCircuitInfoViewModel> getCircuitInfoViewModelProvider;

    private Provider<GetFlagViewModel> getFlagViewModelProvider;

    private Provider<GetFlagsViewModel> getFlagsViewModelProvider;

    private Provider<GetGrandPrixDetailViewModel> getGrandPrixDetailViewModelProvider;

    private Provider<GetGrandPrixLapToLapViewModel> getGrandPrixLapToLapViewModelProvider;

    private Provider<GetGrandPrixResultsViewModel> getGrandPrixResultsViewModelProvider;

    private Provider<GetGrandPrixSprintLapToLapViewModel> getGrandPrixSprintLapToLapViewModelProvider;

    private Provider<GetGrandsPrixViewModel> getGrandsPrixViewModelProvider;

    private Provider<GetNewsViewModel> getNewsViewModelProvider;

    private Provider<GetNextGrandPrixViewModel> getNextGrandPrixViewModelProvider;

    private Provider<GetOnBoardingStatusViewModel> getOnBoardingStatusViewModelProvider;

    private Provider<GetPromotionViewModel> getPromotionViewModelProvider;

    private Provider<GetPromotionsViewModel> getPromotionsViewModelProvider;

    private Provider<GetRemoteUserDataViewModel> getRemoteUserDataViewModelProvider;

    private Provider<GetBratanexRidersViewModel> getBratanexRidersViewModelProvider;

    private Provider<GetRiderRaceClassificationsViewModel> getRiderRaceClassificationsViewModelProvider;

    private Provider<GetRiderRankingsViewModel> getRiderRankingsViewModelProvider;

    private Provider<GetRiderViewModel> getRiderViewModelProvider;

    private Provider<GetRidersClassificationViewModel> getRidersClassificationViewModelProvider;

    private Provider<GetRidersViewModel> getRidersViewModelProvider;

    private Provider<GetUserDataViewModel> getUserDataViewModelProvider;

    private Provider<IsGrandPrixInProgressViewModel> isGrandPrixInProgressViewModelProvider;

    private Provider<NextGPsViewModel> nextGPsViewModelProvider;

    private Provider<PreviousGPsViewModel> previousGPsViewModelProvider;

    private Provider<RemoveAccountViewModel> removeAccountViewModelProvider;

    private Provider<RequestRemoteUserPasswordChangeViewModel> requestRemoteUserPasswordChangeViewModelProvider;

    private Provider<SaveLocalUserDataViewModel> saveLocalUserDataViewModelProvider;

    private Provider<SaveOnBoardingStatusViewModel> saveOnBoardingStatusViewModelProvider;

    private Provider<SubscribeToPromotionViewModel> subscribeToPromotionViewModelProvider;

    private Provider<UpdateRemoteUserNameViewModel> updateRemoteUserNameViewModelProvider;

    /**
     * The handle is stored before initialize, so it is in place by the time any provider reads it.
     */
    private ViewModelCImpl(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    /**
     * Each use-case method builds a new use case per call around the root's cached repository. Use
     * cases are not cached, so two ViewModels never share one.
     */
    private GetBannersUseCase getBannersUseCase() {
      return new GetBannersUseCase(singletonC.provideBannersRepositoryProvider.get());
    }

    private GetChampionshipUseCase getChampionshipUseCase() {
      return new GetChampionshipUseCase(singletonC.provideChampionshipRepositoryProvider.get());
    }

    private GetCircuitInfoUseCase getCircuitInfoUseCase() {
      return new GetCircuitInfoUseCase(singletonC.provideCircuitsRepositoryProvider.get());
    }

    private GetFlagUseCase getFlagUseCase() {
      return new GetFlagUseCase(singletonC.provideFlagsRepositoryProvider.get());
    }

    /**
     * GetFlagUseCase and GetFlagsUseCase are distinct objects over the same FlagsRepository
     * instance.
     */
    private GetFlagsUseCase getFlagsUseCase() {
      return new GetFlagsUseCase(singletonC.provideFlagsRepositoryProvider.get());
    }

    private GetGrandPrixDetailUseCase getGrandPrixDetailUseCase() {
      return new GetGrandPrixDetailUseCase(singletonC.provideGrandsPrixRepositoryProvider.get());
    }

    private GetGrandPrixLapToLapUseCase getGrandPrixLapToLapUseCase() {
      return new GetGrandPrixLapToLapUseCase(singletonC.provideGrandsPrixRepositoryProvider.get());
    }

    private GetGrandPrixResultsUseCase getGrandPrixResultsUseCase() {
      return new GetGrandPrixResultsUseCase(singletonC.provideGrandsPrixRepositoryProvider.get());
    }

    /**
     * Written with its full package because the simple name GetGrandPrixLapToLapUseCase is already
     * imported from the lap-to-lap package. This is a different class, from the sprint lap-to-lap
     * package.
     */
    private com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixLapToLapUseCase getGrandPrixSprintLapToLapUseCase(
        ) {
      return new com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixLapToLapUseCase(singletonC.provideGrandsPrixRepositoryProvider.get());
    }

    private GetGrandsPrixUseCase getGrandsPrixUseCase() {
      // Comes from the rider detail package, yet it reads the grands prix repository, not the
      // riders one.
      return new GetGrandsPrixUseCase(singletonC.provideGrandsPrixRepositoryProvider.get());
    }

    private GetNewsUseCase getNewsUseCase() {
      return new GetNewsUseCase(singletonC.provideNewsRepositoryProvider.get());
    }

    private GetNextGrandPrixUseCase getNextGrandPrixUseCase() {
      // Distinct from GetNextGrandsPrixUseCase further down. This one is from the rider detail
      // package, that one from the calendar package, and both read the same grands prix
      // repository.
      return new GetNextGrandPrixUseCase(singletonC.provideGrandsPrixRepositoryProvider.get());
    }

    private GetOnBoardingStatusUseCase getOnBoardingStatusUseCase() {
      return new GetOnBoardingStatusUseCase(singletonC.provideSettingsRepositoryProvider.get());
    }

    private GetPromotionUseCase getPromotionUseCase() {
      return new GetPromotionUseCase(singletonC.providePromotionsRepositoryProvider.get());
    }

    private GetPromotionsUseCase getPromotionsUseCase() {
      return new GetPromotionsUseCase(singletonC.providePromotionsRepositoryProvider.get());
    }

    private GetRemoteUserDataUseCase getRemoteUserDataUseCase() {
      // Despite the remote-data name, it is built on SettingsRepository, the same repository the
      // onboarding use cases use.
      return new GetRemoteUserDataUseCase(singletonC.provideSettingsRepositoryProvider.get());
    }

    private GetBratanexRidersUseCase getBratanexRidersUseCase() {
      return new GetBratanexRidersUseCase(singletonC.provideRidersRepositoryProvider.get());
    }

    private GetRiderRaceClassificationsUseCase getRiderRaceClassificationsUseCase() {
      return new GetRiderRaceClassificationsUseCase(singletonC.provideRidersRepositoryProvider.get());
    }

    private GetRiderRankingsUseCase getRiderRankingsUseCase() {
      return new GetRiderRankingsUseCase(singletonC.provideRidersRepositoryProvider.get());
    }

    private GetRiderUseCase getRiderUseCase() {
      return new GetRiderUseCase(singletonC.provideRidersRepositoryProvider.get());
    }

    private GetRidersClassificationUseCase getRidersClassificationUseCase() {
      return new GetRidersClassificationUseCase(singletonC.provideRidersRepositoryProvider.get());
    }

    private GetRidersUseCase getRidersUseCase() {
      return new GetRidersUseCase(singletonC.provideRidersRepositoryProvider.get());
    }

    private GetUserDataUseCase getUserDataUseCase() {
      return new GetUserDataUseCase(singletonC.provideSettingsRepositoryProvider.get());
    }

    private IsGrandPrixInProgressUseCase isGrandPrixInProgressUseCase() {
      return new IsGrandPrixInProgressUseCase(singletonC.provideGrandsPrixRepositoryProvider.get());
    }

    private GetNextGrandsPrixUseCase getNextGrandsPrixUseCase() {
      return new GetNextGrandsPrixUseCase(singletonC.provideGrandsPrixRepositoryProvider.get());
    }

    private GetPreviousGrandsPrixUseCase getPreviousGrandsPrixUseCase() {
      return new GetPreviousGrandsPrixUseCase(singletonC.provideGrandsPrixRepositoryProvider.get());
    }

    private RemoveAccountUseCase removeAccountUseCase() {
      return new RemoveAccountUseCase(singletonC.provideSettingsRepositoryProvider.get());
    }

    private RequestRemoteUserPasswordChangeUseCase requestRemoteUserPasswordChangeUseCase() {
      return new RequestRemoteUserPasswordChangeUseCase(singletonC.provideSettingsRepositoryProvider.get());
    }

    /**
     * Feeds SaveLocalUserDataViewModel in case 28. The method name and the ViewModel name differ,
     * so search by type when tracing this path.
     */
    private SaveUserDataUseCase saveUserDataUseCase() {
      return new SaveUserDataUseCase(singletonC.provideSettingsRepositoryProvider.get());
    }

    private SaveOnBoardingStatusUseCase saveOnBoardingStatusUseCase() {
      return new SaveOnBoardingStatusUseCase(singletonC.provideSettingsRepositoryProvider.get());
    }

    private SubscribeToPromotionUseCase subscribeToPromotionUseCase() {
      return new SubscribeToPromotionUseCase(singletonC.providePromotionsRepositoryProvider.get());
    }

    private UpdateRemoteUserNameUseCase updateRemoteUserNameUseCase() {
      return new UpdateRemoteUserNameUseCase(singletonC.provideSettingsRepositoryProvider.get());
    }

    /**
     * Assigns the 32 providers without building any ViewModel. The ids follow field order and map
     * order, from 0 for GetBannersViewModel to 31 for UpdateRemoteUserNameViewModel.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.getBannersViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.getChampionshipViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.getCircuitInfoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.getFlagViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.getFlagsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.getGrandPrixDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.getGrandPrixLapToLapViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.getGrandPrixResultsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.getGrandPrixSprintLapToLapViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.getGrandsPrixViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.getNewsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.getNextGrandPrixViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.getOnBoardingStatusViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.getPromotionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.getPromotionsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.getRemoteUserDataViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.getBratanexRidersViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.getRiderRaceClassificationsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.getRiderRankingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.getRiderViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.getRidersClassificationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.getRidersViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.getUserDataViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.isGrandPrixInProgressViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.nextGPsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.previousGPsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.removeAccountViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.requestRemoteUserPasswordChangeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      this.saveLocalUserDataViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      this.saveOnBoardingStatusViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      this.subscribeToPromotionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      this.updateRemoteUserNameViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 31);
    }

    /**
     * Keys are the fully qualified ViewModel class names. The raw Provider cast turns
     * Provider<GetBannersViewModel> and the others into Provider<ViewModel>, which generics alone
     * would not allow. builderWithExpectedSize(32) only presizes the builder. build() throws on a
     * repeated key, so each class name must appear once.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(32).put("com.bratanex.box.features.news.screens.news_screen.GetBannersViewModel", ((Provider) getBannersViewModelProvider)).put("com.bratanex.box.features.championship.GetChampionshipViewModel", ((Provider) getChampionshipViewModelProvider)).put("com.bratanex.box.features.circuit.screens.circuit_info.GetCircuitInfoViewModel", ((Provider) getCircuitInfoViewModelProvider)).put("com.bratanex.box.features.flag.GetFlagViewModel", ((Provider) getFlagViewModelProvider)).put("com.bratanex.box.features.flag.GetFlagsViewModel", ((Provider) getFlagsViewModelProvider)).put("com.bratanex.box.features.grandprix.screens.grandprix_detail.GetGrandPrixDetailViewModel", ((Provider) getGrandPrixDetailViewModelProvider)).put("com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetGrandPrixLapToLapViewModel", ((Provider) getGrandPrixLapToLapViewModelProvider)).put("com.bratanex.box.features.grandprix.screens.grandprix_results.GetGrandPrixResultsViewModel", ((Provider) getGrandPrixResultsViewModelProvider)).put("com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixSprintLapToLapViewModel", ((Provider) getGrandPrixSprintLapToLapViewModelProvider)).put("com.bratanex.box.features.rider.screens.rider_detail.GetGrandsPrixViewModel", ((Provider) getGrandsPrixViewModelProvider)).put("com.bratanex.box.features.news.screens.news_screen.GetNewsViewModel", ((Provider) getNewsViewModelProvider)).put("com.bratanex.box.features.rider.screens.rider_detail.GetNextGrandPrixViewModel", ((Provider) getNextGrandPrixViewModelProvider)).put("com.bratanex.box.features.onboarding.GetOnBoardingStatusViewModel", ((Provider) getOnBoardingStatusViewModelProvider)).put("com.bratanex.box.features.promotion.GetPromotionViewModel", ((Provider) getPromotionViewModelProvider)).put("com.bratanex.box.features.promotion.GetPromotionsViewModel", ((Provider) getPromotionsViewModelProvider)).put("com.bratanex.box.features.settings.my_account.GetRemoteUserDataViewModel", ((Provider) getRemoteUserDataViewModelProvider)).put("com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetBratanexRidersViewModel", ((Provider) getBratanexRidersViewModelProvider)).put("com.bratanex.box.features.rider.screens.rider_detail.GetRiderRaceClassificationsViewModel", ((Provider) getRiderRaceClassificationsViewModelProvider)).put("com.bratanex.box.features.rider.screens.rider_detail.GetRiderRankingsViewModel", ((Provider) getRiderRankingsViewModelProvider)).put("com.bratanex.box.features.rider.screens.rider_detail.GetRiderViewModel", ((Provider) getRiderViewModelProvider)).put("com.bratanex.box.features.rider.screens.riders_classification.GetRidersClassificationViewModel", ((Provider) getRidersClassificationViewModelProvider)).put("com.bratanex.box.features.rider.screens.riders_classification.GetRidersViewModel", ((Provider) getRidersViewModelProvider)).put("com.bratanex.box.features.onboarding.GetUserDataViewModel", ((Provider) getUserDataViewModelProvider)).put("com.bratanex.box.features.grandprix.screens.grandprix_calendar.IsGrandPrixInProgressViewModel", ((Provider) isGrandPrixInProgressViewModelProvider)).put("com.bratanex.box.features.grandprix.screens.grandprix_calendar.NextGPsViewModel", ((Provider) nextGPsViewModelProvider)).put("com.bratanex.box.features.grandprix.screens.grandprix_calendar.PreviousGPsViewModel", ((Provider) previousGPsViewModelProvider)).put("com.bratanex.box.features.settings.my_account.RemoveAccountViewModel", ((Provider) removeAccountViewModelProvider)).put("com.bratanex.box.features.settings.my_account.RequestRemoteUserPasswordChangeViewModel", ((Provider) requestRemoteUserPasswordChangeViewModelProvider)).put("com.bratanex.box.features.onboarding.SaveLocalUserDataViewModel", ((Provider) saveLocalUserDataViewModelProvider)).put("com.bratanex.box.features.onboarding.SaveOnBoardingStatusViewModel", ((Provider) saveOnBoardingStatusViewModelProvider)).put("com.bratanex.box.features.promotion.SubscribeToPromotionViewModel", ((Provider) subscribeToPromotionViewModelProvider)).put("com.bratanex.box.features.settings.my_account.UpdateRemoteUserNameViewModel", ((Provider) updateRemoteUserNameViewModelProvider)).build();
    }

    /**
     * Dispatches on id to build one ViewModel per call. Ids 0 to 31 match the assignments in
     * initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The unchecked casts hold only because initialize pairs each id with a field of the
       * matching type. Pairing id 3 with a Provider<GetNewsViewModel> field would compile, then
       * throw ClassCastException where the caller uses the result.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, getRiderViewModelProvider has id 19. get() builds a new GetRiderUseCase
        // over the cached RidersRepository and passes it, with the SavedStateHandle, to
        // GetRiderViewModel.
        switch (id) {
          case 0: // com.bratanex.box.features.news.screens.news_screen.GetBannersViewModel
          return (T) new GetBannersViewModel(viewModelCImpl.getBannersUseCase());

          case 1: // com.bratanex.box.features.championship.GetChampionshipViewModel
          // ViewModels in cases like this one also receive the SavedStateHandle kept in
          // viewModelCImpl. The others take only their use case.
          return (T) new GetChampionshipViewModel(viewModelCImpl.getChampionshipUseCase(), viewModelCImpl.savedStateHandle);

          case 2: // com.bratanex.box.features.circuit.screens.circuit_info.GetCircuitInfoViewModel
          return (T) new GetCircuitInfoViewModel(viewModelCImpl.getCircuitInfoUseCase(), viewModelCImpl.savedStateHandle);

          case 3: // com.bratanex.box.features.flag.GetFlagViewModel
          return (T) new GetFlagViewModel(viewModelCImpl.getFlagUseCase());

          case 4: // com.bratanex.box.features.flag.GetFlagsViewModel
          return (T) new GetFlagsViewModel(viewModelCImpl.getFlagsUseCase());

          case 5: // com.bratanex.box.features.grandprix.screens.grandprix_detail.GetGrandPrixDetailViewModel
          return (T) new GetGrandPrixDetailViewModel(viewModelCImpl.getGrandPrixDetailUseCase(), viewModelCImpl.savedStateHandle);

          case 6: // com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetGrandPrixLapToLapViewModel
          return (T) new GetGrandPrixLapToLapViewModel(viewModelCImpl.getGrandPrixLapToLapUseCase(), viewModelCImpl.savedStateHandle);

          case 7: // com.bratanex.box.features.grandprix.screens.grandprix_results.GetGrandPrixResultsViewModel
          return (T) new GetGrandPrixResultsViewModel(viewModelCImpl.getGrandPrixResultsUseCase(), viewModelCImpl.savedStateHandle);

          case 8: // com.bratanex.box.features.grandprix.screens.grandprix_sprint_lap_to_lap.GetGrandPrixSprintLapToLapViewModel
          // Uses the sprint package's lap-to-lap use case rather than the one in case 6, although
          // both read the same GrandsPrixRepository.
          return (T) new GetGrandPrixSprintLapToLapViewModel(viewModelCImpl.getGrandPrixSprintLapToLapUseCase(), viewModelCImpl.savedStateHandle);

          case 9: // com.bratanex.box.features.rider.screens.rider_detail.GetGrandsPrixViewModel
          return (T) new GetGrandsPrixViewModel(viewModelCImpl.getGrandsPrixUseCase());

          case 10: // com.bratanex.box.features.news.screens.news_screen.GetNewsViewModel
          return (T) new GetNewsViewModel(viewModelCImpl.getNewsUseCase());

          case 11: // com.bratanex.box.features.rider.screens.rider_detail.GetNextGrandPrixViewModel
          return (T) new GetNextGrandPrixViewModel(viewModelCImpl.getNextGrandPrixUseCase());

          case 12: // com.bratanex.box.features.onboarding.GetOnBoardingStatusViewModel
          return (T) new GetOnBoardingStatusViewModel(viewModelCImpl.getOnBoardingStatusUseCase());

          case 13: // com.bratanex.box.features.promotion.GetPromotionViewModel
          return (T) new GetPromotionViewModel(viewModelCImpl.getPromotionUseCase(), viewModelCImpl.savedStateHandle);

          case 14: // com.bratanex.box.features.promotion.GetPromotionsViewModel
          return (T) new GetPromotionsViewModel(viewModelCImpl.getPromotionsUseCase());

          case 15: // com.bratanex.box.features.settings.my_account.GetRemoteUserDataViewModel
          return (T) new GetRemoteUserDataViewModel(viewModelCImpl.getRemoteUserDataUseCase());

          case 16: // com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.GetBratanexRidersViewModel
          return (T) new GetBratanexRidersViewModel(viewModelCImpl.getBratanexRidersUseCase());

          case 17: // com.bratanex.box.features.rider.screens.rider_detail.GetRiderRaceClassificationsViewModel
          return (T) new GetRiderRaceClassificationsViewModel(viewModelCImpl.getRiderRaceClassificationsUseCase(), viewModelCImpl.savedStateHandle);

          case 18: // com.bratanex.box.features.rider.screens.rider_detail.GetRiderRankingsViewModel
          return (T) new GetRiderRankingsViewModel(viewModelCImpl.getRiderRankingsUseCase(), viewModelCImpl.savedStateHandle);

          case 19: // com.bratanex.box.features.rider.screens.rider_detail.GetRiderViewModel
          return (T) new GetRiderViewModel(viewModelCImpl.getRiderUseCase(), viewModelCImpl.savedStateHandle);

          case 20: // com.bratanex.box.features.rider.screens.riders_classification.GetRidersClassificationViewModel
          return (T) new GetRidersClassificationViewModel(viewModelCImpl.getRidersClassificationUseCase());

          case 21: // com.bratanex.box.features.rider.screens.riders_classification.GetRidersViewModel
          return (T) new GetRidersViewModel(viewModelCImpl.getRidersUseCase());

          case 22: // com.bratanex.box.features.onboarding.GetUserDataViewModel
          return (T) new GetUserDataViewModel(viewModelCImpl.getUserDataUseCase());

          case 23: // com.bratanex.box.features.grandprix.screens.grandprix_calendar.IsGrandPrixInProgressViewModel
          return (T) new IsGrandPrixInProgressViewModel(viewModelCImpl.isGrandPrixInProgressUseCase());

          case 24: // com.bratanex.box.features.grandprix.screens.grandprix_calendar.NextGPsViewModel
          // The calendar's next-grands-prix list. Its use case is a different class from the rider
          // detail one in case 11.
          return (T) new NextGPsViewModel(viewModelCImpl.getNextGrandsPrixUseCase());

          case 25: // com.bratanex.box.features.grandprix.screens.grandprix_calendar.PreviousGPsViewModel
          return (T) new PreviousGPsViewModel(viewModelCImpl.getPreviousGrandsPrixUseCase());

          case 26: // com.bratanex.box.features.settings.my_account.RemoveAccountViewModel
          return (T) new RemoveAccountViewModel(viewModelCImpl.removeAccountUseCase());

          case 27: // com.bratanex.box.features.settings.my_account.RequestRemoteUserPasswordChangeViewModel
          return (T) new RequestRemoteUserPasswordChangeViewModel(viewModelCImpl.requestRemoteUserPasswordChangeUseCase());

          case 28: // com.bratanex.box.features.onboarding.SaveLocalUserDataViewModel
          // SaveLocalUserDataViewModel is built on SaveUserDataUseCase, which sits on
          // SettingsRepository.
          return (T) new SaveLocalUserDataViewModel(viewModelCImpl.saveUserDataUseCase());

          case 29: // com.bratanex.box.features.onboarding.SaveOnBoardingStatusViewModel
          return (T) new SaveOnBoardingStatusViewModel(viewModelCImpl.saveOnBoardingStatusUseCase());

          case 30: // com.bratanex.box.features.promotion.SubscribeToPromotionViewModel
          return (T) new SubscribeToPromotionViewModel(viewModelCImpl.subscribeToPromotionUseCase());

          case 31: // com.bratanex.box.features.settings.my_account.UpdateRemoteUserNameViewModel
          return (T) new UpdateRemoteUserNameViewModel(viewModelCImpl.updateRemoteUserNameUseCase());

          // Ids are set only in initialize, so an id outside 0 to 31 means a mismatched entry
          // there. It fails at once, with the id as the message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One instance per retainedComponentBuilder().build(). It is the parent for both the activity
   * components and the ViewModel components created under it.
   */
  private static final class ActivityRetainedCImpl extends BoxApplication_HiltComponents.ActivityRetainedC {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Cached by DoubleCheck, so getActivityRetainedLifecycle() returns the same object on every
     * call for this component.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerBoxApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Same lazy pattern as the root: the lifecycle object is created on the first get().
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    /**
     * Each activity component built here keeps this retained component as its parent. That is how
     * ViewModel components created through the activity reach it.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle object, and later calls on this component return that
      // same object.
      return lifecycleProvider.get();
    }

    /**
     * A single-case switch: id 0 is the only valid value and yields the retained lifecycle. Any
     * other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Creates a new lifecycle object through the library's factory. The DoubleCheck around
          // this provider limits it to one per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-level component. It is built with the Service and keeps only the root reference.
   */
  private static final class ServiceCImpl extends BoxApplication_HiltComponents.ServiceC {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerBoxApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Root-level dispatcher for ids 0 to 11. Each id maps to one private factory method, except 10,
   * which maps to AppModule's Retrofit provider. It holds no cache itself; caching comes from the
   * DoubleCheck wrapper that initialize puts around each instance.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerBoxApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerBoxApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case calls back into singletonC, so a repository's dependencies are fetched through
      // their own cached providers at that moment. For id 9, the handler (id 1) and Retrofit (id
      // 10) are built first if they do not exist yet.
      switch (id) {
        case 0: // com.bratanex.box.features.news.repository.BannersRepository 
        return (T) singletonC.bannersRepository();

        case 1: // com.bratanex.box.core.platform.NetworkHandler 
        return (T) singletonC.networkHandler();

        case 2: // com.bratanex.box.features.championship.repository.ChampionshipRepository 
        return (T) singletonC.championshipRepository();

        case 3: // com.bratanex.box.features.circuit.repository.CircuitsRepository 
        return (T) singletonC.circuitsRepository();

        case 4: // com.bratanex.box.features.flag.repository.FlagsRepository 
        return (T) singletonC.flagsRepository();

        case 5: // com.bratanex.box.features.grandprix.repository.GrandsPrixRepository 
        return (T) singletonC.grandsPrixRepository();

        case 6: // com.bratanex.box.features.news.repository.NewsRepository 
        return (T) singletonC.newsRepository();

        case 7: // com.bratanex.box.features.onboarding.SettingsRepository 
        return (T) singletonC.settingsRepository();

        case 8: // com.bratanex.box.core.utils.LocalStorage 
        return (T) singletonC.localStorage();

        case 9: // com.bratanex.box.features.promotion.repository.PromotionsRepository 
        return (T) singletonC.promotionsRepository();

        case 10: // retrofit2.Retrofit 
        return (T) AppModule_ProvideRetrofitFactory.provideRetrofit();

        case 11: // com.bratanex.box.features.rider.repository.RidersRepository 
        return (T) singletonC.ridersRepository();

        // Only initialize creates these providers, so an unknown id points to a mismatch there. It
        // fails with AssertionError carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }
}
