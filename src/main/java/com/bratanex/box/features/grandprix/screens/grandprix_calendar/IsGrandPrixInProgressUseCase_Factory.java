/*
 * Creates IsGrandPrixInProgressUseCase objects: create() captures a GrandsPrixRepository provider,
 * and each get() resolves a repository from it and constructs the use case via newInstance().
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import com.bratanex.box.features.grandprix.repository.GrandsPrixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsGrandPrixInProgressUseCase_Factory implements Factory<IsGrandPrixInProgressUseCase> {
  /**
   * Held instead of a repository so the repository is resolved at each get(), not when the factory
   * is built.
   */
  private final Provider<GrandsPrixRepository> repositoryProvider;

  public IsGrandPrixInProgressUseCase_Factory(Provider<GrandsPrixRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IsGrandPrixInProgressUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static IsGrandPrixInProgressUseCase_Factory create(
      Provider<GrandsPrixRepository> repositoryProvider) {
    return new IsGrandPrixInProgressUseCase_Factory(repositoryProvider);
  }

  public static IsGrandPrixInProgressUseCase newInstance(GrandsPrixRepository repository) {
    return new IsGrandPrixInProgressUseCase(repository);
  }
}
