// Stand-in for the data binding runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

/** Carries binding adapters to the bindings; this app defines none. */
public interface DataBindingComponent {
}
