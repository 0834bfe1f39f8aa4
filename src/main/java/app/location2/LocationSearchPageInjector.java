package app.location2;

import app.util.PermissionObserver;

/**
 * Stores the shared PermissionObserver in the fragment's permissionsRepository field.
 */
public final class LocationSearchPageInjector {
  public static void injectDependency(LocationSearchPageFragment instance,
      PermissionObserver dependency) {
    instance.permissionsRepository = dependency;
  }
}
