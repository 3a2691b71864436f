/*
 * Shows which of three sounds — alarm, notification and ringtone, read from the view model's item
 * LiveData — are set, using three pairs of included item layouts. Each observed LiveData sets its
 * own bit through onFieldChange, setViewModel sets 0x200 and invalidateAll sets 0x400.
 * executeBindings reads the three values, shows labelLayout when any sound is set and bodyLayout
 * when none is, and pushes each value and its checked state into the matching included bindings.
 * Lifecycle owner, invalidation, pending checks and binding all pass on to the six included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.download.Ringtone;

import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel;

/**
 * Drives fields inherited from FragmentTabConfiguredBinding: viewModel, labelLayout, bodyLayout
 * and the six included bindings.
 */
public final class FragmentDownloadSettingsBinding extends FragmentTabConfiguredBinding {

    /**
     * Sized for 21 slots in this binding's view array and built once, when the class loads.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x100 stand for LiveData slots 0 to 8, with slot n setting 1 << n. 0x200 is the
     * view model and 0x400 a full rebind. Bits 0x800 and above are set only on the local copy
     * inside executeBindings, to choose branches.
     */
    public long dirtyFlags;

    static {
        // Each setIncludes call attaches two named included layouts under container slot 2, 3 or
        // 4, at binding slots 6–7, 8–9 and 10–11 respectively. The int arrays give their layout
        // resource ids.
        String[] firstLayouts = {"item_configured", "item_not_configured"};
        sIncludes.setIncludes(2, firstLayouts, new int[]{6, 7}, new int[]{2131427387, 2131427388});
        String[] secondLayouts = {"item_configured", "item_not_configured"};
        sIncludes.setIncludes(3, secondLayouts, new int[]{8, 9}, new int[]{2131427387, 2131427388});
        String[] thirdLayouts = {"item_configured", "item_not_configured"};
        sIncludes.setIncludes(4, thirdLayouts, new int[]{10, 11}, new int[]{2131427387, 2131427388});
        // Maps view resource ids to slots 12 through 20 so those views can be found in the
        // inflated tree.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231229, 12);
        sViewsWithIds.put(2131231142, 13);
        sViewsWithIds.put(2131231143, 14);
        sViewsWithIds.put(2131231081, 15);
        sViewsWithIds.put(2131231082, 16);
        sViewsWithIds.put(2131230791, 17);
        sViewsWithIds.put(2131230792, 18);
        sViewsWithIds.put(2131231076, 19);
        sViewsWithIds.put(2131231073, 20);
    }

    public FragmentDownloadSettingsBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout labelLayout, ItemStatusBinding firstButtonView, ItemStatusBinding secondButtonView, ItemStatusBinding thirdButtonView, ConstraintLayout bodyLayout, BaseTextBinding leftOptionView, Button actionButton, BaseTextBinding rightOptionView, BaseTextBinding centerOptionView, ConstraintLayout progressLayout, ConstraintLayout emptyLayout) {
        super(bindingComponent, root, rootLayout, labelLayout, firstButtonView, secondButtonView, thirdButtonView, bodyLayout, leftOptionView, actionButton, rightOptionView, centerOptionView, progressLayout, emptyLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if its own bits are set or if any of the six included bindings has
        // work. The lock is released before the children are asked.
        boolean pending = false;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.thirdButtonView.hasPendingBindings()) {
            return true;
        }
        if (this.centerOptionView.hasPendingBindings()) {
            return true;
        }
        if (this.secondButtonView.hasPendingBindings()) {
            return true;
        }
        if (this.rightOptionView.hasPendingBindings()) {
            return true;
        }
        if (this.firstButtonView.hasPendingBindings()) {
            return true;
        }
        if (this.leftOptionView.hasPendingBindings()) {
            return true;
        }
        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, which is in every mask of executeBindings. It is also the only bit
            // that reaches the section title branch, so titles are written only on the pass after
            // invalidateAll.
            this.dirtyFlags = 1024;
        }
        // Children are invalidated too, so their state is rebuilt when executeBindings runs them
        // at the end of the pass.
        this.thirdButtonView.invalidateAll();
        this.centerOptionView.invalidateAll();
        this.secondButtonView.invalidateAll();
        this.rightOptionView.invalidateAll();
        this.firstButtonView.invalidateAll();
        this.leftOptionView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n. Returning true asks the library for a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle(fieldId);
            case 1:
                return onChangeViewModelNotificationItems(fieldId);
            case 2:
                return onChangeViewModelHasItems(fieldId);
            case 3:
                return onChangeViewModelRingtoneItems(fieldId);
            case 4:
                return onChangeViewModelEnabled(fieldId);
            case 5:
                return onChangeViewModelSelection(fieldId);
            case 6:
                return onChangeViewModelDescription(fieldId);
            case 7:
                return onChangeViewModelVisible(fieldId);
            case 8: {
                boolean changed = false;
                // Slot 8 is the alarm LiveData. Bit 0x100 is in masks 0x70a and 0x700, so it
                // refreshes both the layouts and the alarm row.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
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
     * Each handler below sets its bit only for fieldId 0, a change of the LiveData's value, and
     * returns false for any other field id.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 0x2 is in masks 0x602 and 0x70a, so the notification row and both layouts are
     * recomputed.
     */
    public final boolean onChangeViewModelNotificationItems(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelHasItems(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 0x8 is in masks 0x608 and 0x70a, so the ringtone row and both layouts are recomputed.
     */
    public final boolean onChangeViewModelRingtoneItems(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChangeViewModelSelection(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeViewModelDescription(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on so each included binding can observe its own LiveData. Data binding
        // observes LiveData only while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        this.thirdButtonView.setLifecycleOwner(lifecycleOwner);
        this.centerOptionView.setLifecycleOwner(lifecycleOwner);
        this.secondButtonView.setLifecycleOwner(lifecycleOwner);
        this.rightOptionView.setLifecycleOwner(lifecycleOwner);
        this.firstButtonView.setLifecycleOwner(lifecycleOwner);
        this.leftOptionView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(DownloadListViewModel viewModel) {
        // Bit 0x200 is in every view model mask, so the next pass re-fetches all three LiveData
        // from the new model. It also re-registers slots 1, 3 and 8 onto them.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        // Notifies property observers of this binding that the view model changed.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. Bits set during the pass then belong to the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DownloadListViewModel dataViewModel = this.viewModel;
        // 0x70a combines full rebind, view model, alarm, ringtone and notification bits. Any of
        // them forces the layout decision to be remade.
        long viewModelFlags = dirtyFlags & 0x70aL;
        LiveData viewModelNotificationItems;
        boolean viewModelHasAlarm;
        boolean viewModelNoNotification;
        boolean viewModelNoAlarm;
        Ringtone viewModelRingtone;
        Ringtone viewModelAlarm;
        boolean viewModelHasRingtone;
        boolean viewModelNoRingtone;
        Ringtone viewModelNotification;
        boolean viewModelHasNotification;
        LiveData viewModelAlarmItems;
        if (viewModelFlags != 0L) {
            // The notification value is read only when its own bit, the view model bit or the full
            // rebind bit is set.
            if ((dirtyFlags & 0x602L) != 0L) {
                if (dataViewModel != null) {
                    viewModelNotificationItems = dataViewModel.getNotificationItems();
                } else {
                    viewModelNotificationItems = null;
                }
                // Index 1 ties this LiveData to bit 2 through onFieldChange, and that bit is what sends it
                // back into mask 0x602.
                updateLiveDataRegistration(1, viewModelNotificationItems);
                if (viewModelNotificationItems != null) {
                    viewModelNotification = (Ringtone) viewModelNotificationItems.getValue();
                } else {
                    viewModelNotification = null;
                }
                viewModelNoNotification = viewModelNotification == null;
                viewModelHasNotification = viewModelNotification != null;
            } else {
                viewModelNoNotification = false;
                viewModelHasNotification = false;
                viewModelNotificationItems = null;
                viewModelNotification = null;
            }
            LiveData viewModelRingtoneItems;
            // The ringtone value is read on every pass inside this branch, since both the ringtone
            // row and the any-set decision need it.
            if (dataViewModel != null) {
                viewModelRingtoneItems = dataViewModel.getRingtoneItems();
            } else {
                viewModelRingtoneItems = null;
            }
            updateLiveDataRegistration(3, viewModelRingtoneItems);
            if (viewModelRingtoneItems != null) {
                viewModelRingtone = (Ringtone) viewModelRingtoneItems.getValue();
            } else {
                viewModelRingtone = null;
            }
            viewModelHasRingtone = viewModelRingtone != null;
            // 0x4000 marks the ringtone as set and 0x2000 as unset. Only 0x2000 is tested later,
            // to decide whether the notification must be re-read.
            if (viewModelFlags != 0L) {
                if (viewModelHasRingtone) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // Also requires the ringtone row mask, so it stays false on passes that do not rebind
            // that row.
            viewModelNoRingtone = (dirtyFlags & 0x608L) != 0L && viewModelRingtone == null;
            if ((dirtyFlags & 0x700L) != 0L) {
                if (dataViewModel != null) {
                    viewModelAlarmItems = dataViewModel.getAlarmItems();
                } else {
                    viewModelAlarmItems = null;
                }
                updateLiveDataRegistration(8, viewModelAlarmItems);
                if (viewModelAlarmItems != null) {
                    viewModelAlarm = (Ringtone) viewModelAlarmItems.getValue();
                } else {
                    viewModelAlarm = null;
                }
                viewModelHasAlarm = viewModelAlarm != null;
                viewModelNoAlarm = viewModelAlarm == null;
            } else {
                viewModelHasAlarm = false;
                viewModelNoAlarm = false;
                viewModelAlarmItems = null;
                viewModelAlarm = null;
            }
        } else {
            viewModelNoRingtone = false;
            viewModelHasRingtone = false;
            viewModelHasAlarm = false;
            viewModelHasNotification = false;
            viewModelNoNotification = false;
            viewModelNoAlarm = false;
            viewModelAlarm = null;
            viewModelNotificationItems = null;
            viewModelRingtone = null;
            viewModelAlarmItems = null;
            viewModelNotification = null;
        }
        boolean anyConfigured;
        // With no ringtone, the notification LiveData is fetched and registered at slot 1 again,
        // so the test below uses a current value. For example, a pass with only bit 0x100 skips
        // mask 0x602 above and reaches here with hasNotification false. When a ringtone is set,
        // the OR below is already true and this read is skipped.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (dataViewModel != null) {
                viewModelNotificationItems = dataViewModel.getNotificationItems();
            }
            anyConfigured = true;
            updateLiveDataRegistration(1, viewModelNotificationItems);
            if (viewModelNotificationItems != null) {
                viewModelNotification = (Ringtone) viewModelNotificationItems.getValue();
            }
            viewModelHasNotification = viewModelNotification != null;
        } else {
            anyConfigured = true;
        }
        long combinedFlags = dirtyFlags & 0x70aL;
        boolean ringtoneOrNotification;
        // 0x40000 means a ringtone or notification is set and 0x20000 means neither is. Only
        // 0x20000 is tested below.
        if (combinedFlags != 0L) {
            ringtoneOrNotification = viewModelHasRingtone || viewModelHasNotification;
            if (combinedFlags != 0L) {
                if (ringtoneOrNotification) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            ringtoneOrNotification = false;
        }
        int bodyVisibility;
        // Re-registers slot 8 and re-reads the alarm for the same reason as the notification
        // above: mask 0x700 may have skipped it earlier in this pass.
        if ((dirtyFlags & 0x20000L) != 0L) {
            // The alarm value is only needed when neither ringtone nor notification is set
            if (dataViewModel != null) {
                viewModelAlarmItems = dataViewModel.getAlarmItems();
            }
            bodyVisibility = 8;
            updateLiveDataRegistration(8, viewModelAlarmItems);
            if (viewModelAlarmItems != null) {
                viewModelAlarm = (Ringtone) viewModelAlarmItems.getValue();
            }
            viewModelHasAlarm = viewModelAlarm != null;
        } else {
            bodyVisibility = 8;
        }
        long layoutFlags = dirtyFlags & 0x70aL;
        int labelVisibility;
        // Example: with ringtone and notification unset and alarm set, hasRingtone is false
        // (0x2000) and hasNotification is false. The 0x20000 branch then reads the alarm, and
        // anyConfigured becomes true, giving label VISIBLE (0) and body GONE (8). With no alarm
        // either, the label is GONE and the body VISIBLE.
        if (layoutFlags != 0L) {
            if (!ringtoneOrNotification) {
                anyConfigured = viewModelHasAlarm;
            }
            if (layoutFlags != 0L) {
                dirtyFlags |= anyConfigured ? 65536L : 32768L;
            }
            boolean noneConfigured = !anyConfigured;
            labelVisibility = anyConfigured ? 0 : 8;
            if ((dirtyFlags & 0x70aL) != 0L) {
                dirtyFlags |= noneConfigured ? 4096L : 2048L;
            }
            if (noneConfigured) {
                bodyVisibility = 0;
            }
        } else {
            // These values are not applied, because the setVisibility calls below use the same
            // mask.
            bodyVisibility = 0;
            labelVisibility = 0;
        }
        if ((dirtyFlags & 0x70aL) != 0L) {
            this.labelLayout.setVisibility(labelVisibility);
            this.bodyLayout.setVisibility(bodyVisibility);
        }
        // Alarm row: the checked state and item come from the alarm value, and leftOptionView is
        // shown only when no alarm is set.
        if ((dirtyFlags & 0x700L) != 0L) {
            this.firstButtonView.setChecked(viewModelHasAlarm);
            this.firstButtonView.setItem(viewModelAlarm);
            this.leftOptionView.setVisible(viewModelNoAlarm);
        }
        // Notification row: rightOptionView is shown only when no notification is set.
        if ((dirtyFlags & 0x602L) != 0L) {
            this.secondButtonView.setChecked(viewModelHasNotification);
            this.secondButtonView.setItem(viewModelNotification);
            this.rightOptionView.setVisible(viewModelNoNotification);
        }
        // Ringtone row: centerOptionView is shown only when no ringtone is set.
        if ((dirtyFlags & 0x608L) != 0L) {
            this.thirdButtonView.setChecked(viewModelHasRingtone);
            this.thirdButtonView.setItem(viewModelRingtone);
            this.centerOptionView.setVisible(viewModelNoRingtone);
        }
        // Reached only on a pass after invalidateAll, since no other path sets 0x400.
        if ((dirtyFlags & 0x400L) != 0L) {
            // Section titles: alarm sound, notification sound, ringtone
            this.leftOptionView.setTitle("\u30a2\u30e9\u30fc\u30e0\u97f3");
            this.rightOptionView.setTitle("\u901a\u77e5\u97f3");
            this.centerOptionView.setTitle("\u7740\u4fe1\u97f3");
        }
        // Runs on every pass, after this binding has pushed new values, so the included views show
        // them now instead of on a later rebind.
        this.thirdButtonView.executePendingBindings();
        this.centerOptionView.executePendingBindings();
        this.secondButtonView.executePendingBindings();
        this.rightOptionView.executePendingBindings();
        this.firstButtonView.executePendingBindings();
        this.leftOptionView.executePendingBindings();
    }
}
