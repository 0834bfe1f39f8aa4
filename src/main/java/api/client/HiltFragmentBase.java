package api.client;

import entrypoints.FragmentCallbacks;
import viewmodels.ViewModelHost;
import components.ComponentHolder;

/**
 * Declares no members; implementers supply every abstract method of these interfaces.
 */
public abstract class HiltFragmentBase implements FragmentCallbacks, ViewModelHost.Owner, ComponentHolder {
}
