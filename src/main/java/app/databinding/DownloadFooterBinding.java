package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.lorvevel.ringtone.google.downloadlist.DownloadListViewModel;

/**
 * Binding for the download footer. Several fields hold bindings of included layouts
 * (ItemStatusBinding, BaseTextBinding) rather than plain views.
 */
public abstract class DownloadFooterBinding extends ViewDataBinding
{
    public static final int DEFAULT_ID;
    public final ItemStatusBinding actionButton;
    public final ItemStatusBinding centerOptionView;
    public final Button countView;
    public final ConstraintLayout divider;
    public final ConstraintLayout emptyLayout;
    public final BaseTextBinding errorMessageView;
    public final ItemStatusBinding iconView;
    public final BaseTextBinding queueLayout;
    public final BaseTextBinding rightOptionView;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout statusLayout;
    public final ConstraintLayout subtitleView;
    /**
     * Set through setViewModel; may be null.
     */
    public DownloadListViewModel viewModel;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * The parameter order differs from the field declaration order; rootLayout and statusLayout
     * come first, so arguments must follow this signature.
     */
    public DownloadFooterBinding(final Object bindingComponent, final View view, final ConstraintLayout rootLayout, final ConstraintLayout statusLayout, final ItemStatusBinding actionButton, final ItemStatusBinding centerOptionView, final ItemStatusBinding iconView, final ConstraintLayout subtitleView, final BaseTextBinding queueLayout, final Button countView, final BaseTextBinding rightOptionView, final BaseTextBinding errorMessageView, final ConstraintLayout divider, final ConstraintLayout emptyLayout) {
        // Reserves nine observable slots with the base class.
        super(bindingComponent, view, 9);
        this.rootLayout = rootLayout;
        this.statusLayout = statusLayout;
        this.actionButton = actionButton;
        this.centerOptionView = centerOptionView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.queueLayout = queueLayout;
        this.countView = countView;
        this.rightOptionView = rightOptionView;
        this.errorMessageView = errorMessageView;
        this.divider = divider;
        this.emptyLayout = emptyLayout;
    }

    public abstract void setViewModel(final DownloadListViewModel p0);
}
