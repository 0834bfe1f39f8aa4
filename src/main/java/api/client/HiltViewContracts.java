/*
 * Combines Hilt's activity-retained component, activity component builder entry point and retained
 * lifecycle entry point interfaces into one abstract type with no members.
 */
package api.client;

public abstract class HiltViewContracts implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
