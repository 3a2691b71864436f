/*
 * Declares the abstract data binding for a list screen. It keeps final references to the views
 * passed to its constructor and three bound variables, count, selection and viewModel, which the
 * getters read back. DownloadListBindingImpl implements the abstract setters: each stores its
 * value, marks it dirty and lets executeBindings push the result into listCountText,
 * listSelectedCount and the visibility of listLayout and emptyLayout. inflate builds an instance
 * through DataBindingUtil from a layout resource rather than through the constructor.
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

public abstract class DownloadListBinding extends ViewDataBinding
{
    public static final int DEFAULT_ID;
    /**
     * Each view field is final and set once by the constructor, so code holding the binding can
     * use these views directly without a lookup.
     */
    public final TextView listCountText;
    public final ConstraintLayout listDeleteBar;
    public final ConstraintLayout listLayout;
    public final ConstraintLayout listBrowseBar;
    public final ConstraintLayout emptyLayout;
    public final Button listStoreButton;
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
    /**
     * The bound variables start null. Subclass setters write them and executeBindings reads them.
     * A null selection or viewModel counts as an empty list, and a null count is rendered as the
     * text "null" followed by the suffix.
     */
    protected Integer count;
    protected RingtoneListViewModel selection;
    protected DownloadListViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Only stores the views. Nothing is bound here, so the views keep their inflated state until
     * the first executeBindings.
     */
    public DownloadListBinding(final Object bindingComponent, final View view, final TextView listCountText, final ConstraintLayout listDeleteBar, final ConstraintLayout listLayout, final ConstraintLayout listBrowseBar, final ConstraintLayout emptyLayout, final Button listStoreButton, final RecyclerView listRingtones, final ImageView listSearchOpen, final ImageView listSearchClose, final EditText listSearchText, final ConstraintLayout listSelectBar, final TextView listSelectAll, final TextView listSelectDone, final TextView listSelectedCount, final TextView listSelectHint, final CoordinatorLayout snackbar) {
        // Two observable slots. Slot 0 holds selection.getRingtonesState() and slot 1 holds
        // viewModel.getRingtones(), matching the cases handled in the implementation's onFieldChange.
        super(bindingComponent, view, 2);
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

    public Integer getCount() {
        return count;
    }

    public RingtoneListViewModel getSelection() {
        return selection;
    }

    public DownloadListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * DataBindingUtil.inflate inflates the layout and returns the binding generated for it. When
     * attachToRoot is true the inflated view is added to root; otherwise root only supplies layout
     * parameters.
     */
    public static DownloadListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, jp.lorvevel.ringtone.google.downloadlist.R.layout.fragment_tab_artist_order, root, attachToRoot);
    }

    /**
     * The implementation in this document assigns the field, raises its dirty bit and calls
     * requestRebind. The views therefore change on the next binding pass, not during this call.
     */
    public abstract void setViewModel(final DownloadListViewModel viewModel);

    public abstract void setCount(final Integer count);

    public abstract void setSelection(final RingtoneListViewModel selection);
}
