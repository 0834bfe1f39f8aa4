package api.client;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import delegates.HiltDelegateHelper;
import components.ComponentHolder;

/**
 * Declares no members; implementers supply every method these interfaces leave abstract.
 */
public abstract class HiltActivityBase implements ApplicationInjector, HiltDelegateHelper.Callback, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, ComponentHolder { }
