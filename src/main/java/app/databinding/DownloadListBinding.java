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
 * Binding for the download list screen. Subclasses implement the three setters; count, selection
 * and viewModel may each be null.
 */
public abstract class DownloadListBinding extends ViewDataBinding
{
    public static final int DEFAULT_ID;
    public final TextView titleView;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout listHeaderLayout;
    public final ConstraintLayout queueLayout;
    public final ConstraintLayout contentLayout;
    public final Button actionButton;
    public final RecyclerView itemList;
    public final ImageView iconView;
    public final ImageView countSearchView;
    public final EditText itemSearchView;
    public final ConstraintLayout buttonGroupView;
    public final TextView countView;
    public final TextView settingsLabelView;
    public final TextView statusView;
    public final TextView hintView;
    public final CoordinatorLayout rootLayout;
    /**
     * Shown as the title text. A null count is appended as the text "null".
     */
    protected Integer count;
    /**
     * Its ringtonesState list size drives the status text.
     */
    protected RingtoneListViewModel selection;
    /**
     * Whether its ringtones list is empty decides which layout is visible.
     */
    protected DownloadListViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /** The same views under the names the artist tab uses. */
    public final ImageView thumbView;
    public final EditText searchText, searchField;
    public final ConstraintLayout footerLayout, emptyLayout;

    public DownloadListBinding(final Object bindingComponent, final View view, final TextView titleView, final ConstraintLayout headerLayout, final ConstraintLayout listHeaderLayout, final ConstraintLayout queueLayout, final ConstraintLayout contentLayout, final Button actionButton, final RecyclerView itemList, final ImageView iconView, final ImageView countSearchView, final EditText itemSearchView, final ConstraintLayout buttonGroupView, final TextView countView, final TextView settingsLabelView, final TextView statusView, final TextView hintView, final CoordinatorLayout rootLayout) {
        // Two observable slots. Slot 0 holds selection.getRingtonesState() and slot 1 holds
        // viewModel.getRingtones(), matching the cases handled in the implementation's onFieldChange.
        super(bindingComponent, view, 2);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.listHeaderLayout = listHeaderLayout;
        this.queueLayout = queueLayout;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.iconView = iconView;
        this.countSearchView = countSearchView;
        this.itemSearchView = itemSearchView;
        this.buttonGroupView = buttonGroupView;
        this.countView = countView;
        this.settingsLabelView = settingsLabelView;
        this.statusView = statusView;
        this.hintView = hintView;
        this.rootLayout = rootLayout;
        this.thumbView = countSearchView;
        this.searchText = itemSearchView;
        this.searchField = itemSearchView;
        this.footerLayout = buttonGroupView;
        this.emptyLayout = queueLayout;
    }

    public Integer getCount() {
        return count;
    }

    public RingtoneListViewModel getSelection() {
        return selection;
    }

    public DownloadListViewModel getViewModel() {
        return viewModel;
    }

    public static DownloadListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, jp.lorvevel.ringtone.google.downloadlist.R.layout.fragment_tab_artist_order, root, attachToRoot);
    }

    public abstract void setViewModel(final DownloadListViewModel viewModel);

    public abstract void setCount(final Integer count);

    public abstract void setSelection(final RingtoneListViewModel selection);
}
