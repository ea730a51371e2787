package androidx.databinding;

/**
 * The app's data-binding component. No layout uses binding adapters that take a component, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
