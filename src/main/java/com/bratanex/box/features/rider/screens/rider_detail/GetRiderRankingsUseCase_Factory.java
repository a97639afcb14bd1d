/*
 * Creates GetRiderRankingsUseCase objects from a RidersRepository provider stored at construction.
 * Every get() call resolves the provider afresh and passes the result to newInstance(), which
 * constructs a new use case; create() is the static way to build this factory from a provider.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import com.bratanex.box.features.rider.repository.RidersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRiderRankingsUseCase_Factory implements Factory<GetRiderRankingsUseCase> {
  private final Provider<RidersRepository> repositoryProvider;

  public GetRiderRankingsUseCase_Factory(Provider<RidersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRiderRankingsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRiderRankingsUseCase_Factory create(
      Provider<RidersRepository> repositoryProvider) {
    return new GetRiderRankingsUseCase_Factory(repositoryProvider);
  }

  public static GetRiderRankingsUseCase newInstance(RidersRepository repository) {
    return new GetRiderRankingsUseCase(repository);
  }
}
