/*
 * Data binding for the web screen that holds the web view and a coordinator layout used as the
 * snackbar anchor, with no variables to bind. Its only state is a dirty-flag word under the
 * binding's lock. The word starts as all ones, invalidateAll sets it to 1 and executeBindings
 * clears it without touching any view.
 */
package webbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.lorvevel.ringtone.google.web.R;
import jp.lorvevel.ringtone.google.webview.internal.MFWebview;

/**
 * Binding for fragment_web: the web view and the snackbar anchor, found by id; no variables.
 */
public class FragmentWebBinding extends ViewDataBinding {
    /** Ids of the views mapped into slots 1 (webview) and 2 (snackbarAnchor). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webview, 1);
        sViewsWithIds.put(R.id.snackbarAnchor, 2);
    }

    public final CoordinatorLayout snackbarAnchor;
    public final MFWebview webview;
    /**
     * All bits are set at construction, so hasPendingBindings is true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentWebBinding(DataBindingComponent component, View root, CoordinatorLayout snackbarAnchor, MFWebview webview) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(component, root, 0);
        this.snackbarAnchor = snackbarAnchor;
        this.webview = webview;
    }

    public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout resource selects this binding class; with attachToParent true the root is
        // also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_web, parent, attachToParent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the scheduled executeBindings
            // resets the word to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all this binding does when it runs.
            mDirtyFlags = 0L;
        }
    }
}
