/*
 * Supplies GetRiderUseCase backed by a RidersRepository. The constructor stores the repository
 * provider; get() resolves it and defers to newInstance(), which creates a new use case per call,
 * and create() is the static shortcut for building the factory.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import com.bratanex.box.features.rider.repository.RidersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRiderUseCase_Factory implements Factory<GetRiderUseCase> {
  private final Provider<RidersRepository> repositoryProvider;

  public GetRiderUseCase_Factory(Provider<RidersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRiderUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRiderUseCase_Factory create(Provider<RidersRepository> repositoryProvider) {
    return new GetRiderUseCase_Factory(repositoryProvider);
  }

  public static GetRiderUseCase newInstance(RidersRepository repository) {
    return new GetRiderUseCase(repository);
  }
}
