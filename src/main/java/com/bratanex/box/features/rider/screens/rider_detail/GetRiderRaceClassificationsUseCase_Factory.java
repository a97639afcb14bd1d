/*
 * Supplies GetRiderRaceClassificationsUseCase built on a dependency typed as RidersRepository
 * rather than RidersRepository.RidersRepositoryImpl, so whichever binding the graph holds for
 * RidersRepository is what gets injected. Each get() resolves the stored provider and constructs a
 * new use case via newInstance().
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import com.bratanex.box.features.rider.repository.RidersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRiderRaceClassificationsUseCase_Factory implements Factory<GetRiderRaceClassificationsUseCase> {
  private final Provider<RidersRepository> repositoryProvider;

  public GetRiderRaceClassificationsUseCase_Factory(
      Provider<RidersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRiderRaceClassificationsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRiderRaceClassificationsUseCase_Factory create(
      Provider<RidersRepository> repositoryProvider) {
    return new GetRiderRaceClassificationsUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already has.
   */
  public static GetRiderRaceClassificationsUseCase newInstance(RidersRepository repository) {
    return new GetRiderRaceClassificationsUseCase(repository);
  }
}
