/*
 * Supplies a String taken from AppConfigResources.getDrabeLioHost for an Android Context. get()
 * resolves the context from its provider and hands it to the static provideDeviceId. A null host
 * becomes a NullPointerException, so consumers of this String binding never receive null from this
 * factory.
 */
package app.di;

import javax.inject.Provider;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIdProvider_ProvideDeviceIdFactory implements Factory<String> {
  /**
   * Source of the host value; it is held directly rather than through a Provider.
   */
  private final AppConfigResources appConfigResources;
  private final Provider<Context> contextProvider;

  public DeviceIdProvider_ProvideDeviceIdFactory(AppConfigResources appConfigResources, Provider<Context> contextProvider) {
    this.appConfigResources = appConfigResources;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Nothing is cached, so each call reads the value from the resources again.
    return provideDeviceId(appConfigResources, contextProvider.get());
  }

  public static DeviceIdProvider_ProvideDeviceIdFactory create(AppConfigResources appConfigResources, Provider<Context> contextProvider) {
    return new DeviceIdProvider_ProvideDeviceIdFactory(appConfigResources, contextProvider);
  }

  /**
   * Returns the DrabeLio host string read from app config resources for this context.
   */
  public static String provideDeviceId(final AppConfigResources appConfigResources,
      final Context context) {
    return Preconditions.checkNotNullFromProvides(appConfigResources.getDrabeLioHost(context));
  }
}
