/*
 * Binds a ringtone list screen's views to three inputs: a count, a selection view model and a
 * download list view model. Each setter stores its value, sets one dirty bit and requests a
 * rebind. The two observed LiveData values set bits 0x1 and 0x2 through onFieldChange.
 * executeBindings then snapshots and clears the bits and tests masks 36, 41 and 50, so it updates
 * only the title text, the summary text or the two layout visibilities whose inputs changed. Bit
 * 0x20 from invalidateAll reaches all three.
 */
package app.databinding;

import downloadlist.ui.RingtoneListViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.BindingAdapters;

import app.download.Ringtone;

import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel;

/**
 * Binds the alternate download list with the same bit layout and masks as DownloadOrderBindingImpl.
 * The two must change together to stay in step.
 */
public final class DownloadListAltBinding extends DownloadListAltBindingBase {

    /**
     * Maps view resource ids to slots 5 through 21 of this binding's view array. It is static, so
     * the block below fills it once per class load.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The bits are 0x1 for the selection's ringtones LiveData, 0x2 for the view model's ringtones
     * LiveData, 0x4 for count, 0x8 for selection, 0x10 for view model and 0x20 for a full rebind.
     * This class reads and writes them only under the lock on this binding.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131231229, 5);
        sViewsWithIds.put(2131230937, 6);
        sViewsWithIds.put(2131231179, 7);
        sViewsWithIds.put(2131231181, 8);
        sViewsWithIds.put(2131231180, 9);
        sViewsWithIds.put(2131231070, 10);
        sViewsWithIds.put(2131231183, 11);
        sViewsWithIds.put(2131231161, 12);
        sViewsWithIds.put(2131231174, 13);
        sViewsWithIds.put(2131231167, 14);
        sViewsWithIds.put(2131231145, 15);
        sViewsWithIds.put(2131230868, 16);
        sViewsWithIds.put(2131230869, 17);
        sViewsWithIds.put(2131230870, 18);
        sViewsWithIds.put(2131231198, 19);
        sViewsWithIds.put(2131231079, 20);
        sViewsWithIds.put(2131231078, 21);
    }

    public DownloadListAltBinding(Object bindingComponent, View root, TextView titleText, ConstraintLayout contentLayout, ConstraintLayout emptyLayout, ConstraintLayout configuredLayout, ConstraintLayout notConfiguredLayout, Button actionButton, RecyclerView itemList, ImageView leftIcon, ImageView rightIcon, EditText searchInput, ConstraintLayout footerLayout, TextView countText, TextView emptyText, TextView summaryText, TextView hintText, CoordinatorLayout rootCoordinator) {
        super(bindingComponent, root, titleText, contentLayout, emptyLayout, configuredLayout, notConfiguredLayout, actionButton, itemList, leftIcon, rightIcon, searchInput, footerLayout, countText, emptyText, summaryText, hintText, rootCoordinator);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock keeps this read consistent with setters and LiveData callbacks that set bits
        // from other threads.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which masks 36, 41 and 50 all contain, so the next pass recomputes every
            // output. Assigning instead of OR-ing loses nothing because 0x20 alone reaches every
            // mask.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the selection's
        // ringtones LiveData and 1 is the view model's ringtones. Returning true tells the library
        // that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeSelectionCount(fieldId);
            case 1: {
                boolean changed = false;
                // Only fieldId 0, a change of the LiveData's own value, sets bit 0x2, which mask
                // 50 picks up to redo the visibilities.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    /**
     * Handles slot 0, the selection's ringtones LiveData. Bit 0x1 feeds mask 41, so only the
     * summary is recounted.
     */
    public final boolean onChangeSelectionCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setCount(Integer count) {
        // Bit 0x4 feeds mask 36, so only the title text is recomputed on the next pass.
        this.mCount = count;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Tells property observers of this binding that the property changed. requestRebind
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setSelection(RingtoneListViewModel selection) {
        // Bit 0x8 feeds mask 41, where slot 0 is re-registered onto the new selection's LiveData.
        this.mSelection = selection;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setViewModel(DownloadListViewModel viewModel) {
        // Bit 0x10 feeds mask 50, where slot 1 is moved onto the new view model's ringtones
        // LiveData.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives while views are being
            // updated then sets a fresh bit for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Integer count = this.mCount;
        RingtoneListViewModel selection = this.mSelection;
        DownloadListViewModel viewModel = this.mViewModel;

        // count + " songs"
        String countTextValue = (dirtyFlags & 36) != 0 ? count + "\u66f2" : null;
        String summaryTextValue = null;
        // Mask 41 is 0x1 | 0x8 | 0x20. Registering slot 0 on each pass moves the observer to the
        // current selection's LiveData. With a null selection it registers null, and the size
        // below falls back to 0.
        if ((dirtyFlags & 41) != 0) {
            LiveData selectionRingtones = null;
            if (selection != null) {
                selectionRingtones = selection.getRingtonesState();
            }
            updateLiveDataRegistration(0, selectionRingtones);

            List tmpRingtones = (selectionRingtones != null) ? (List) selectionRingtones.getValue() : null;
            // A null LiveData and a null value both count as 0. For example, a list of 3 gives a
            // summary of 3 followed by the suffix.
            int selectionCountGetSize = (tmpRingtones != null) ? tmpRingtones.size() : 0;
            // size + " songs selected"
            summaryTextValue = selectionCountGetSize + "\u66f2\u3092\u9078\u629e";
        }
        int emptyLayoutVisibility = 0;
        int notConfiguredVisibility = 0;
        // Mask 50 is 0x2 | 0x10 | 0x20.
        if ((dirtyFlags & 50) != 0) {
            LiveData<List<Ringtone>> viewModelRingtones = null;
            if (viewModel != null) {
                viewModelRingtones = viewModel.getRingtones();
            }
            updateLiveDataRegistration(1, viewModelRingtones);

            List<Ringtone> viewModelHasItemsGetValue = (viewModelRingtones != null) ? viewModelRingtones.getValue() : null;
            // For example, a list of 2 gives true, so emptyLayout becomes VISIBLE (0) and
            // notConfiguredLayout becomes GONE (8). A null or empty list gives the reverse.
            boolean viewModelHasItems = ((viewModelHasItemsGetValue != null) ? viewModelHasItemsGetValue.size() : 0) > 0;
            if ((dirtyFlags & 50) != 0) {
                dirtyFlags |= viewModelHasItems ? 640L : 320L;
            }
            emptyLayoutVisibility = viewModelHasItems ? 0 : 8;
            notConfiguredVisibility = viewModelHasItems ? 8 : 0;
        }
        if ((dirtyFlags & 36) != 0) {
            // Each view is written only when its own mask matched. This is why the text values
            // stay null on passes where their branch did not run.
            BindingAdapters.setText(this.titleText, countTextValue);
        }
        if ((dirtyFlags & 50) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
            this.notConfiguredLayout.setVisibility(notConfiguredVisibility);
        }
        if ((dirtyFlags & 41) != 0) {
            BindingAdapters.setText(this.summaryText, summaryTextValue);
        }
    }
}
