/*
 * Builds GetRidersClassificationUseCase objects: get() pulls a RidersRepository from the held
 * provider and passes it to newInstance(), which just calls the constructor. create() only wraps a
 * provider, so nothing is resolved until get() runs.
 */
package com.bratanex.box.features.rider.screens.riders_classification;

import com.bratanex.box.features.rider.repository.RidersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRidersClassificationUseCase_Factory implements Factory<GetRidersClassificationUseCase> {
  private final Provider<RidersRepository> repositoryProvider;

  public GetRidersClassificationUseCase_Factory(Provider<RidersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRidersClassificationUseCase get() {
    // The provider is asked again on every call, so each get() yields a new use case; whether the
    // repository is shared depends on its own binding.
    return newInstance(repositoryProvider.get());
  }

  public static GetRidersClassificationUseCase_Factory create(
      Provider<RidersRepository> repositoryProvider) {
    return new GetRidersClassificationUseCase_Factory(repositoryProvider);
  }

  public static GetRidersClassificationUseCase newInstance(RidersRepository repository) {
    return new GetRidersClassificationUseCase(repository);
  }
}
