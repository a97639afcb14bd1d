/*
 * Builds GetFlagUseCase instances for Dagger by taking a FlagsRepository from the held provider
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
public final class GetFlagUseCase_Factory implements Factory<GetFlagUseCase> {
  private final Provider<FlagsRepository> repositoryProvider;

  public GetFlagUseCase_Factory(Provider<FlagsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFlagUseCase get() {
    // A new use case is built on every call, using whatever repository the provider returns at
    // that time.
    return newInstance(repositoryProvider.get());
  }

  public static GetFlagUseCase_Factory create(Provider<FlagsRepository> repositoryProvider) {
    return new GetFlagUseCase_Factory(repositoryProvider);
  }

  // Builds the use case from a repository the caller supplies, bypassing the provider.
  public static GetFlagUseCase newInstance(FlagsRepository repository) {
    return new GetFlagUseCase(repository);
  }
}
