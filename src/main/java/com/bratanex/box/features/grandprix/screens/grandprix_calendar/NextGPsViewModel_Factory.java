/*
 * Builds NextGPsViewModel objects: create() keeps a GetNextGrandsPrixUseCase provider, get()
 * resolves one use case from it, and newInstance() passes that use case to the view model
 * constructor.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextGPsViewModel_Factory implements Factory<NextGPsViewModel> {
  private final Provider<GetNextGrandsPrixUseCase> getNextGrandsPrixUseCaseProvider;

  public NextGPsViewModel_Factory(
      Provider<GetNextGrandsPrixUseCase> getNextGrandsPrixUseCaseProvider) {
    this.getNextGrandsPrixUseCaseProvider = getNextGrandsPrixUseCaseProvider;
  }

  @Override
  public NextGPsViewModel get() {
    // Every call constructs a separate view model; the use case is fetched from the provider on
    // each call.
    return newInstance(getNextGrandsPrixUseCaseProvider.get());
  }

  public static NextGPsViewModel_Factory create(
      Provider<GetNextGrandsPrixUseCase> getNextGrandsPrixUseCaseProvider) {
    return new NextGPsViewModel_Factory(getNextGrandsPrixUseCaseProvider);
  }

  public static NextGPsViewModel newInstance(
      GetNextGrandsPrixUseCase getNextGrandsPrixUseCase) {
    return new NextGPsViewModel(getNextGrandsPrixUseCase);
  }
}
