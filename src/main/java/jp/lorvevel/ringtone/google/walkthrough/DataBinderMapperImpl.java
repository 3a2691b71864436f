/*
 * Maps the walkthrough module's two layouts, fragment_walk_through and walk_through_page, to their
 * bindings, and names the base adapters, corecomponent and web mappers as dependencies.
 * getDataBinder turns the layout id into a local constant through layoutIds and demands a root tag
 * equal to the layout's "_0" string. It then collects the layout's views with mapBindings and
 * passes them to the binding constructor. After that it clears the tags of views that carried
 * binding tags, attaches the binding to the root and invalidates it, so the first pass binds
 * everything.
 */
package jp.lorvevel.ringtone.google.walkthrough;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import walkthroughbinding.FragmentWalkThroughBinding;
import walkthroughbinding.WalkThroughPageBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTWALKTHROUGH = 1;

  private static final int LAYOUT_WALKTHROUGHPAGE = 2;

  /**
   * fragment_walk_through maps to 1 and walk_through_page maps to 2. get returns 0 for any other
   * id, which the check below treats as not handled.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.fragment_walk_through, LAYOUT_FRAGMENTWALKTHROUGH);
    layoutIds.put(R.layout.walk_through_page, LAYOUT_WALKTHROUGHPAGE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Three mappers go into a fresh list on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.lorvevel.ringtone.google.corecomponent.DataBinderMapperImpl());
    result.add(new jp.lorvevel.ringtone.google.web.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // For example, R.layout.walk_through_page reads back as 2 and reaches the
    // LAYOUT_WALKTHROUGHPAGE case. A foreign layout reads 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTWALKTHROUGH: {
          if ("layout/fragment_walk_through_0".equals(tag)) {
            // Six slots, with slot 0 the root ConstraintLayout. skipButton is slot 5 and
            // nextButton is slot 4, because slots follow the layout, not the variable names.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, FragmentWalkThroughBinding.sViewsWithIds);
            Button finishButton = (Button) bindings[1];
            TabLayout indicator = (TabLayout) bindings[3];
            TextView skipButton = (TextView) bindings[5];
            TextView nextButton = (TextView) bindings[4];
            ViewPager2 viewPager = (ViewPager2) bindings[2];
            FragmentWalkThroughBinding binding = new FragmentWalkThroughBinding(component, view, finishButton, indicator, skipButton, nextButton, viewPager);
            // -1L sets every dirty bit so that all expressions are evaluated on the first pass.
            binding.mDirtyFlags = -1L;
            // Only finishButton and the root ConstraintLayout have their tags cleared in this
            // layout.
            binding.finishButton.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Reached when the root has a tag but it is not "layout/fragment_walk_through_0", for
          // example a view inflated from a different layout.
          throw new IllegalArgumentException("The tag for fragment_walk_through is invalid. Received: " + tag);
        }
        case  LAYOUT_WALKTHROUGHPAGE: {
          if ("layout/walk_through_page_0".equals(tag)) {
            // There are seven slots: the root in 0, the four bound views in 1 to 4, and the two
            // ConstraintLayouts in 5 and 6. The two ConstraintLayouts are read but not passed to
            // the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, WalkThroughPageBinding.sViewsWithIds);
            ImageView pageImage = (ImageView) bindings[1];
            ConstraintLayout firstLayout = (ConstraintLayout) bindings[5];
            TextView descriptionText = (TextView) bindings[3];
            TextView hintText = (TextView) bindings[4];
            ImageView hintImage = (ImageView) bindings[2];
            ConstraintLayout secondLayout = (ConstraintLayout) bindings[6];
            WalkThroughPageBinding binding = new WalkThroughPageBinding(component, view, pageImage, descriptionText, hintText, hintImage);
            binding.mDirtyFlags = -1L;
            // Tags are cleared on the four views handed to the constructor and on the root. Then
            // the binding is attached to the root and invalidated.
            binding.pageImage.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.descriptionText.setTag(null);
            binding.hintText.setTag(null);
            binding.hintImage.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for walk_through_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // A known layout still needs a tagged first view or the method throws. Otherwise this overload
    // returns null on every path.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
