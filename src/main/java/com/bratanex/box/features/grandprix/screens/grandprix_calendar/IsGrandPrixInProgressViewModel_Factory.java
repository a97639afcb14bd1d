/*
 * Builds IsGrandPrixInProgressViewModel objects: its provider yields an
 * IsGrandPrixInProgressUseCase, and get() passes that use case into the view model constructor
 * through newInstance(), so the view model sits on top of the use case factory's output.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsGrandPrixInProgressViewModel_Factory implements Factory<IsGrandPrixInProgressViewModel> {
  private final Provider<IsGrandPrixInProgressUseCase> isGrandPrixInProgressUseCaseProvider;

  public IsGrandPrixInProgressViewModel_Factory(
      Provider<IsGrandPrixInProgressUseCase> isGrandPrixInProgressUseCaseProvider) {
    this.isGrandPrixInProgressUseCaseProvider = isGrandPrixInProgressUseCaseProvider;
  }

  @Override
  public IsGrandPrixInProgressViewModel get() {
    // A new view model per call; whether the use case inside it is new or reused depends on the
    // provider passed to create().
    return newInstance(isGrandPrixInProgressUseCaseProvider.get());
  }

  public static IsGrandPrixInProgressViewModel_Factory create(
      Provider<IsGrandPrixInProgressUseCase> isGrandPrixInProgressUseCaseProvider) {
    return new IsGrandPrixInProgressViewModel_Factory(isGrandPrixInProgressUseCaseProvider);
  }

  public static IsGrandPrixInProgressViewModel newInstance(
      IsGrandPrixInProgressUseCase isGrandPrixInProgressUseCase) {
    return new IsGrandPrixInProgressViewModel(isGrandPrixInProgressUseCase);
  }
}
