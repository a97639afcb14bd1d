/*
 * Creates GetGrandsPrixUseCase objects from a GrandsPrixRepository provider. create() or the
 * constructor stores the provider, and each get() asks it for a repository and passes that to
 * newInstance(), which builds a new use case per call.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGrandsPrixUseCase_Factory implements Factory<GetGrandsPrixUseCase> {
  private final Provider<GrandsPrixRepository> repositoryProvider;

  public GetGrandsPrixUseCase_Factory(Provider<GrandsPrixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGrandsPrixUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetGrandsPrixUseCase_Factory create(
      Provider<GrandsPrixRepository> repositoryProvider) {
    return new GetGrandsPrixUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that takes an already-resolved repository.
   */
  public static GetGrandsPrixUseCase newInstance(GrandsPrixRepository repository) {
    return new GetGrandsPrixUseCase(repository);
  }
}
