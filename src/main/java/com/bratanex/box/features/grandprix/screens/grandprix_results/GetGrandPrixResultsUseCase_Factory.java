/*
 * Builds GetGrandPrixResultsUseCase objects for Dagger. It takes a GrandsPrixRepository from the
 * stored provider and passes it to the constructor. create wraps a provider in a factory, and
 * newInstance is the direct construction path that get also uses.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results;

import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGrandPrixResultsUseCase_Factory implements Factory<GetGrandPrixResultsUseCase> {
  private final Provider<GrandsPrixRepository> repositoryProvider;

  public GetGrandPrixResultsUseCase_Factory(
      Provider<GrandsPrixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGrandPrixResultsUseCase get() {
    // Each call asks the provider again and constructs a new use case, so this factory never
    // caches. Whether the repository is shared depends on how its provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GetGrandPrixResultsUseCase_Factory create(
      Provider<GrandsPrixRepository> repositoryProvider) {
    return new GetGrandPrixResultsUseCase_Factory(repositoryProvider);
  }

  public static GetGrandPrixResultsUseCase newInstance(GrandsPrixRepository repository) {
    return new GetGrandPrixResultsUseCase(repository);
  }
}
