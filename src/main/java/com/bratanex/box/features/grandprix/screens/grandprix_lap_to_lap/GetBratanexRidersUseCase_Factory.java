/*
 * Builds GetBratanexRidersUseCase instances for Dagger from a RidersRepository provider. get()
 * resolves the repository on each call and forwards it to newInstance, which is the only place the
 * constructor runs. create just stores the provider in a new factory.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap;

import com.bratanex.box.features.rider.repository.RidersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBratanexRidersUseCase_Factory implements Factory<GetBratanexRidersUseCase> {
  private final Provider<RidersRepository> repositoryProvider;

  public GetBratanexRidersUseCase_Factory(Provider<RidersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBratanexRidersUseCase get() {
    // Resolving the repository here defers the lookup until a use case is needed, and every call
    // constructs a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetBratanexRidersUseCase_Factory create(
      Provider<RidersRepository> repositoryProvider) {
    return new GetBratanexRidersUseCase_Factory(repositoryProvider);
  }

  public static GetBratanexRidersUseCase newInstance(RidersRepository repository) {
    return new GetBratanexRidersUseCase(repository);
  }
}
