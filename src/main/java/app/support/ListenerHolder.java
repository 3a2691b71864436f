/*
 * Holds one listener of an empty marker interface and rejects null when it is built.
 */
package app.support;

import com.google.android.gms.common.internal.Preconditions;

public final class ListenerHolder {
    public final ListenerHolder.Listener listener;

    public interface Listener {
    }

    public ListenerHolder(ListenerHolder.Listener listener) {
        Preconditions.checkNotNull(listener);
        this.listener = listener;
    }
}
