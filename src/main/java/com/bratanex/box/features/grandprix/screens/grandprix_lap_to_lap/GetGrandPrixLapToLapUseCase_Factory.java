/*
 * Builds GetGrandPrixLapToLapUseCase instances for Dagger from a GrandsPrixRepository provider.
 * get() resolves the repository on every call and passes it to newInstance, the sole place the
 * constructor is invoked. create wraps the provider without resolving it.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap;

import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGrandPrixLapToLapUseCase_Factory implements Factory<GetGrandPrixLapToLapUseCase> {
  private final Provider<GrandsPrixRepository> repositoryProvider;

  public GetGrandPrixLapToLapUseCase_Factory(Provider<GrandsPrixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGrandPrixLapToLapUseCase get() {
    // The repository lookup happens per call here, not at factory construction, and each call
    // returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetGrandPrixLapToLapUseCase_Factory create(
      Provider<GrandsPrixRepository> repositoryProvider) {
    return new GetGrandPrixLapToLapUseCase_Factory(repositoryProvider);
  }

  public static GetGrandPrixLapToLapUseCase newInstance(GrandsPrixRepository repository) {
    return new GetGrandPrixLapToLapUseCase(repository);
  }
}
