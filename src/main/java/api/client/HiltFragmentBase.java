/*
 * Abstract type joining Hilt's ViewModelComponent with the ViewModel factories entry point; a
 * subclass supplies every method.
 */
package api.client;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltFragmentBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
