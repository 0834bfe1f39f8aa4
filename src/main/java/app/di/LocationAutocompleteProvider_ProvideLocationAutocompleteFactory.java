/*
 * Supplies a GeocoderProvider from RepositoryModule2.provideRepository, which takes no inputs.
 * get() calls the static provideLocationAutocomplete with the stored module, and a null repository
 * raises a NullPointerException.
 */
package app.di;

import app.place.GeocoderProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationAutocompleteProvider_ProvideLocationAutocompleteFactory implements Factory<GeocoderProvider> {
  private final RepositoryModule2 repositoryModule2;

  public LocationAutocompleteProvider_ProvideLocationAutocompleteFactory(RepositoryModule2 repositoryModule2) {
    this.repositoryModule2 = repositoryModule2;
  }

  @Override
  public GeocoderProvider get() {
    // The module reference is the factory's only state, and no provider is resolved.
    return provideLocationAutocomplete(repositoryModule2);
  }

  public static LocationAutocompleteProvider_ProvideLocationAutocompleteFactory create(RepositoryModule2 repositoryModule2) {
    return new LocationAutocompleteProvider_ProvideLocationAutocompleteFactory(repositoryModule2);
  }

  /**
   * Returns the second repository module's place repository, which takes no inputs.
   */
  public static GeocoderProvider provideLocationAutocomplete(final RepositoryModule2 repositoryModule2) {
    return Preconditions.checkNotNullFromProvides(repositoryModule2.provideRepository());
  }
}
