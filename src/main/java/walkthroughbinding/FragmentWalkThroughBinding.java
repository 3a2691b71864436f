/*
 * Data binding for the walkthrough screen that keeps direct references to the pager, the tab
 * indicator and three buttons, plus a web view model variable. One dirty-flag word, guarded by the
 * binding's own lock, tracks pending work. It starts with every bit set, invalidateAll sets it to
 * 1 and executeBindings clears it, so hasPendingBindings is true only between those calls. No
 * observable field is registered and no view is written from the variable.
 */
package walkthroughbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.lorvevel.ringtone.google.walkthrough.R;
import jp.lorvevel.ringtone.google.web.WebViewModel;

/**
 * Binding for fragment_walk_through: the pager, its tab indicator and the skip, next and finish
 * buttons; the web view model is its variable.
 */
public class FragmentWalkThroughBinding extends ViewDataBinding {
    /** Ids of the views mapped into slots 2 to 5; the finish button (slot 1) carries a tag. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.next_button, 4);
        sViewsWithIds.put(R.id.skip_button, 5);
    }

    public final Button finishButton;
    public final TabLayout indicator;
    public final TextView skipButton;
    public final TextView nextButton;
    public final ViewPager2 viewPager;
    protected WebViewModel mWebViewModel;
    /**
     * -1L sets all bits, so a new binding reports pending bindings until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentWalkThroughBinding(DataBindingComponent component, View root, Button finishButton, TabLayout indicator,
            TextView skipButton, TextView nextButton, ViewPager2 viewPager) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to and returns false.
        super(component, root, 0);
        this.finishButton = finishButton;
        this.indicator = indicator;
        this.skipButton = skipButton;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }

    public static FragmentWalkThroughBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates the layout and returns its binding; with attachToParent true
        // the root is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_walk_through, parent, attachToParent);
    }

    public WebViewModel getWebViewModel() {
        return mWebViewModel;
    }

    public void setWebViewModel(WebViewModel webViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mWebViewModel = webViewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the word is the whole binding step; afterwards hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }
}
