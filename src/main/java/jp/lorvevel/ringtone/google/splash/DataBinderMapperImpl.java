/*
 * Maps the splash module's one layout, fragment_splash, to its binding class. A static table turns
 * the platform layout id into a local constant. getDataBinder looks that constant up, checks the
 * root view's tag against "layout/fragment_splash_0", gathers the layout's views with mapBindings
 * and builds a FragmentSplashBinding. collectDependencies names the base adapters mapper and the
 * corecomponent mapper so their layouts can be resolved as well.
 */
package jp.lorvevel.ringtone.google.splash;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import splashbinding.FragmentSplashBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTSPLASH = 1;

  /**
   * Keyed by R.layout id, with the local constant as the value. SparseIntArray.get yields 0 for an
   * absent key, which is why the local constants start at 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for its two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.lorvevel.ringtone.google.corecomponent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the layout is not one of this module's, so the method skips everything and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout must arrive with a tagged root. A tag that exists but differs reaches the
        // IllegalArgumentException below instead.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            // There are two slots: slot 0 is the root ConstraintLayout and slot 1 the ImageView.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, FragmentSplashBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[1];
            FragmentSplashBinding binding = new FragmentSplashBinding(component, view, 0);
            // -1L sets every dirty bit, so the first binding pass treats all expressions as
            // changed.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The root's layout tag was cleared just above; setRootTag then attaches the binding
            // to the root view.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is always present.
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
