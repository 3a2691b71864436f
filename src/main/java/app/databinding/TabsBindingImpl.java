/*
 * Implements a binding with nothing to bind. executeBindings only clears dirtyFlags, invalidateAll
 * sets one bit and requests a rebind, and onFieldChange rejects every change. The flag therefore
 * only records whether a binding pass is pending, which hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabsBindingImpl extends TabsBinding
{
    /**
     * Static table filled at class load, mapping three integer keys to view indices 1 through 3.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long dirtyFlags;

    static {
        (VIEW_INDEX_MAP = new SparseIntArray()).put(2131231252, 1);
        TabsBindingImpl.VIEW_INDEX_MAP.put(2131231230, 2);
        TabsBindingImpl.VIEW_INDEX_MAP.put(2131231291, 3);
    }

    public TabsBindingImpl(final Object bindingComponent, final View view, final TabLayout tabLayout, final ViewPager2 viewPager) {
        super(bindingComponent, view, tabLayout, viewPager);
    }

    @Override
    public final void executeBindings() {
        // No view is written. Clearing the bits under the lock is what makes hasPendingBindings
        // return false after the pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports pending work from this point until executeBindings clears the flags.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable slots were registered, so there is never a field change to accept.
        return false;
    }
}
