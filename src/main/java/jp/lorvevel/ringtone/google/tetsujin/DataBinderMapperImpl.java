/*
 * Maps this module's two layouts, app_bar_main and main_activity, to their binding classes.
 * collectDependencies lists six other mappers: base adapters, corecomponent, downloadlist, splash,
 * walkthrough and web. getDataBinder translates the layout id through layoutIds and rejects a root
 * that has no tag, or a tag that does not match the layout's "_0" string. It then collects the
 * views with mapBindings and builds either BottomNavBindingImpl or DrawerBindingImpl.
 * main_activity includes the app bar layout, so its binding receives an AbstractBottomNavBinding
 * from slot 4, and the included binding is linked back to the outer one.
 */
package jp.lorvevel.ringtone.google.tetsujin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import app.databinding2.AbstractBottomNavBinding;
import app.databinding2.BottomNavBindingImpl;
import app.databinding2.DrawerBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_APPBARMAIN = 1;

  private static final int LAYOUT_MAINACTIVITY = 2;

  /**
   * There are two entries: app_bar_main gives 1 and main_activity gives 2. Any other id reads back
   * as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    layoutIds.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Six mappers go into a fresh list on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.lorvevel.ringtone.google.corecomponent.DataBinderMapperImpl());
    result.add(new jp.lorvevel.ringtone.google.downloadlist.DataBinderMapperImpl());
    result.add(new jp.lorvevel.ringtone.google.splash.DataBinderMapperImpl());
    result.add(new jp.lorvevel.ringtone.google.walkthrough.DataBinderMapperImpl());
    result.add(new jp.lorvevel.ringtone.google.web.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.main_activity reads back as 2 and reaches the LAYOUT_MAINACTIVITY
    // case. A layout owned by another module reads 0, and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            // There are seven slots in layout order, with slot 0 the root ConstraintLayout. The
            // AppBarLayout in slot 4 is cast but not handed to the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, BottomNavBindingImpl.viewIdMap);
            BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[3];
            AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
            LinearLayout linearLayout = (LinearLayout) bindings[2];
            ImageButton imageButton = (ImageButton) bindings[6];
            EditText editText = (EditText) bindings[5];
            Toolbar toolbar = (Toolbar) bindings[1];
            BottomNavBindingImpl binding = new BottomNavBindingImpl(component, view, bottomNavigation, linearLayout, imageButton, editText, toolbar);
            // All bits set marks every expression dirty before invalidateAll requests the first
            // pass.
            binding.dirtyFlags = -1L;
            // Tags are cleared on the views that carried layout tags once mapBindings has read
            // them. Afterwards the root is re-tagged with the binding itself.
            binding.bottomNavigation.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.contentLayout.setTag(null);
            binding.toolbar.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            // sIncludes supplies the include metadata that lets mapBindings put the included
            // app_bar_main binding, rather than a plain view, into slot 4 of the six.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, DrawerBindingImpl.sIncludes, DrawerBindingImpl.sViewsWithIds);
            AbstractBottomNavBinding appBarMain = (AbstractBottomNavBinding) bindings[4];
            DrawerLayout drawerLayout = (DrawerLayout) bindings[1];
            TextView textView = (TextView) bindings[5];
            NavigationView navigationView = (NavigationView) bindings[2];
            ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
            DrawerBindingImpl binding = new DrawerBindingImpl(component, view, appBarMain, drawerLayout, navigationView, contentLayout);
            binding.dirtyFlags = -1L;
            // the included layout's binding points back to this one
            ViewDataBinding includedBinding = binding.contentBinding;
            // contentBinding comes from the DrawerBindingImpl constructor. The null check keeps
            // the back-link step from throwing when that binding is absent.
            if (includedBinding != null) {
              includedBinding.mContainingBinding = binding;
            }
            // Four views are cleared here, the drawer, the navigation view, the content layout and
            // the root, before the root receives the binding.
            binding.drawerLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.navigationView.setTag(null);
            binding.contentLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a layout this module knows, the first view must carry a tag or the method throws. Every
    // path still ends in null, so no binding is built from a view array here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
