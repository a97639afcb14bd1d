/*
 * Builds GetChampionshipUseCase instances for Dagger by taking a ChampionshipRepository from the
 * held provider and passing it to the use case constructor.
 */
package com.bratanex.box.features.championship;

import com.bratanex.box.features.championship.repository.ChampionshipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetChampionshipUseCase_Factory implements Factory<GetChampionshipUseCase> {
  private final Provider<ChampionshipRepository> repositoryProvider;

  public GetChampionshipUseCase_Factory(Provider<ChampionshipRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetChampionshipUseCase get() {
    // The repository is looked up on every call, so each get() constructs a new use case around
    // whatever the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetChampionshipUseCase_Factory create(
      Provider<ChampionshipRepository> repositoryProvider) {
    return new GetChampionshipUseCase_Factory(repositoryProvider);
  }

  // Lets a caller that already holds a repository skip the provider and build the use case
  // directly.
  public static GetChampionshipUseCase newInstance(ChampionshipRepository repository) {
    return new GetChampionshipUseCase(repository);
  }
}
