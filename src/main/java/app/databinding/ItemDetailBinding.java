/*
 * Declares the abstract data binding for a detail view of one Ringtone. It holds final references
 * to the views it is given and a protected item, which getItem returns. ItemDetailBindingImpl
 * implements setItem to store the item and schedule a pass that writes the ringtone's artist and
 * title into artistText and titleText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.download.Ringtone;

public abstract class ItemDetailBinding extends ViewDataBinding
{
    public static final int DEFAULT_ID = 0;
    public final TextView artistText;
    public final ConstraintLayout settingBackground;
    public final ConstraintLayout settingCard;
    public final ImageView itemRingtoneIcon;
    public final ConstraintLayout settingAlarm;
    public final ConstraintLayout settingNotification;
    public final ConstraintLayout settingRingtone;
    public final CoordinatorLayout snackbar;
    public final TextView titleText;
    /**
     * Stays null until setItem is called. A null item makes executeBindings clear both texts.
     */
    protected Ringtone item;

    public ItemDetailBinding(final Object bindingComponent, final View view, final TextView artistText, final ConstraintLayout settingBackground, final ConstraintLayout settingCard, final ImageView itemRingtoneIcon, final ConstraintLayout settingAlarm, final ConstraintLayout settingNotification, final ConstraintLayout settingRingtone, final CoordinatorLayout snackbar, final TextView titleText) {
        // Passes 0 observable slots, so nothing is observed; the implementation's onFieldChange always returns
        // false.
        super(bindingComponent, view, 0);
        this.artistText = artistText;
        this.settingBackground = settingBackground;
        this.settingCard = settingCard;
        this.itemRingtoneIcon = itemRingtoneIcon;
        this.settingAlarm = settingAlarm;
        this.settingNotification = settingNotification;
        this.settingRingtone = settingRingtone;
        this.snackbar = snackbar;
        this.titleText = titleText;
    }

    /**
     * The implementation stores the item before raising its dirty bit, then calls requestRebind.
     * The texts change on the next binding pass.
     */
    public abstract void setItem(final Ringtone item);

    public Ringtone getItem() {
        return item;
    }
}
