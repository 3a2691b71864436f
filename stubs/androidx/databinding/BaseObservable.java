// Stand-in for the data binding runtime (androidx.databinding), which the registry does not serve.
package androidx.databinding;

/** Observable fields: this app's bindings only announce changes, and nothing listens. */
public class BaseObservable {
    /**
     * Empty in this stub; androidx calls the registered property-changed callbacks.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void notifyChange() {
    }
}
