/*
 * Builds GetCircuitInfoUseCase instances for Dagger by taking a CircuitsRepository from the held
 * provider and passing it to the use case constructor.
 */
package com.bratanex.box.features.circuit.screens.circuit_info;

import com.bratanex.box.features.circuit.repository.CircuitsRepository;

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
public final class GetCircuitInfoUseCase_Factory implements Factory<GetCircuitInfoUseCase> {
  private final Provider<CircuitsRepository> repositoryProvider;

  public GetCircuitInfoUseCase_Factory(Provider<CircuitsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCircuitInfoUseCase get() {
    // The repository is resolved at call time, so each use case wraps whatever the provider yields
    // for that call.
    return newInstance(repositoryProvider.get());
  }

  public static GetCircuitInfoUseCase_Factory create(
      Provider<CircuitsRepository> repositoryProvider) {
    return new GetCircuitInfoUseCase_Factory(repositoryProvider);
  }

  // Builds the use case directly from a repository, with no provider involved. get() also routes
  // through this method.
  public static GetCircuitInfoUseCase newInstance(CircuitsRepository repository) {
    return new GetCircuitInfoUseCase(repository);
  }
}
