/*
 * Keeps the download list's views in step with three inputs and two LiveData lists through one
 * dirty-flag word. Setters and LiveData callbacks OR in a bit and ask for a rebind;
 * executeBindings then takes and clears the word under the lock and rebuilds only the outputs
 * whose mask it touches. The same pass re-registers the LiveData it reads, so observation follows
 * whichever selection or view model is current. The visibility pair it switches is listLayout and
 * emptyLayout.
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
 * Binds the download list. It fills the title with the count, the summary with the selection size,
 * and switches between the empty and not-configured layouts by the view model's list.
 */
public final class DownloadOrderBindingImpl extends DownloadListBindingBase {

    /**
     * Maps view ids to binding slots; it is static, so one table serves every instance.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the selection LiveData, 2 the ringtones LiveData, 4 the count, 8 the selection, 16
     * the view model, and 32 invalidateAll.
     */
    public long dirtyFlags;

    static {
        // Slots 5 to 21 follow the five bound views; each slot must stay unique.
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

    /**
     * Takes every view already found, in the base class's parameter order, and stores nothing
     * itself.
     */
    public DownloadOrderBindingImpl(Object bindingComponent, View root, TextView listCountText, ConstraintLayout listDeleteBar, ConstraintLayout listLayout, ConstraintLayout listBrowseBar, ConstraintLayout emptyLayout, Button listStoreButton, RecyclerView listRingtones, ImageView listSearchOpen, ImageView listSearchClose, EditText listSearchText, ConstraintLayout listSelectBar, TextView listSelectAll, TextView listSelectDone, TextView listSelectedCount, TextView listSelectHint, CoordinatorLayout snackbar) {
        super(bindingComponent, root, listCountText, listDeleteBar, listLayout, listBrowseBar, emptyLayout, listStoreButton, listRingtones, listSearchOpen, listSearchClose, listSearchText, listSelectBar, listSelectAll, listSelectDone, listSelectedCount, listSelectHint, snackbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the word under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs the word, because earlier bits add nothing once 32 is set; the
     * rebind is scheduled after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is in every mask (36, 41, 50), so one bit refreshes all three outputs.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Index 0 (selection ringtones) maps to bit 1 and index 1 (view model ringtones) to bit 2. Any
     * fieldId other than 0 is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectionCount(fieldId);
            // Slot 1 is the view model's ringtones; its change affects only the two layout
            // visibilities.
            case 1: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    /**
     * Handles slot 0, the selection's ringtones list; bit 1 feeds only the selected-count text.
     */
    public final boolean onChangeSelectionCount(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Stores the count, marks bit 4, notifies property listeners and schedules a pass; the text
     * itself changes only in executeBindings.
     */
    @Override
    public final void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * A new selection sets bit 8, so the next pass re-reads its ringtones LiveData and moves the
     * slot 0 observation onto it.
     */
    @Override
    public final void setSelection(RingtoneListViewModel selection) {
        this.mSelection = selection;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * A new view model sets bit 16; the next pass moves the slot 1 observation to its ringtones
     * and redoes both visibilities.
     */
    @Override
    public final void setViewModel(DownloadListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    /**
     * Takes and clears the word under the lock, so changes arriving during the pass set fresh bits
     * and get a pass of their own.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The inputs are read once into locals, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        Integer count = this.mCount;
        RingtoneListViewModel selection = this.mSelection;
        DownloadListViewModel viewModel = this.mViewModel;
        // 36 is 32 | 4, so the count text is rebuilt only for a new count or a full rebind.
        String countTextValue = (dirtyFlags & 36) != 0 ? count + "\u66f2" : null;
        String summaryTextValue;
        // 41 is 32 | 8 | 1: a full rebind, a new selection, or a change in its ringtones list.
        if ((dirtyFlags & 41) != 0) {
            LiveData selectionRingtones;
            if (selection != null) {
                selectionRingtones = selection.getRingtonesState();
            } else {
                selectionRingtones = null;
            }
            // Re-registering on each matching pass keeps slot 0 tied to the current selection's
            // LiveData; passing null drops the old observation.
            updateLiveDataRegistration(0, selectionRingtones);
            List selectedRingtones;
            if (selectionRingtones != null) {
                // A raw cast; the value is only sized, so its element type is never checked.
                selectedRingtones = (List) selectionRingtones.getValue();
            } else {
                selectedRingtones = null;
            }
            // A null selection, LiveData or list counts as 0. Example: three selected items give
            // "3" followed by the suffix.
            summaryTextValue = (selectedRingtones != null ? selectedRingtones.size() : 0) + "\u66f2\u3092\u9078\u629e";
        } else {
            summaryTextValue = null;
        }
        // These defaults are never written, because the views are touched only under the same 50
        // mask that recomputes them.
        int listLayoutVisibility = 0;
        int emptyLayoutVisibility = 0;
        // 50 is 32 | 16 | 2: a full rebind, a new view model, or a change in its ringtones list.
        long viewModelFlags = dirtyFlags & 50;
        if (viewModelFlags != 0) {
            LiveData<List<Ringtone>> viewModelRingtones;
            if (viewModel != null) {
                viewModelRingtones = viewModel.getRingtones();
            } else {
                viewModelRingtones = null;
            }
            // The same re-registration for slot 1, following the current view model's ringtones.
            updateLiveDataRegistration(1, viewModelRingtones);
            List<Ringtone> ringtoneList;
            if (viewModelRingtones != null) {
                ringtoneList = viewModelRingtones.getValue();
            } else {
                ringtoneList = null;
            }
            // A null list counts as empty, the same as a list of size 0.
            boolean viewModelHasItems = (ringtoneList != null ? ringtoneList.size() : 0) > 0;
            if (viewModelFlags != 0) {
                // 640 and 320 are set only in the local copy and never reach the field.
                dirtyFlags |= viewModelHasItems ? 640L : 320L;
            }
            // 0 is VISIBLE and 8 is GONE, so the two layouts are always opposite. Example: an
            // empty list hides listLayout and shows emptyLayout.
            listLayoutVisibility = viewModelHasItems ? 0 : 8;
            emptyLayoutVisibility = viewModelHasItems ? 8 : 0;
        }
        // Views are written only after every value is computed, each under the mask that built it,
        // so an output whose bits are clear never receives the null placeholder.
        if ((dirtyFlags & 36) != 0) {
            BindingAdapters.setText(this.listCountText, countTextValue);
        }
        if ((dirtyFlags & 50) != 0) {
            this.listLayout.setVisibility(listLayoutVisibility);
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 41) != 0) {
            BindingAdapters.setText(this.listSelectedCount, summaryTextValue);
        }
    }
}
