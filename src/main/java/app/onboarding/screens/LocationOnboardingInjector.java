package app.onboarding.screens;

import app.util.PermissionObserver;

/**
 * Stores the shared PermissionObserver in the fragment's permissionsRepository field.
 */
public final class LocationOnboardingInjector {
  public static void injectDependency(LocationOnboardingFragment instance,
      PermissionObserver dependency) {
    instance.permissionsRepository = dependency;
  }
}
