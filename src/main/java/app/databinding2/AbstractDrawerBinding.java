/*
 * Declares the bound views of a screen built around a drawer layout with a navigation view, a
 * content area and an included bottom-navigation binding held as contentBinding. DrawerBindingImpl
 * forwards the view models set here to that child binding, and inflate builds the whole view tree
 * from the main_activity layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel;
import jp.lorvevel.ringtone.google.web.WebViewModel;

public abstract class AbstractDrawerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AbstractBottomNavBinding contentBinding;
    public final ConstraintLayout contentLayout;
    public CoreViewModel coreViewModel;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public WebViewModel webViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractDrawerBinding(Object bindingComponent, View view, AbstractBottomNavBinding contentBinding, DrawerLayout drawerLayout, NavigationView navigationView, ConstraintLayout contentLayout) {
        // Three observed local fields, matching ids 0 to 2 in DrawerBindingImpl.onFieldChange.
        super(bindingComponent, view, 3);
        this.contentBinding = contentBinding;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.contentLayout = contentLayout;
    }

    public static AbstractDrawerBinding inflate(LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the caller must add the returned binding's
        // root view to a container itself.
        return DataBindingUtil.inflate(inflater, jp.lorvevel.ringtone.google.R.layout.main_activity, null, false);
    }

    public abstract void setCoreViewModel(CoreViewModel coreViewModel);

    public abstract void setWebViewModel(WebViewModel webViewModel);
}
