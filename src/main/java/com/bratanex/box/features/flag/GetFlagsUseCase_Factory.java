/*
 * Builds GetFlagsUseCase instances for Dagger by taking a FlagsRepository from the held provider
 * and passing it to the use case constructor.
 */
package com.bratanex.box.features.flag;

import com.bratanex.box.features.flag.repository.FlagsRepository;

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
public final class GetFlagsUseCase_Factory implements Factory<GetFlagsUseCase> {
  // Requests the same FlagsRepository type that GetFlagUseCase_Factory depends on, with the lookup
  // deferred until get() runs.
  private final Provider<FlagsRepository> repositoryProvider;

  public GetFlagsUseCase_Factory(Provider<FlagsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFlagsUseCase get() {
    // Each call asks the provider again and constructs a new use case around the result.
    return newInstance(repositoryProvider.get());
  }

  public static GetFlagsUseCase_Factory create(Provider<FlagsRepository> repositoryProvider) {
    return new GetFlagsUseCase_Factory(repositoryProvider);
  }

  // Constructs the use case from a caller-supplied repository without going through a provider.
  public static GetFlagsUseCase newInstance(FlagsRepository repository) {
    return new GetFlagsUseCase(repository);
  }
}
