/*
 * Keeps the bottom navigation bar, toolbar and content area in step with LiveData from two view
 * models. Setters and LiveData change callbacks only OR bits into dirtyFlags under the instance
 * lock and then request a rebind. executeBindings later takes and clears those bits, re-reads only
 * the LiveData whose bits are set, re-registers observers on them and pushes the results into the
 * views. Visibility, menu items and the selected destination are each updated only when a bit that
 * affects them is set, and 64 forces all of them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import bindingadapter.BottomNavigationBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.lorvevel.ringtone.google.R;
import jp.lorvevel.ringtone.google.tetsujin.BR;
import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel;
import jp.lorvevel.ringtone.google.corecomponent.NavDestination;
import jp.lorvevel.ringtone.google.web.WebViewModel;

public final class BottomNavBindingImpl extends AbstractBottomNavBinding {
    /**
     * Maps three layout view ids to binding view indices 4, 5 and 6.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Dirty bits are 1 for isLoading, 2 for web loading, 4 for isBarVisible, 8 for destination,
     * 16 when coreViewModel is replaced, 32 when webViewModel is replaced, and 64 for everything.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.inputLayout, 4);
        sparseIntArray.put(R.id.inputText, 5);
        sparseIntArray.put(R.id.navButton, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        int bottomVisibility;
        NavDestination navDestination;
        boolean loading;
        int contentVisibility;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change arriving while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CoreViewModel coreViewModel = this.coreViewModel;
        WebViewModel webViewModel = this.webViewModel;
        // 93 is 64|16|8|4|1, so this covers any coreViewModel-driven bit; otherwise the locals
        // fall back to defaults that are never applied, because each view update below checks its
        // own mask.
        if ((flags & 93) != 0) {
            // 81 is 64|16|1: a full rebind, a new coreViewModel, or an isLoading change.
            if ((flags & 81) != 0) {
                LiveData liveData;
                if (coreViewModel != null) {
                    liveData = coreViewModel.isLoading();
                } else {
                    liveData = null;
                }
                // Moves observer slot 0 onto the current isLoading LiveData, so value changes from
                // a newly set coreViewModel reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null Boolean into false, so with no coreViewModel or no value
                // yet contentLayout ends up hidden.
                boolean contentShown = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if ((flags & 81) != 0) {
                    if (contentShown) {
                        flags |= 256;
                    } else {
                        flags |= 128;
                    }
                }
                // Visibility 0 is View.VISIBLE and 8 is View.GONE; for example an isLoading value
                // of true gives 0 and contentLayout is shown.
                if (contentShown) {
                    contentVisibility = 0;
                } else {
                    contentVisibility = 8;
                }
            } else {
                contentVisibility = 0;
            }
            // 84 is 64|16|4: a full rebind, a new coreViewModel, or an isBarVisible change.
            if ((flags & 84) != 0) {
                LiveData liveData;
                if (coreViewModel != null) {
                    liveData = coreViewModel.isBarVisible();
                } else {
                    liveData = null;
                }
                // Observer slot 2 tracks isBarVisible, and its change callback sets bit 4.
                updateLiveDataRegistration(2, liveData);
                boolean bottomShown = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if ((flags & 84) != 0) {
                    if (bottomShown) {
                        flags |= 1024;
                    } else {
                        flags |= 512;
                    }
                }
                // bottomNavigation and toolbar share one visibility, which is shown only while
                // isBarVisible is true.
                if (bottomShown) {
                    bottomVisibility = 0;
                } else {
                    bottomVisibility = 8;
                }
            } else {
                bottomVisibility = 0;
            }
            // 88 is 64|16|8; the destination LiveData is observed in slot 3, whose callback sets
            // bit 8.
            if ((flags & 88) != 0) {
                LiveData liveData;
                if (coreViewModel != null) {
                    liveData = coreViewModel.getDestination();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                // Null when there is no coreViewModel or no destination yet, and that null is
                // still written to selectedItem below.
                navDestination = liveData != null ? (NavDestination) liveData.getValue() : null;
            } else {
                navDestination = null;
            }
        } else {
            navDestination = null;
            contentVisibility = 0;
            bottomVisibility = 0;
        }
        // 98 is 64|32|2: a full rebind, a new webViewModel, or a web loading change; this part
        // never depends on coreViewModel.
        if ((flags & 98) != 0) {
            LiveData liveData;
            if (webViewModel != null) {
                liveData = webViewModel.getLoading();
            } else {
                liveData = null;
            }
            updateLiveDataRegistration(1, liveData);
            // A null webViewModel or a null value counts as not loading.
            loading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            loading = false;
        }
        if ((flags & 84) != 0) {
            this.bottomNavigation.setVisibility(bottomVisibility);
            this.toolbar.setVisibility(bottomVisibility);
        }
        if ((flags & 98) != 0) {
            // Show one of the two menu items depending on the loading state.
            BottomNavigationView bottomNavigation = this.bottomNavigation;
            // findItem returns null for an id missing from the menu, so both resource ids must
            // exist in the bottom navigation menu before this runs.
            bottomNavigation.getMenu().findItem(2131230819).setVisible(loading);
            bottomNavigation.getMenu().findItem(2131230822).setVisible(!loading);
            // Runs after both items are toggled, so it sees the final state of the menu.
            BottomNavigationBindings.update(bottomNavigation);
        }
        if ((88 & flags) != 0) {
            BottomNavigationView bottomNavigation = this.bottomNavigation;
            // selectedItem is a static field, so it is shared by all instances, and it is assigned
            // before the update call for this bar.
            BottomNavigationBindings.selectedItem = navDestination;
            BottomNavigationBindings.update(bottomNavigation);
        }
        if ((flags & 81) != 0) {
            // Guarded by the same 81 mask as the isLoading read, so contentVisibility is only
            // applied when it was actually computed.
            this.contentLayout.setVisibility(contentVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, since it holds no child bindings.
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 64 alone satisfies every mask in executeBindings, so assigning it instead of OR-ing
            // loses nothing from narrower pending bits.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Maps each observer slot to its dirty bit: slot 0 to 1 (isLoading), 1 to 2 (web loading),
        // 2 to 4 (isBarVisible), 3 to 8 (destination); any other slot reports no change.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    LiveData destinationData = (LiveData) obj;
                    // fieldId 0 is the whole-value change reported for a LiveData; any other id is
                    // ignored and returns false.
                    if (fieldId == 0) {
                        changed = true;
                    }
                    if (changed) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                    }
                    return changed;
                }
                MutableLiveData backEnabledData = (MutableLiveData) obj;
                // Slot 2 is registered with isBarVisible in executeBindings, so a change here
                // marks bit 4.
                return updateRegistrationBit2(fieldId);
            }
            LiveData webLoadingData = (LiveData) obj;
            return updateRegistrationBit1(fieldId);
        }
        MutableLiveData loadingData = (MutableLiveData) obj;
        return updateRegistrationBit0(fieldId);
    }

    @Override // app.databinding2.AbstractBottomNavBinding
    public final void setCoreViewModel(CoreViewModel coreViewModel) {
        this.coreViewModel = coreViewModel;
        synchronized (this) {
            // Bit 16 is in the 81, 84 and 88 masks, so all three coreViewModel LiveData are
            // re-read and re-observed on the next pass.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.coreViewModel);
        requestRebind();
    }

    @Override // app.databinding2.AbstractBottomNavBinding
    public final void setWebViewModel(WebViewModel webViewModel) {
        this.webViewModel = webViewModel;
        synchronized (this) {
            // Bit 32 appears only in mask 98, so a new webViewModel refreshes just the two menu
            // items.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.webViewModel);
        requestRebind();
    }

    /**
     * Shared pattern for slots 0 to 2: only a fieldId 0 change marks the slot's bit and returns
     * true.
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

    public final boolean updateRegistrationBit2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * dirtyFlags starts at 0, so executeBindings does nothing until invalidateAll, a setter or an
     * observer callback sets bits.
     */
    public BottomNavBindingImpl(Object bindingComponent, View view, BottomNavigationView bottomNavigation, LinearLayout contentLayout, ImageButton navButton, EditText inputText, Toolbar toolbar) {
        super(bindingComponent, view, bottomNavigation, contentLayout, navButton, inputText, toolbar);
    }
}
