package androidx.databinding;

/**
 * The data-binding compiler's per-app component interface, normally generated into the app's build
 * (no library holds it). Written by hand because no data-binding compiler runs here: the app's
 * layouts declare no instance binding adapters, so it has no getters, as the generated one would
 * have none.
 */
public interface DataBindingComponent {
}
