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
    public final TextView iconView;
    public final ConstraintLayout titleView;
    public final ConstraintLayout itemCountView;
    public final ImageView detailList;
    public final ConstraintLayout subtitleView;
    public final ConstraintLayout progressLayout;
    public final ConstraintLayout rootLayout;
    public final CoordinatorLayout elevationOverlayProvider;
    public final TextView droppedFilesToggle;
    /**
     * Set through setItem and read when bound expressions are evaluated; may be null.
     */
    public Ringtone item;

    public ItemDetailBinding(final Object bindingComponent, final View view, final TextView iconView, final ConstraintLayout titleView, final ConstraintLayout itemCountView, final ImageView detailList, final ConstraintLayout subtitleView, final ConstraintLayout progressLayout, final ConstraintLayout rootLayout, final CoordinatorLayout elevationOverlayProvider, final TextView droppedFilesToggle) {
        // Passes 0 observable slots, so nothing is observed; the implementation's L always returns
        // false.
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.itemCountView = itemCountView;
        this.detailList = detailList;
        this.subtitleView = subtitleView;
        this.progressLayout = progressLayout;
        this.rootLayout = rootLayout;
        this.elevationOverlayProvider = elevationOverlayProvider;
        this.droppedFilesToggle = droppedFilesToggle;
    }

    public abstract void setItem(final Ringtone p0);
}
