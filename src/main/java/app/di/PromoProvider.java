package app.di;

import app.result.StoreSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.UserRepository;

public final class PromoProvider implements Factory {
  /**
   * Returns the user repository built on a store source, such as the one ProfileProvider supplies.
   */
  public static UserRepository providePromo(final AppServiceModule module, final StoreSource source
  ) {
    return Preconditions.checkNotNullFromProvides(module.provideUserRepository(source));
  }
}
