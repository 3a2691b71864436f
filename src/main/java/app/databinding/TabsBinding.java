/*
 * Declares an abstract binding that holds a TabLayout and a ViewPager2 and has no bound variables.
 * Its constructor passes 0 observable slots, so nothing is observed. inflate builds it through
 * DataBindingUtil from a layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding
{
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabsBinding(final Object bindingComponent, final View view, final TabLayout tabLayout, final ViewPager2 viewPager) {
        super(bindingComponent, view, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * DataBindingUtil.inflate returns the binding generated for the layout. With attachToRoot true
     * the view is also added to root.
     */
    public static TabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, jp.lorvevel.ringtone.google.downloadlist.R.layout.fragment_download_list, root, attachToRoot);
    }
}
