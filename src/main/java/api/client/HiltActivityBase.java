package api.client;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import delegates.HiltDelegateHelper;
import components.ComponentHolder;

/**
 * Declares no members; implementers supply every method these interfaces leave abstract.
 */
public abstract class HiltActivityBase implements ApplicationInjector, HiltDelegateHelper.Callback, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ComponentHolder { }
