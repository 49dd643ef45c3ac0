package androidx.databinding;

/**
 * Component interface that the data-binding processor generates; the app's layouts use no binding
 * adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
