/*
 * Maps the web module's single layout, fragment_web, to FragmentWebBinding, and lists base
 * adapters and corecomponent as dependencies. getDataBinder checks the root tag against
 * "layout/fragment_web_0" and collects three view slots with mapBindings. It passes the
 * CoordinatorLayout and the MFWebview straight into the binding constructor.
 */
package jp.lorvevel.ringtone.google.web;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import webbinding.FragmentWebBinding;

import java.util.ArrayList;
import java.util.List;

import jp.lorvevel.ringtone.google.webview.internal.MFWebview;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTWEB = 1;

  /**
   * One entry, with fragment_web mapped to 1. The capacity of 1 matches that single put.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.lorvevel.ringtone.google.corecomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // R.layout.fragment_web reads back as 1; any other id reads 0 and skips to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagged root is required for any id this module owns. A tag that exists but differs
        // reaches the IllegalArgumentException below.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            // Slot 0 is the root ConstraintLayout, slot 1 the MFWebview and slot 2 the
            // CoordinatorLayout. Slots 1 and 2 are cast inline in the constructor call.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, FragmentWebBinding.sViewsWithIds);
            FragmentWebBinding binding = new FragmentWebBinding(component, view, (CoordinatorLayout) bindings[2], (MFWebview) bindings[1]);
            // Sets all dirty bits before invalidateAll so that the first pass rebinds every
            // expression.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The view-array overload returns null on every path. It throws only when a known layout's
    // first view has no tag.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
