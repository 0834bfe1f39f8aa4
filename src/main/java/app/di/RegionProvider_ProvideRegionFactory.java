/*
 * Needs only the module. get() and the static provideRegion both ask AppServiceModule for its
 * token provider and throw NullPointerException if it returns null.
 */
package app.di;

import app.profile.OloTokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegionProvider_ProvideRegionFactory implements Factory<OloTokenProvider> {
  private final AppServiceModule module;

  public RegionProvider_ProvideRegionFactory(AppServiceModule module) {
    this.module = module;
  }

  @Override
  public OloTokenProvider get() {
    return provideRegion(module);
  }

  public static RegionProvider_ProvideRegionFactory create(AppServiceModule module) {
    return new RegionProvider_ProvideRegionFactory(module);
  }

  /**
   * Returns the module's Olo token provider; AuthorizerProvider_ProvideAuthorizerFactory needs it to build user storage.
   */
  public static OloTokenProvider provideRegion(final AppServiceModule module) {
    // No inputs are resolved, so this call depends only on the module's own state.
    return Preconditions.checkNotNullFromProvides(module.provideOloTokenProvider());
  }
}
