/*
 * Produces GetNextGrandPrixUseCase instances wired to a GrandsPrixRepository. The repository
 * provider is fixed at construction; get() resolves it each time and forwards to newInstance(), so
 * every call constructs a separate use case even when the provider returns the same repository.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNextGrandPrixUseCase_Factory implements Factory<GetNextGrandPrixUseCase> {
  private final Provider<GrandsPrixRepository> repositoryProvider;

  public GetNextGrandPrixUseCase_Factory(Provider<GrandsPrixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNextGrandPrixUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetNextGrandPrixUseCase_Factory create(
      Provider<GrandsPrixRepository> repositoryProvider) {
    return new GetNextGrandPrixUseCase_Factory(repositoryProvider);
  }

  public static GetNextGrandPrixUseCase newInstance(GrandsPrixRepository repository) {
    return new GetNextGrandPrixUseCase(repository);
  }
}
