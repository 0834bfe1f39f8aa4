package app.di;

import app.result.StoreSource;
import bj.a_2;
import ni.d_2;
import repository.UserRepository;

public final class PromoProvider implements a_2 {
  /**
   * Returns the user repository built on a store source, such as the one ProfileProvider supplies.
   */
  public static UserRepository providePromo(final AppServiceModule module, final StoreSource source
  ) {
    return d_2.d(module.provideUserRepository(source));
  }
}
