package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.download.Ringtone;

/**
 * Binding for the item detail layout. Subclasses implement setItem.
 */
public abstract class ItemDetailBinding extends ViewDataBinding
{
    public static final int DEFAULT_ID = 0;
    public final TextView messageText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final ImageView iconView;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout actionLayout;
    public final CoordinatorLayout snackbar;
    public final TextView titleText;
    /**
     * Set through setItem and read when bound expressions are evaluated; may be null.
     */
    protected Ringtone item;

    public ItemDetailBinding(final Object bindingComponent, final View view, final TextView messageText, final ConstraintLayout contentLayout, final ConstraintLayout headerLayout, final ImageView iconView, final ConstraintLayout bodyLayout, final ConstraintLayout footerLayout, final ConstraintLayout actionLayout, final CoordinatorLayout snackbar, final TextView titleText) {
        // Passes 0 observable slots, so nothing is observed; the implementation's onFieldChange always returns
        // false.
        super(bindingComponent, view, 0);
        this.messageText = messageText;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.snackbar = snackbar;
        this.titleText = titleText;
    }

    public abstract void setItem(final Ringtone item);

    public Ringtone getItem() {
        return item;
    }
}
