package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler writes this interface into the app; the
 * app's layouts use no binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
