/*
 * Produces GetPreviousGrandsPrixUseCase objects: the provider given to create() is read once per
 * get(), and the repository it yields goes straight into the constructor through newInstance().
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPreviousGrandsPrixUseCase_Factory implements Factory<GetPreviousGrandsPrixUseCase> {
  private final Provider<GrandsPrixRepository> repositoryProvider;

  public GetPreviousGrandsPrixUseCase_Factory(Provider<GrandsPrixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPreviousGrandsPrixUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPreviousGrandsPrixUseCase_Factory create(
      Provider<GrandsPrixRepository> repositoryProvider) {
    return new GetPreviousGrandsPrixUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller already holding a repository can build the use case without a factory
   * instance or provider.
   */
  public static GetPreviousGrandsPrixUseCase newInstance(GrandsPrixRepository repository) {
    return new GetPreviousGrandsPrixUseCase(repository);
  }
}
