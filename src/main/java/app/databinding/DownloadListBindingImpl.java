/*
 * Turns three bound variables and two observed LiveData values into view state through a bit set
 * of pending changes. The bits are 0x1 for the selection LiveData, 0x2 for the ringtones LiveData,
 * 0x4 for count, 0x8 for selection, 0x10 for viewModel and 0x20 for a full rebind. Setters and
 * onFieldChange OR these bits in and request a rebind. executeBindings takes and clears the bits
 * under the lock and recomputes only the expressions whose mask hits a set bit. It also
 * re-registers the LiveData in slots 0 and 1 whenever the owning variable changes, so observation
 * follows the current objects.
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

import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel;

import app.download.Ringtone;

import adapters.BindingAdapters;

public final class DownloadListBindingImpl extends DownloadListBinding
{
    /**
     * Static table filled once at class load, mapping integer keys to view indices 5 through 21.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;
    /**
     * Pending-change bits. Every read and write of this field inside this class happens under
     * synchronized(this).
     */
    public long dirtyFlags;

    static {
        (VIEW_INDEX_MAP = new SparseIntArray()).put(2131231229, 5);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131230937, 6);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231179, 7);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231181, 8);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231180, 9);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231070, 10);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231183, 11);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231161, 12);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231174, 13);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231167, 14);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231145, 15);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131230868, 16);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131230869, 17);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131230870, 18);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231198, 19);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231079, 20);
        DownloadListBindingImpl.VIEW_INDEX_MAP.put(2131231078, 21);
    }

    /**
     * Leaves dirtyFlags at its default 0, so nothing is pending until a setter or invalidateAll
     * runs.
     */
    public DownloadListBindingImpl(final Object bindingComponent, final View view, final TextView listCountText, final ConstraintLayout listDeleteBar, final ConstraintLayout listLayout, final ConstraintLayout listBrowseBar, final ConstraintLayout emptyLayout, final Button listStoreButton, final RecyclerView listRingtones, final ImageView listSearchOpen, final ImageView listSearchClose, final EditText listSearchText, final ConstraintLayout listSelectBar, final TextView listSelectAll, final TextView listSelectDone, final TextView listSelectedCount, final TextView listSelectHint, final CoordinatorLayout snackbar) {
        super(bindingComponent, view, listCountText, listDeleteBar, listLayout, listBrowseBar, emptyLayout, listStoreButton, listRingtones, listSearchOpen, listSearchClose, listSearchText, listSelectBar, listSelectAll, listSelectDone, listSelectedCount, listSelectHint, snackbar);
    }

    @Override
    public final void executeBindings() {
        // A local copy is taken so the rest of the pass works on one stable snapshot. A setter
        // that runs meanwhile raises its bit again for the following pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are read after the flags are taken. A setter that stores a value later
        // also raises its own bit, so that value is bound on the next pass.
        final Integer count = super.count;
        final RingtoneListViewModel selection = super.selection;
        final DownloadListViewModel viewModel = super.viewModel;
        // 0x24 combines the count bit 0x4 with the full-rebind bit 0x20. Example: after
        // setCount(12) the flags are 0x4, 0x4 & 0x24 is non-zero, and the text becomes "12"
        // followed by the fixed suffix.
        final long countFlags = dirtyFlags & 0x24L;
        String titleTextValue = null;
        if (countFlags != 0L) {
            final StringBuilder sb = new StringBuilder();
            sb.append(count);
            sb.append("組");
            titleTextValue = sb.toString();
        }
        String statusTextValue = null;
        // 0x29 combines the selection variable bit 0x8, the selection LiveData bit 0x1 and the
        // full-rebind bit 0x20.
        if ((dirtyFlags & 0x29L) != 0x0L) {
            LiveData ringtonesState;
            if (selection != null) {
                ringtonesState = selection.getRingtonesState();
            }
            else {
                ringtonesState = null;
            }
            // Moves the slot 0 observer to the current LiveData, or drops it when null. Later
            // changes to that LiveData then arrive in onFieldChange with localFieldId 0.
            this.updateLiveDataRegistration(0, ringtonesState);
            List selectedRingtones;
            if (ringtonesState != null) {
                selectedRingtones = (List)ringtonesState.getValue();
            }
            else {
                selectedRingtones = null;
            }
            final StringBuilder sb2 = new StringBuilder();
            int size;
            if (selectedRingtones != null) {
                size = selectedRingtones.size();
            }
            else {
                // A missing selection or an unset value counts as zero items. Example: a selected
                // list of 2 gives "2" plus the suffix, and no selection gives "0" plus the suffix.
                size = 0;
            }
            sb2.append(size);
            sb2.append("曲を選択");
            statusTextValue = sb2.toString();
        }
        // 0x32 combines the viewModel bit 0x10, the ringtones LiveData bit 0x2 and the full-rebind
        // bit 0x20.
        final long viewModelFlags = dirtyFlags & 0x32L;
        int listLayoutVisibility;
        int emptyLayoutVisibility;
        if (viewModelFlags != 0L) {
            LiveData<List<Ringtone>> ringtones;
            if (viewModel != null) {
                ringtones = viewModel.getRingtones();
            }
            else {
                ringtones = null;
            }
            // Slot 1 follows the view model's ringtones LiveData, so a new list value raises 0x2
            // through onFieldChange.
            this.updateLiveDataRegistration(1, ringtones);
            List<Ringtone> ringtoneList;
            if (ringtones != null) {
                ringtoneList = ringtones.getValue();
            }
            else {
                ringtoneList = null;
            }
            int ringtoneCount;
            if (ringtoneList != null) {
                ringtoneCount = ringtoneList.size();
            }
            else {
                ringtoneCount = 0;
            }
            // Example: a list of 3 gives true, so the list layout ends up visible (0) and the
            // empty layout gone (8). A null or empty list gives the reverse.
            final boolean hasRingtones = ringtoneCount > 0;
            long visibilityFlags;
            if (viewModelFlags != 0L) {
                if (hasRingtones) {
                    visibilityFlags = 640L;
                }
                else {
                    visibilityFlags = 320L;
                }
                dirtyFlags |= visibilityFlags;
            }
            // The list header shows only when there are items, the content layout only when there are none
            int visibility;
            if (hasRingtones) {
                listLayoutVisibility = 8;
                visibility = 0;
            }
            else {
                listLayoutVisibility = 0;
                visibility = 8;
            }
            // Through this swap, listLayoutVisibility ends up as the list's visibility (0 = VISIBLE) and emptyLayoutVisibility
            // as the empty layout's (8 = GONE), or the reverse when empty.
            emptyLayoutVisibility = listLayoutVisibility;
            listLayoutVisibility = visibility;
        }
        else {
            // These zeros are never applied: the setVisibility calls below are guarded by the same
            // 0x32 mask that skipped this branch.
            emptyLayoutVisibility = (listLayoutVisibility = 0);
        }
        // Each view is written only when its own mask hit. A setCount call alone therefore leaves
        // the visibility and the selected-count text untouched.
        if ((dirtyFlags & 0x24L) != 0x0L) {
            BindingAdapters.setText(super.listCountText, titleTextValue);
        }
        if ((dirtyFlags & 0x32L) != 0x0L) {
            super.listLayout.setVisibility(listLayoutVisibility);
            super.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0x0L) {
            BindingAdapters.setText(super.listSelectedCount, statusTextValue);
        }
    }

    /**
     * Stays true from any setter, LiveData change or invalidateAll until the next executeBindings
     * clears the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the bit included in all three masks, so the next executeBindings rebinds every
            // expression.
            this.dirtyFlags = 32L;
        }
        // requestRebind schedules a binding pass rather than running executeBindings immediately.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the observable slot. Slot 1 sets 0x2 and slot 0 is passed to onChangeSelectionCount.
        switch (localFieldId) {
            default: {
                return false;
            }
            // Slot 1 accepts only fieldId 0. Any other id returns false and leaves the flags
            // unchanged.
            case 1: {
                final LiveData liveData = (LiveData)object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            // Slot 0 is handled by onChangeSelectionCount, which raises 0x1 under the same fieldId
            // 0 rule.
            case 0: {
                final LiveData liveData = (LiveData)object;
                return this.onChangeSelectionCount(fieldId);
            }
        }
    }

    /**
     * 0x10 falls only inside the 0x32 mask. The next pass therefore re-registers slot 1 and
     * recomputes the two layout visibilities.
     */
    @Override
    public final void setViewModel(final DownloadListViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    /**
     * 0x4 falls only inside the 0x24 mask, so only the count text is rebuilt.
     */
    @Override
    public final void setCount(final Integer count) {
        super.count = count;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    /**
     * 0x8 falls only inside the 0x29 mask. The next pass moves slot 0 to the new selection's
     * LiveData and recounts the selected items.
     */
    @Override
    public final void setSelection(final RingtoneListViewModel selection) {
        super.selection = selection;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    /**
     * Raises 0x1 so the selected-count text is recomputed from the LiveData's new list size, and
     * returns true to report the change as handled.
     */
    public final boolean onChangeSelectionCount(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
