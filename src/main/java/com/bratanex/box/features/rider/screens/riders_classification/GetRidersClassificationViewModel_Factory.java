/*
 * Builds GetRidersClassificationViewModel objects: get() obtains a GetRidersClassificationUseCase
 * from the held provider and hands it to newInstance(), which calls the constructor. create() only
 * wraps the provider, so no use case is obtained until get() runs.
 */
package com.bratanex.box.features.rider.screens.riders_classification;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRidersClassificationViewModel_Factory implements Factory<GetRidersClassificationViewModel> {
  private final Provider<GetRidersClassificationUseCase> getRidersClassificationUseCaseProvider;

  public GetRidersClassificationViewModel_Factory(
      Provider<GetRidersClassificationUseCase> getRidersClassificationUseCaseProvider) {
    this.getRidersClassificationUseCaseProvider = getRidersClassificationUseCaseProvider;
  }

  @Override
  public GetRidersClassificationViewModel get() {
    // Each call returns a new view model and consults the provider again, so failures building the
    // use case show up here rather than in create().
    return newInstance(getRidersClassificationUseCaseProvider.get());
  }

  public static GetRidersClassificationViewModel_Factory create(
      Provider<GetRidersClassificationUseCase> getRidersClassificationUseCaseProvider) {
    return new GetRidersClassificationViewModel_Factory(getRidersClassificationUseCaseProvider);
  }

  public static GetRidersClassificationViewModel newInstance(
      GetRidersClassificationUseCase getRidersClassificationUseCase) {
    return new GetRidersClassificationViewModel(getRidersClassificationUseCase);
  }
}
