/*
 * Builds GetGrandPrixDetailUseCase instances for Dagger. get() pulls a GrandsPrixRepository from
 * the stored provider on every call and passes it to newInstance, which is the single place the
 * use case constructor is invoked. create only wraps a provider in a new factory and resolves
 * nothing.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail;

import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGrandPrixDetailUseCase_Factory implements Factory<GetGrandPrixDetailUseCase> {
  private final Provider<GrandsPrixRepository> repositoryProvider;

  public GetGrandPrixDetailUseCase_Factory(Provider<GrandsPrixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGrandPrixDetailUseCase get() {
    // The repository is resolved here rather than in the constructor, so the lookup waits until a
    // use case is actually requested.
    return newInstance(repositoryProvider.get());
  }

  public static GetGrandPrixDetailUseCase_Factory create(
      Provider<GrandsPrixRepository> repositoryProvider) {
    return new GetGrandPrixDetailUseCase_Factory(repositoryProvider);
  }

  public static GetGrandPrixDetailUseCase newInstance(GrandsPrixRepository repository) {
    return new GetGrandPrixDetailUseCase(repository);
  }
}
