/*
 * Binds the drawer screen: it shows or hides the content area from coreViewModel's
 * isProgressVisible, toggles two drawer menu items from webViewModel's loading state, and hands
 * both view models to the included bottom-navigation binding. Setters and observer callbacks only
 * OR bits into dirtyFlags under the lock, and executeBindings consumes them. Each pass ends by
 * flushing contentBinding. Pending-state checks, invalidation and the lifecycle owner all reach
 * that child too, so both bindings update together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;

import jp.lorvevel.ringtone.google.R;
import jp.lorvevel.ringtone.google.tetsujin.BR;
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel;
import jp.lorvevel.ringtone.google.web.WebViewModel;

public final class DrawerBindingImpl extends AbstractDrawerBinding {
    /**
     * Sized for six binding views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 1 for isProgressVisible, 2 for the included contentBinding, 4 for web loading,
     * 8 when coreViewModel is replaced, 16 when webViewModel is replaced, and 32 for everything.
     */
    public long dirtyFlags;

    static {
        // Registers the app_bar_main layout as an include under view index 1, taking binding index
        // 4.
        sIncludes.setIncludes(1, new String[]{"app_bar_main"}, new int[]{4}, new int[]{R.layout.app_bar_main});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps contentLayout's view id to binding index 5.
        sparseIntArray.put(R.id.contentLayout, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        int contentVisibility;
        boolean loading = false;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock lets changes that arrive mid-pass queue their bits for the
            // next pass.
            this.dirtyFlags = 0L;
        }
        CoreViewModel coreViewModel = this.coreViewModel;
        WebViewModel webViewModel = this.webViewModel;
        // 41 = 32|8|1. contentLayout is visible only while isProgressVisible is true.
        if ((flags & 41) != 0) {
            LiveData liveData;
            if (coreViewModel != null) {
                liveData = coreViewModel.isProgressVisible();
            } else {
                liveData = null;
            }
            // Slot 0 now observes the current isProgressVisible LiveData, and its callback sets
            // bit 1.
            updateLiveDataRegistration(0, liveData);
            // A missing view model or a null value reads as false, which leaves contentLayout GONE
            // (8).
            boolean contentShown = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            if ((flags & 41) != 0) {
                if (contentShown) {
                    flags |= 128;
                } else {
                    flags |= 64;
                }
            }
            if (contentShown) {
                contentVisibility = 0;
            } else {
                contentVisibility = 8;
            }
        } else {
            contentVisibility = 0;
        }
        // 52 is 32|16|4: a full rebind, a new webViewModel, or a loading change through slot 2.
        if ((flags & 52) != 0) {
            LiveData liveData;
            if (webViewModel != null) {
                liveData = webViewModel.getLoading();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(2, liveData);
            // loading starts false, so with a null webViewModel the first item below is shown and
            // the second hidden.
            loading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        }
        if ((40 & flags) != 0) {
            // 40 is 32|8, so the child gets the view model only on a full rebind or when it was
            // replaced, not when isProgressVisible alone changes.
            this.contentBinding.setCoreViewModel(coreViewModel);
        }
        if ((48 & flags) != 0) {
            // 48 is 32|16, the same rule applied to webViewModel.
            this.contentBinding.setWebViewModel(webViewModel);
        }
        if ((52 & flags) != 0) {
            // Show one of the two drawer items depending on the loading state.
            NavigationView navigationView = this.navigationView;
            // findItem returns null for an id absent from the drawer menu, so both resource ids
            // must be present in it.
            navigationView.getMenu().findItem(2131231055).setVisible(!loading);
            navigationView.getMenu().findItem(2131231054).setVisible(loading);
        }
        if ((41 & flags) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        // Flushes the child in this same pass, so view models just passed down reach its views
        // before this method returns.
        this.contentBinding.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if either this binding or the included one has dirty bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 32 satisfies every mask in executeBindings, and the child is invalidated as well, so
            // both rebind in full on the next pass.
            this.dirtyFlags = 32L;
        }
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 maps to bit 1 (isProgressVisible), slot 1 to bit 2 (the included binding), slot 2
        // to bit 4 (web loading); any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData webLoadingData = (LiveData) obj;
                boolean changed = fieldId == 0;
                if (changed) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                }
                return changed;
            }
            AbstractBottomNavBinding includedBinding = (AbstractBottomNavBinding) obj;
            return updateRegistrationBit1(fieldId);
        }
        MutableLiveData reviewPendingData = (MutableLiveData) obj;
        return updateRegistrationBit0(fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner as this one.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // app.databinding2.AbstractDrawerBinding
    public final void setCoreViewModel(CoreViewModel coreViewModel) {
        this.coreViewModel = coreViewModel;
        synchronized (this) {
            // Bit 8 both re-reads isProgressVisible and passes coreViewModel down to contentBinding.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.coreViewModel);
        requestRebind();
    }

    @Override // app.databinding2.AbstractDrawerBinding
    public final void setWebViewModel(WebViewModel webViewModel) {
        this.webViewModel = webViewModel;
        synchronized (this) {
            // Bit 16 is in masks 52 and 48, so the drawer items are refreshed and the new model is
            // passed to contentBinding.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.webViewModel);
        requestRebind();
    }

    /**
     * As in the included binding, only a fieldId 0 change marks a bit and returns true.
     */
    public final boolean updateRegistrationBit0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean updateRegistrationBit1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * dirtyFlags starts at 0, so nothing is bound until invalidateAll, a setter or an observer
     * callback sets bits.
     */
    public DrawerBindingImpl(Object bindingComponent, View view, AbstractBottomNavBinding contentBinding, DrawerLayout drawerLayout, NavigationView navigationView, ConstraintLayout contentLayout) {
        super(bindingComponent, view, contentBinding, drawerLayout, navigationView, contentLayout);
    }
}
