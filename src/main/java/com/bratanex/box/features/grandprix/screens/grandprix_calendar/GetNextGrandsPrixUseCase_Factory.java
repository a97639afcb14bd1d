/*
 * Builds GetNextGrandsPrixUseCase objects from a GrandsPrixRepository: create() wraps a repository
 * provider in a factory, and get() fetches a repository and hands it to newInstance(), which
 * passes it to the use case constructor.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNextGrandsPrixUseCase_Factory implements Factory<GetNextGrandsPrixUseCase> {
  private final Provider<GrandsPrixRepository> repositoryProvider;

  public GetNextGrandsPrixUseCase_Factory(Provider<GrandsPrixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNextGrandsPrixUseCase get() {
    // A new use case per call; the repository it receives is whatever the provider yields at that
    // moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetNextGrandsPrixUseCase_Factory create(
      Provider<GrandsPrixRepository> repositoryProvider) {
    return new GetNextGrandsPrixUseCase_Factory(repositoryProvider);
  }

  public static GetNextGrandsPrixUseCase newInstance(GrandsPrixRepository repository) {
    return new GetNextGrandsPrixUseCase(repository);
  }
}
