/*
 * Creates GetFlagViewModel instances for Dagger from a single GetFlagUseCase provider. That
 * provider is resolved on each get() and passed to the view model constructor.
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
public final class GetFlagViewModel_Factory implements Factory<GetFlagViewModel> {
  // This is the only dependency. Unlike the championship and circuit view model factories, no
  // SavedStateHandle is requested here.
  private final Provider<GetFlagUseCase> getFlagUseCaseProvider;

  public GetFlagViewModel_Factory(Provider<GetFlagUseCase> getFlagUseCaseProvider) {
    this.getFlagUseCaseProvider = getFlagUseCaseProvider;
  }

  @Override
  public GetFlagViewModel get() {
    // Each call resolves the use case again and returns a separate view model.
    return newInstance(getFlagUseCaseProvider.get());
  }

  public static GetFlagViewModel_Factory create(Provider<GetFlagUseCase> getFlagUseCaseProvider) {
    return new GetFlagViewModel_Factory(getFlagUseCaseProvider);
  }

  public static GetFlagViewModel newInstance(GetFlagUseCase getFlagUseCase) {
    return new GetFlagViewModel(getFlagUseCase);
  }
}
