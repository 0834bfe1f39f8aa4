package app.di;

import app.place.PlaceRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeProvider implements Factory {
  /**
   * Returns the second repository module's place repository, which takes no inputs.
   */
  public static PlaceRepository provideTheme(final RepositoryModule2 repositoryModule2) {
    return Preconditions.checkNotNullFromProvides(repositoryModule2.provideRepository());
  }
}
