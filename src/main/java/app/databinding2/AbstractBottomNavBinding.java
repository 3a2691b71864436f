/*
 * Declares the bound views and view models of a screen with a bottom navigation bar, toolbar,
 * content area, text input and navigation button. The view references are fixed at construction.
 * The two view models stay mutable and are set only through the abstract setters, which a subclass
 * implements to mark its bindings dirty and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.lorvevel.ringtone.google.corecomponent.CoreViewModel;
import jp.lorvevel.ringtone.google.web.WebViewModel;

public abstract class AbstractBottomNavBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final LinearLayout contentLayout;
    public CoreViewModel coreViewModel;
    public final EditText inputText;
    public final ImageButton navButton;
    public final Toolbar toolbar;
    public WebViewModel webViewModel;

    public AbstractBottomNavBinding(Object bindingComponent, View view, BottomNavigationView bottomNavigation, LinearLayout contentLayout, ImageButton navButton, EditText inputText, Toolbar toolbar) {
        // The 4 is the count of observed local fields; BottomNavBindingImpl uses ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, view, 4);
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.navButton = navButton;
        this.inputText = inputText;
        this.toolbar = toolbar;
    }

    public abstract void setCoreViewModel(CoreViewModel coreViewModel);

    public abstract void setWebViewModel(WebViewModel webViewModel);
}
