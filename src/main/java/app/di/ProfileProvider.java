package app.di;

import api.client.UserSessionRepository;
import app.result.StoreSource;
import bj.a_2;
import ni.d_2;

public final class ProfileProvider implements a_2 {
  /**
   * Returns the module's app repository as a StoreSource, backed by the session repository.
   */
  public static StoreSource provideProfile(final AppServiceModule module,
      final UserSessionRepository sessionManager) {
    return d_2.d(module.provideAppRepository(sessionManager));
  }
}
