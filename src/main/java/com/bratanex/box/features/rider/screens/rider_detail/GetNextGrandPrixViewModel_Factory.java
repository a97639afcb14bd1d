/*
 * Creates GetNextGrandPrixViewModel from a GetNextGrandPrixUseCase provider held in a final field.
 * get() resolves that provider and then calls newInstance(), which invokes the constructor; the
 * use case's own constructor takes a GrandsPrixRepository, so the chain here is repository, use
 * case, view model.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNextGrandPrixViewModel_Factory implements Factory<GetNextGrandPrixViewModel> {
  private final Provider<GetNextGrandPrixUseCase> getNextGrandPrixUseCaseProvider;

  public GetNextGrandPrixViewModel_Factory(
      Provider<GetNextGrandPrixUseCase> getNextGrandPrixUseCaseProvider) {
    this.getNextGrandPrixUseCaseProvider = getNextGrandPrixUseCaseProvider;
  }

  @Override
  public GetNextGrandPrixViewModel get() {
    return newInstance(getNextGrandPrixUseCaseProvider.get());
  }

  public static GetNextGrandPrixViewModel_Factory create(
      Provider<GetNextGrandPrixUseCase> getNextGrandPrixUseCaseProvider) {
    return new GetNextGrandPrixViewModel_Factory(getNextGrandPrixUseCaseProvider);
  }

  /**
   * Builds the view model from an already-resolved use case, with no provider lookup.
   */
  public static GetNextGrandPrixViewModel newInstance(
      GetNextGrandPrixUseCase getNextGrandPrixUseCase) {
    return new GetNextGrandPrixViewModel(getNextGrandPrixUseCase);
  }
}
