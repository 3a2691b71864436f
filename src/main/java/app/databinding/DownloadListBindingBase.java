/*
 * Declares the binding for the download order tab layout: its views, the three bound inputs with
 * getters, and a static inflate that builds the concrete binding through DataBindingUtil. Callers
 * inflate the layout and then call the setters. The subclass turns those calls into view updates
 * on the next rebind.
 */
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
 * Extends ViewDataBinding with two local observer slots. View fields are final once constructed,
 * while the three m-fields change through the abstract setters.
 */
public abstract class DownloadListBindingBase extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;
    /**
     * mCount, mSelection and mViewModel are null until their setters run.
     */
    public Integer mCount;
    public RingtoneListViewModel mSelection;
    public DownloadListViewModel mViewModel;
    public final Button listStoreButton;
    public final TextView listCountText;
    public final ConstraintLayout listDeleteBar;
    public final ConstraintLayout listLayout;
    public final ConstraintLayout listBrowseBar;
    public final ConstraintLayout emptyLayout;
    public final RecyclerView listRingtones;
    public final ImageView listSearchOpen;
    public final ImageView listSearchClose;
    public final EditText listSearchText;
    public final ConstraintLayout listSelectBar;
    public final TextView listSelectAll;
    public final TextView listSelectDone;
    public final TextView listSelectedCount;
    public final TextView listSelectHint;
    public final CoordinatorLayout snackbar;

    static {
        DEFAULT_FLAGS = 0;
    }

    public DownloadListBindingBase(Object bindingComponent, View root, TextView listCountText, ConstraintLayout listDeleteBar, ConstraintLayout listLayout, ConstraintLayout listBrowseBar, ConstraintLayout emptyLayout, Button listStoreButton, RecyclerView listRingtones, ImageView listSearchOpen, ImageView listSearchClose, EditText listSearchText, ConstraintLayout listSelectBar, TextView listSelectAll, TextView listSelectDone, TextView listSelectedCount, TextView listSelectHint, CoordinatorLayout snackbar) {
        // Two local observer slots are available to the subclass for LiveData registration.
        super(bindingComponent, root, 2);
        this.listCountText = listCountText;
        this.listDeleteBar = listDeleteBar;
        this.listLayout = listLayout;
        this.listBrowseBar = listBrowseBar;
        this.emptyLayout = emptyLayout;
        this.listStoreButton = listStoreButton;
        this.listRingtones = listRingtones;
        this.listSearchOpen = listSearchOpen;
        this.listSearchClose = listSearchClose;
        this.listSearchText = listSearchText;
        this.listSelectBar = listSelectBar;
        this.listSelectAll = listSelectAll;
        this.listSelectDone = listSelectDone;
        this.listSelectedCount = listSelectedCount;
        this.listSelectHint = listSelectHint;
        this.snackbar = snackbar;
    }

    /**
     * Returns the field as stored, with no default, so it is null before setCount.
     */
    public Integer getCount() {
        return mCount;
    }

    /**
     * Returns whatever setSelection last stored, possibly null.
     */
    public RingtoneListViewModel getSelection() {
        return mSelection;
    }

    /**
     * Returns whatever setViewModel last stored, possibly null.
     */
    public DownloadListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates the download order tab layout, and DataBindingUtil returns the binding instance it
     * creates for that layout. With attachToRoot false, the inflated view is not added to root,
     * though root can still supply its layout parameters.
     */
    public static DownloadListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, jp.lorvevel.ringtone.google.downloadlist.R.layout.fragment_tab_download_order, root, attachToRoot);
    }

    /**
     * Same contract as the other setters: store the value, mark it dirty and request a rebind.
     */
    public abstract void setCount(Integer count);

    public abstract void setSelection(RingtoneListViewModel selection);

    public abstract void setViewModel(DownloadListViewModel viewModel);
}
