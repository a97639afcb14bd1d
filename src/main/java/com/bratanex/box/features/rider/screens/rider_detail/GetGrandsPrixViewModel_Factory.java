/*
 * Builds GetGrandsPrixViewModel from a GetGrandsPrixUseCase provider: get() resolves the use case
 * and newInstance() calls the view-model constructor, giving a new view model per call. The use
 * case's own constructor takes a GrandsPrixRepository, so the dependency chain runs repository,
 * use case, view model.
 */
package com.bratanex.box.features.rider.screens.rider_detail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGrandsPrixViewModel_Factory implements Factory<GetGrandsPrixViewModel> {
  private final Provider<GetGrandsPrixUseCase> getGrandsPrixUseCaseProvider;

  public GetGrandsPrixViewModel_Factory(
      Provider<GetGrandsPrixUseCase> getGrandsPrixUseCaseProvider) {
    this.getGrandsPrixUseCaseProvider = getGrandsPrixUseCaseProvider;
  }

  @Override
  public GetGrandsPrixViewModel get() {
    // If the provider throws, the failure surfaces here before any view model is constructed.
    return newInstance(getGrandsPrixUseCaseProvider.get());
  }

  public static GetGrandsPrixViewModel_Factory create(
      Provider<GetGrandsPrixUseCase> getGrandsPrixUseCaseProvider) {
    return new GetGrandsPrixViewModel_Factory(getGrandsPrixUseCaseProvider);
  }

  public static GetGrandsPrixViewModel newInstance(GetGrandsPrixUseCase getGrandsPrixUseCase) {
    return new GetGrandsPrixViewModel(getGrandsPrixUseCase);
  }
}
