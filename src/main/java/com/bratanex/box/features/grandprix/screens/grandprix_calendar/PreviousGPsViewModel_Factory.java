/*
 * Builds PreviousGPsViewModel objects from a GetPreviousGrandsPrixUseCase: the provider stored by
 * create() is read on each get(), and the use case it returns is passed to the view model
 * constructor through newInstance().
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviousGPsViewModel_Factory implements Factory<PreviousGPsViewModel> {
  private final Provider<GetPreviousGrandsPrixUseCase> getPreviousGrandsPrixUseCaseProvider;

  public PreviousGPsViewModel_Factory(
      Provider<GetPreviousGrandsPrixUseCase> getPreviousGrandsPrixUseCaseProvider) {
    this.getPreviousGrandsPrixUseCaseProvider = getPreviousGrandsPrixUseCaseProvider;
  }

  @Override
  public PreviousGPsViewModel get() {
    return newInstance(getPreviousGrandsPrixUseCaseProvider.get());
  }

  public static PreviousGPsViewModel_Factory create(
      Provider<GetPreviousGrandsPrixUseCase> getPreviousGrandsPrixUseCaseProvider) {
    return new PreviousGPsViewModel_Factory(getPreviousGrandsPrixUseCaseProvider);
  }

  /**
   * Called directly when a use case is already at hand, bypassing the provider.
   */
  public static PreviousGPsViewModel newInstance(
      GetPreviousGrandsPrixUseCase getPreviousGrandsPrixUseCase) {
    return new PreviousGPsViewModel(getPreviousGrandsPrixUseCase);
  }
}
