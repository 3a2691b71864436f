/*
 * Declares the views of the configured-tab layout and a view model slot; a concrete subclass
 * supplies setViewModel and the binding work. inflate goes through DataBindingUtil, which picks
 * that subclass for the layout through the registered mappers, so callers get this abstract type
 * back. The constructor only stores what it is handed and looks no views up itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel;

/**
 * Binding for the configured tab (fragment_tab_configured). Several fields hold bindings of included layouts
 * (ItemStatusBinding, BaseTextBinding) rather than plain views.
 */
public abstract class FragmentTabConfiguredBinding extends ViewDataBinding
{
    public static final int DEFAULT_ID;
    /**
     * Included layouts arrive as their own bindings; their inner views are reached through each
     * binding's fields.
     */
    public final ItemStatusBinding firstButtonView;
    public final ItemStatusBinding secondButtonView;
    public final Button actionButton;
    public final ConstraintLayout progressLayout;
    public final ConstraintLayout emptyLayout;
    public final BaseTextBinding centerOptionView;
    public final ItemStatusBinding thirdButtonView;
    public final BaseTextBinding leftOptionView;
    public final BaseTextBinding rightOptionView;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout labelLayout;
    public final ConstraintLayout bodyLayout;
    /**
     * Set through setViewModel; may be null.
     */
    protected DownloadListViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The parameter order differs from the field declaration order; rootLayout and labelLayout
     * come first, so arguments must follow this signature.
     */
    public FragmentTabConfiguredBinding(final Object bindingComponent, final View view, final ConstraintLayout rootLayout, final ConstraintLayout labelLayout, final ItemStatusBinding firstButtonView, final ItemStatusBinding secondButtonView, final ItemStatusBinding thirdButtonView, final ConstraintLayout bodyLayout, final BaseTextBinding leftOptionView, final Button actionButton, final BaseTextBinding rightOptionView, final BaseTextBinding centerOptionView, final ConstraintLayout progressLayout, final ConstraintLayout emptyLayout) {
        // Reserves nine observable slots with the base class.
        super(bindingComponent, view, 9);
        this.rootLayout = rootLayout;
        this.labelLayout = labelLayout;
        this.firstButtonView = firstButtonView;
        this.secondButtonView = secondButtonView;
        this.thirdButtonView = thirdButtonView;
        this.bodyLayout = bodyLayout;
        this.leftOptionView = leftOptionView;
        this.actionButton = actionButton;
        this.rightOptionView = rightOptionView;
        this.centerOptionView = centerOptionView;
        this.progressLayout = progressLayout;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Returns the field as it is, which is null until a model has been set.
     */
    public DownloadListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root at once; with false it is left for
     * the caller to add, while root still supplies the layout params.
     */
    public static FragmentTabConfiguredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, jp.lorvevel.ringtone.google.downloadlist.R.layout.fragment_tab_configured, root, attachToRoot);
    }

    public abstract void setViewModel(final DownloadListViewModel viewModel);
}
