package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.download.Ringtone;

import adapters.BindingAdapters;

/**
 * Bit 0x1 in dirtyFlags marks an item change, and 0x2 is set by invalidateAll. executeBindings rebinds whenever either bit
 * is set.
 */
public final class ItemDetailBindingImpl extends ItemDetailBinding
{
    public static final SparseIntArray VIEW_INDEX_MAP;
    public long dirtyFlags;

    static {
        (VIEW_INDEX_MAP = new SparseIntArray()).put(2131230877, 3);
        VIEW_INDEX_MAP.put(2131230850, 4);
        VIEW_INDEX_MAP.put(2131230936, 5);
        VIEW_INDEX_MAP.put(2131231120, 6);
        VIEW_INDEX_MAP.put(2131231189, 7);
        VIEW_INDEX_MAP.put(2131231188, 8);
        VIEW_INDEX_MAP.put(2131231144, 9);
        VIEW_INDEX_MAP.put(2131231146, 10);
        VIEW_INDEX_MAP.put(2131231187, 11);
        VIEW_INDEX_MAP.put(2131231084, 12);
        VIEW_INDEX_MAP.put(2131231087, 13);
        VIEW_INDEX_MAP.put(2131231186, 14);
        VIEW_INDEX_MAP.put(2131230793, 15);
        VIEW_INDEX_MAP.put(2131230794, 16);
        VIEW_INDEX_MAP.put(2131231198, 17);
    }

    public ItemDetailBindingImpl(final Object bindingComponent, final View view, final TextView artistText, final ConstraintLayout settingBackground, final ConstraintLayout settingCard, final ImageView itemRingtoneIcon, final ConstraintLayout settingAlarm, final ConstraintLayout settingNotification, final ConstraintLayout settingRingtone, final CoordinatorLayout snackbar, final TextView titleText) {
        super(bindingComponent, view, artistText, settingBackground, settingCard, itemRingtoneIcon, settingAlarm, settingNotification, settingRingtone, snackbar, titleText);
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Reading and clearing under the lock means a change that arrives while executeBindings runs sets a bit
        // again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Ringtone item = super.item;
        final long itemFlags = dirtyFlags & 0x3L;
        String artist;
        String title;
        // A null item sets both texts to null.
        if (itemFlags != 0L && item != null) {
            artist = item.artist;
            title = item.title;
        }
        else {
            artist = null;
            title = null;
        }
        if (itemFlags != 0L) {
            BindingAdapters.setText(super.artistText, artist);
            BindingAdapters.setText(super.titleText, title);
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
            // Replaces the flags rather than adding to them. 2 lies inside the 0x3 mask, so the
            // next executeBindings rebinds everything.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setItem(final Ringtone item) {
        // The item is stored before its flag is raised, so executeBindings sees the new value.
        super.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }
}
