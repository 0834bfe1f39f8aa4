package app.di;

import api.client.UserSessionRepository;
import app.result.StoreSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileProvider implements Factory {
  /**
   * Returns the module's app repository as a StoreSource, backed by the session repository.
   */
  public static StoreSource provideProfile(final AppServiceModule module,
      final UserSessionRepository sessionManager) {
    return Preconditions.checkNotNullFromProvides(module.provideAppRepository(sessionManager));
  }
}
