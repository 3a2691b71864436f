package app.databinding;

import downloadlist.ui.RingtoneListViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel;

/**
 * Base for the download list binding. Subclasses hold the dirty bits and the binding logic, and
 * set mCount, mSelection and mViewModel from their setters.
 */
public abstract class DownloadListBindingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    /**
     * These fields are written only by the subclass setters and read at the start of
     * executeBindings.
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
    /** The same views under the names the title-order tab uses. */
    public final ImageView searchButton, searchBar;
    public final RecyclerView ringtoneList;
    public final EditText searchText;
    public final TextView editButton, cancelButton, selectAllButton;
    public final ConstraintLayout normalTitle, normalMenu, selectMenu;
    public final Button webButton;

    static {
        DEFAULT_FLAGS = 0;
    }

    public DownloadListBindingBase(Object bindingComponent, View root, TextView titleText, ConstraintLayout contentLayout, ConstraintLayout emptyLayout, ConstraintLayout configuredLayout, ConstraintLayout notConfiguredLayout, Button actionButton, RecyclerView itemList, ImageView leftIcon, ImageView rightIcon, EditText searchInput, ConstraintLayout footerLayout, TextView countText, TextView emptyText, TextView summaryText, TextView hintText, CoordinatorLayout rootCoordinator) {
        // 2 is the number of LiveData registration slots. Subclasses use index 0 for the
        // selection's ringtones and index 1 for the view model's ringtones.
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
        this.searchButton = leftIcon;
        this.searchBar = rightIcon;
        this.ringtoneList = itemList;
        this.searchText = searchInput;
        this.editButton = hintText;
        this.cancelButton = emptyText;
        this.selectAllButton = countText;
        this.normalTitle = footerLayout;
        this.normalMenu = contentLayout;
        this.selectMenu = configuredLayout;
        this.webButton = actionButton;
    }

    /**
     * Each setter must mark its own dirty bit and request a rebind, or the new value is not shown.
     */
    public Integer getCount() {
        return mCount;
    }

    public RingtoneListViewModel getSelection() {
        return mSelection;
    }

    public DownloadListViewModel getViewModel() {
        return mViewModel;
    }

    public static DownloadListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, jp.lorvevel.ringtone.google.downloadlist.R.layout.fragment_tab_download_order, root, attachToRoot);
    }

    public abstract void setCount(Integer count);

    public abstract void setSelection(RingtoneListViewModel selection);

    public abstract void setViewModel(DownloadListViewModel viewModel);
}
