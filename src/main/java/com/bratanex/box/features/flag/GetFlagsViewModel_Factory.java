/*
 * Creates GetFlagsViewModel instances for Dagger. On each get(), a GetFlagsUseCase from the single
 * held provider is passed to the view model constructor.
 */
package com.bratanex.box.features.flag;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetFlagsViewModel_Factory implements Factory<GetFlagsViewModel> {
  // The view model's only dependency. No SavedStateHandle is involved, matching
  // GetFlagViewModel_Factory.
  private final Provider<GetFlagsUseCase> getFlagsUseCaseProvider;

  public GetFlagsViewModel_Factory(Provider<GetFlagsUseCase> getFlagsUseCaseProvider) {
    this.getFlagsUseCaseProvider = getFlagsUseCaseProvider;
  }

  @Override
  public GetFlagsViewModel get() {
    // The use case is resolved again on every call, and every call yields a separate view model.
    return newInstance(getFlagsUseCaseProvider.get());
  }

  public static GetFlagsViewModel_Factory create(Provider<GetFlagsUseCase> getFlagsUseCaseProvider) {
    return new GetFlagsViewModel_Factory(getFlagsUseCaseProvider);
  }

  public static GetFlagsViewModel newInstance(GetFlagsUseCase getFlagsUseCase) {
    return new GetFlagsViewModel(getFlagsUseCase);
  }
}
