/*
 * Builds SaveLocalUserDataViewModel objects for Dagger from a SaveUserDataUseCase. On every call,
 * get() asks the stored Provider for the use case and passes it to newInstance, which runs the
 * view model constructor. create() only stores the provider, and newInstance can be called
 * directly when a use case is already at hand.
 */
package com.bratanex.box.features.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveLocalUserDataViewModel_Factory implements Factory<SaveLocalUserDataViewModel> {
  private final Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider;

  public SaveLocalUserDataViewModel_Factory(
      Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider) {
    this.saveUserDataUseCaseProvider = saveUserDataUseCaseProvider;
  }

  @Override
  public SaveLocalUserDataViewModel get() {
    return newInstance(saveUserDataUseCaseProvider.get());
  }

  public static SaveLocalUserDataViewModel_Factory create(
      Provider<SaveUserDataUseCase> saveUserDataUseCaseProvider) {
    return new SaveLocalUserDataViewModel_Factory(saveUserDataUseCaseProvider);
  }

  public static SaveLocalUserDataViewModel newInstance(SaveUserDataUseCase saveUserDataUseCase) {
    return new SaveLocalUserDataViewModel(saveUserDataUseCase);
  }
}
