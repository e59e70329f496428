/*
 * Builds ConceptRepositoryImpl objects for dependency injection by pulling a ConceptRemoteSource
 * from the stored provider and handing it to the constructor. The static create() wraps a provider
 * into a factory, and newConceptRepositoryImpl() builds straight from an already resolved source
 * without any provider.
 */
package com.midenix.driver_android.drivernew.data.concept;

import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConceptRepositoryImpl_Factory implements Factory<ConceptRepositoryImpl> {
  private final Provider<ConceptRemoteSource> conceptRemoteSourceProvider;

  public ConceptRepositoryImpl_Factory(
      Provider<ConceptRemoteSource> conceptRemoteSourceProvider) {
    this.conceptRemoteSourceProvider = conceptRemoteSourceProvider;
  }

  @Override
  public ConceptRepositoryImpl get() {
    return provideInstance(conceptRemoteSourceProvider);
  }

  public static ConceptRepositoryImpl provideInstance(
      Provider<ConceptRemoteSource> conceptRemoteSourceProvider) {
    return new ConceptRepositoryImpl(conceptRemoteSourceProvider.get());
  }

  public static ConceptRepositoryImpl_Factory create(
      Provider<ConceptRemoteSource> conceptRemoteSourceProvider) {
    return new ConceptRepositoryImpl_Factory(conceptRemoteSourceProvider);
  }

  public static ConceptRepositoryImpl newConceptRepositoryImpl(
      ConceptRemoteSource conceptRemoteSource) {
    return new ConceptRepositoryImpl(conceptRemoteSource);
  }
}
