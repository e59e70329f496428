/*
 * Supplies a ConceptRepository built by RepositoryModule.providesConceptRepository from one
 * ConceptRemoteSource. get() forwards to provideInstance, which resolves that single provider and
 * passes the result to proxyProvidesConceptRepository for a null check. Each get() calls the
 * module method again, because this factory stores no result.
 */
package com.midenix.driver_android.drivernew.di;

import com.midenix.driver_android.drivernew.data.concept.ConceptRepository;
import com.midenix.driver_android.drivernew.network.remote.concept.ConceptRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesConceptRepositoryFactory implements Factory<ConceptRepository> {
  private final RepositoryModule module;

  private final Provider<ConceptRemoteSource> conceptRemoteSourceProvider;

  public RepositoryModule_ProvidesConceptRepositoryFactory(RepositoryModule module,
      Provider<ConceptRemoteSource> conceptRemoteSourceProvider) {
    this.module = module;
    this.conceptRemoteSourceProvider = conceptRemoteSourceProvider;
  }

  @Override
  public ConceptRepository get() {
    return provideInstance(module, conceptRemoteSourceProvider);
  }

  public static ConceptRepository provideInstance(RepositoryModule module,
      Provider<ConceptRemoteSource> conceptRemoteSourceProvider) {
    // The provider is resolved on each call, so whatever the provider returns for that call is the
    // source used.
    return proxyProvidesConceptRepository(module, conceptRemoteSourceProvider.get());
  }

  public static RepositoryModule_ProvidesConceptRepositoryFactory create(RepositoryModule module,
      Provider<ConceptRemoteSource> conceptRemoteSourceProvider) {
    return new RepositoryModule_ProvidesConceptRepositoryFactory(module, conceptRemoteSourceProvider);
  }

  public static ConceptRepository proxyProvidesConceptRepository(RepositoryModule instance,
      ConceptRemoteSource conceptRemoteSource) {
    // A null from the module method is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesConceptRepository(conceptRemoteSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
