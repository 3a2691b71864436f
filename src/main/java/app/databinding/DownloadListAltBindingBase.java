/*
 * Holds the view references and the three bound inputs for the alternate download list layout. Its
 * subclass implements the setters that store into the m-fields, mark dirty bits and schedule
 * rebinds.
 */
package app.databinding;

import downloadlist.ui.RingtoneListViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel;

/**
 * View fields are final and fixed at construction. mCount, mSelection and mViewModel change only
 * through the abstract setters and are read in the subclass's executeBindings.
 */
public abstract class DownloadListAltBindingBase extends ViewDataBinding {

    /**
     * Set to 0 in the static block below and never changed.
     */
    public static final int DEFAULT_FLAGS;
    /**
     * May be null before setCount is called or when null is passed.
     */
    public Integer mCount;
    public RingtoneListViewModel mSelection;
    public DownloadListViewModel mViewModel;
    public final Button actionButton;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout emptyLayout;
    public final ConstraintLayout configuredLayout;
    public final ConstraintLayout notConfiguredLayout;
    public final RecyclerView itemList;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final EditText searchInput;
    public final ConstraintLayout footerLayout;
    public final TextView countText;
    public final TextView emptyText;
    public final TextView summaryText;
    public final TextView hintText;
    public final CoordinatorLayout rootCoordinator;

    static {
        DEFAULT_FLAGS = 0;
    }

    public DownloadListAltBindingBase(Object bindingComponent, View root, TextView titleText, ConstraintLayout contentLayout, ConstraintLayout emptyLayout, ConstraintLayout configuredLayout, ConstraintLayout notConfiguredLayout, Button actionButton, RecyclerView itemList, ImageView leftIcon, ImageView rightIcon, EditText searchInput, ConstraintLayout footerLayout, TextView countText, TextView emptyText, TextView summaryText, TextView hintText, CoordinatorLayout rootCoordinator) {
        // 2 is the number of local observer slots this binding owns. It matches slots 0 and 1,
        // which the subclass registers its two LiveData values into.
        super(bindingComponent, root, 2);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.configuredLayout = configuredLayout;
        this.notConfiguredLayout = notConfiguredLayout;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.searchInput = searchInput;
        this.footerLayout = footerLayout;
        this.countText = countText;
        this.emptyText = emptyText;
        this.summaryText = summaryText;
        this.hintText = hintText;
        this.rootCoordinator = rootCoordinator;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind instead of updating
     * views at once.
     */
    public abstract void setCount(Integer count);

    public abstract void setSelection(RingtoneListViewModel selection);

    public abstract void setViewModel(DownloadListViewModel viewModel);
}
