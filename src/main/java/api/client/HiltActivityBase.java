package api.client;

import dagger.hilt.android.internal.managers.b_2;
import delegates.HiltDelegateHelper;
import components.ComponentHolder;

/**
 * Declares no members; implementers supply every method these interfaces leave abstract.
 */
public abstract class HiltActivityBase implements ApplicationInjector, HiltDelegateHelper.Callback, b_2.b_3, ComponentHolder { }
