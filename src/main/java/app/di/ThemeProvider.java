package app.di;

import app.place.PlaceRepository;
import bj.a_2;
import ni.d_2;

public final class ThemeProvider implements a_2 {
  /**
   * Returns the second repository module's place repository, which takes no inputs.
   */
  public static PlaceRepository provideTheme(final RepositoryModule2 repositoryModule2) {
    return d_2.d(repositoryModule2.provideRepository());
  }
}
