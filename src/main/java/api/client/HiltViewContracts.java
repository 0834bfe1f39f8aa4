package api.client;

/**
 * Declares no members of its own. It only combines the listed interfaces into one type.
 */
public abstract class HiltViewContracts implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {

}
