/*
 * Declares one status row with title and subtitle text that takes a checked flag and a Ringtone
 * item through abstract setters. The settings binding fills three of these rows for alarm,
 * notification and ringtone.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.download.Ringtone;

public abstract class ItemStatusBinding extends ViewDataBinding {

    public boolean checked;
    public Ringtone item;
    public final TextView subtitleText;
    public final TextView titleText;

    public ItemStatusBinding(Object bindingComponent, View root, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setChecked(boolean checked);

    public abstract void setItem(Ringtone item);
}
