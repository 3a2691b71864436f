/*
 * Maps layout resource ids to the ViewDataBinding classes that wrap views inflated from the
 * download-list screens. The static block turns each R.layout id into a local constant from 1 to 9
 * in layoutIds. getDataBinder looks that constant up and checks the root view's tag against the
 * one tag expected for that layout. It then builds the binding in one of two ways. Either it
 * gathers the tagged child views with ViewDataBinding.mapBindings and passes them by index to the
 * binding constructor, or it hands the root straight to a binding constructor. collectDependencies
 * returns the three further mappers this one depends on, and ids not in the table yield null.
 */
package jp.lorvevel.ringtone.google.downloadlist;

import app.databinding.CardBinding;
import app.databinding.BaseTextBinding;
import app.databinding.DownloadOrderBindingImpl;
import app.databinding.DownloadListBindingImpl;
import app.databinding.FragmentDownloadSettingsBinding;
import app.databinding.ItemDetailBindingImpl;
import app.databinding.ItemInfoBinding;
import app.databinding.ItemStatusBinding;
import app.databinding.TabsBindingImpl;
import app.databinding.TitleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers 1 to 9, one per layout. They only need to be distinct and greater than
   * zero, because 0 is reserved for "not found".
   */
  private static final int LAYOUT_DIALOGRINGTONESETTING = 1;

  private static final int LAYOUT_FRAGMENTDOWNLOADLIST = 2;

  private static final int LAYOUT_FRAGMENTTABARTISTORDER = 3;

  private static final int LAYOUT_FRAGMENTTABCONFIGURED = 4;

  private static final int LAYOUT_FRAGMENTTABDOWNLOADORDER = 5;

  private static final int LAYOUT_FRAGMENTTABTITLEORDER = 6;

  private static final int LAYOUT_ITEMCONFIGURED = 7;

  private static final int LAYOUT_ITEMNOTCONFIGURED = 8;

  private static final int LAYOUT_LISTITEMRINGTONE = 9;

  /**
   * Sized for the nine layouts. SparseIntArray.get returns 0 for a missing key and the constants
   * start at 1, so a result of 0 always means a layout this mapper does not handle.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(9);

  static {
    // Keys are this module's layout resource ids and values are the case numbers used by
    // getDataBinder's switch. Adding a layout needs a new constant, an entry here and a matching
    // case, or the view falls through to null.
    layoutIds.put(jp.lorvevel.ringtone.google.downloadlist.R.layout.dialog_ringtone_setting, LAYOUT_DIALOGRINGTONESETTING);
    layoutIds.put(jp.lorvevel.ringtone.google.downloadlist.R.layout.fragment_download_list, LAYOUT_FRAGMENTDOWNLOADLIST);
    layoutIds.put(jp.lorvevel.ringtone.google.downloadlist.R.layout.fragment_tab_artist_order, LAYOUT_FRAGMENTTABARTISTORDER);
    layoutIds.put(jp.lorvevel.ringtone.google.downloadlist.R.layout.fragment_tab_configured, LAYOUT_FRAGMENTTABCONFIGURED);
    layoutIds.put(jp.lorvevel.ringtone.google.downloadlist.R.layout.fragment_tab_download_order, LAYOUT_FRAGMENTTABDOWNLOADORDER);
    layoutIds.put(jp.lorvevel.ringtone.google.downloadlist.R.layout.fragment_tab_title_order, LAYOUT_FRAGMENTTABTITLEORDER);
    layoutIds.put(jp.lorvevel.ringtone.google.downloadlist.R.layout.item_configured, LAYOUT_ITEMCONFIGURED);
    layoutIds.put(jp.lorvevel.ringtone.google.downloadlist.R.layout.item_not_configured, LAYOUT_ITEMNOTCONFIGURED);
    layoutIds.put(jp.lorvevel.ringtone.google.downloadlist.R.layout.list_item_ringtone, LAYOUT_LISTITEMRINGTONE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.lorvevel.ringtone.google.tetsujin.DataBinderMapperImpl());
    result.add(new jp.lorvevel.ringtone.google.web.DataBinderMapperImpl());
    return result;
  }

  /**
   * Throws RuntimeException when a handled layout's root has no tag, and IllegalArgumentException
   * when the tag belongs to a different layout. Because cases 1 to 9 cover every value stored in
   * layoutIds, null is returned only for ids that are not in the table.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for fragment_download_list the lookup gives 2 and reaches the
    // LAYOUT_FRAGMENTDOWNLOADLIST case. An id from another module gives 0, skips the switch and
    // ends at return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag names the layout file the view was inflated from. It is what picks the
      // binding, so a missing tag on a handled layout is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGRINGTONESETTING: {
          // The comparison is exact. A root carrying another layout's tag reaches the throw below,
          // with the received tag in the message.
          if ("layout/dialog_ringtone_setting_0".equals(tag)) {
            // Maps the layout's views, builds the binding around them and marks everything dirty.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 18, null, ItemDetailBindingImpl.VIEW_INDEX_MAP);
            // Each constructor argument is taken from a fixed slot of the mapped array, with
            // positions given by VIEW_INDEX_MAP within the 18 slots requested. Every index used
            // here therefore lies between 0 and 17, and the casts must match the view types at
            // those slots.
            ItemDetailBindingImpl binding = new ItemDetailBindingImpl(component, view,
                (TextView) bindings[2], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[3],
                (ImageView) bindings[6], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[11],
                (ConstraintLayout) bindings[8], (CoordinatorLayout) bindings[17], (TextView) bindings[1]);
            // -1L sets every bit of the dirty mask, so every bound expression counts as changed on
            // the first binding pass.
            binding.dirtyFlags = -1L;
            // Once mapBindings has located the views by their tags, the tags are cleared on the
            // bound views. setRootTag then stores the binding itself on the root view, so it can
            // be found again from the view.
            binding.artistText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_ringtone_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADLIST: {
          if ("layout/fragment_download_list_0".equals(tag)) {
            // Four slots: index 0 is the root, which is cleared below, and indices 2 and 3 hold
            // the tab strip and the pager.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, TabsBindingImpl.VIEW_INDEX_MAP);
            TabsBindingImpl binding = new TabsBindingImpl(component, view,
                (TabLayout) bindings[2], (ViewPager2) bindings[3]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABARTISTORDER: {
          if ("layout/fragment_tab_artist_order_0".equals(tag)) {
            // Twenty-two slots are mapped. The constructor takes sixteen views at indices from 1
            // up to 21, and index 0 is the root, whose tag is cleared below.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, DownloadListBindingImpl.VIEW_INDEX_MAP);
            DownloadListBindingImpl binding = new DownloadListBindingImpl(component, view,
                (TextView) bindings[3], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[4], (Button) bindings[21],
                (RecyclerView) bindings[15], (ImageView) bindings[12], (ImageView) bindings[14],
                (EditText) bindings[13], (ConstraintLayout) bindings[7], (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[11],
                (CoordinatorLayout) bindings[19]);
            binding.dirtyFlags = -1L;
            binding.listSelectedCount.setTag(null);
            binding.listLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.emptyLayout.setTag(null);
            binding.listCountText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_tab_artist_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABCONFIGURED: {
          if ("layout/fragment_tab_configured_0".equals(tag)) {
            // Unlike the other cases, this one passes sIncludes, so some slots hold bindings of
            // included layouts (ItemStatusBinding, BaseTextBinding) instead of plain views, and
            // the casts below depend on that.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, FragmentDownloadSettingsBinding.sIncludes,
                FragmentDownloadSettingsBinding.sViewsWithIds);
            FragmentDownloadSettingsBinding binding = new FragmentDownloadSettingsBinding(component, view,
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1],
                (ItemStatusBinding) bindings[10], (ItemStatusBinding) bindings[8],
                (ItemStatusBinding) bindings[6], (ConstraintLayout) bindings[5],
                (BaseTextBinding) bindings[11], (Button) bindings[20],
                (BaseTextBinding) bindings[9], (BaseTextBinding) bindings[7],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2]);
            binding.dirtyFlags = -1L;
            binding.labelLayout.setTag(null);
            binding.emptyLayout.setTag(null);
            // Included bindings point back to the binding that contains them.
            ViewDataBinding thirdConfigured = binding.thirdButtonView;
            // The null check skips any include slot that mapBindings left empty, so only bindings
            // actually present get the back-link.
            if (thirdConfigured != null) {
              thirdConfigured.mContainingBinding = binding;
            }
            ViewDataBinding secondConfigured = binding.secondButtonView;
            if (secondConfigured != null) {
              secondConfigured.mContainingBinding = binding;
            }
            ViewDataBinding firstConfigured = binding.firstButtonView;
            if (firstConfigured != null) {
              firstConfigured.mContainingBinding = binding;
            }
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.progressLayout.setTag(null);
            // The same back-link is given to the three option includes, so all six included
            // bindings point to this one.
            ViewDataBinding thirdNotConfigured = binding.centerOptionView;
            if (thirdNotConfigured != null) {
              thirdNotConfigured.mContainingBinding = binding;
            }
            ViewDataBinding secondNotConfigured = binding.rightOptionView;
            if (secondNotConfigured != null) {
              secondNotConfigured.mContainingBinding = binding;
            }
            ViewDataBinding firstNotConfigured = binding.leftOptionView;
            if (firstNotConfigured != null) {
              firstNotConfigured.mContainingBinding = binding;
            }
            binding.rootLayout.setTag(null);
            binding.bodyLayout.setTag(null);
            // Set last, after every child tag is cleared and every include is linked, so the root
            // holds the finished binding.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_tab_configured is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABDOWNLOADORDER: {
          if ("layout/fragment_tab_download_order_0".equals(tag)) {
            // The constructor argument list and indices are identical to the artist-order case,
            // but the view map is read from sViewsWithIds.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, DownloadOrderBindingImpl.sViewsWithIds);
            DownloadOrderBindingImpl binding = new DownloadOrderBindingImpl(component, view,
                (TextView) bindings[3], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[4], (Button) bindings[21],
                (RecyclerView) bindings[15], (ImageView) bindings[12], (ImageView) bindings[14],
                (EditText) bindings[13], (ConstraintLayout) bindings[7], (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[11],
                (CoordinatorLayout) bindings[19]);
            binding.dirtyFlags = -1L;
            binding.listSelectedCount.setTag(null);
            binding.listLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.emptyLayout.setTag(null);
            binding.listCountText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_tab_download_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABTITLEORDER: {
          if ("layout/fragment_tab_title_order_0".equals(tag)) {
            // The title-order layout reuses DownloadOrderBindingImpl with the same 22 slots and
            // the same indices as the download-order case. Only the expected tag and the error
            // text differ.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 22, null, DownloadOrderBindingImpl.sViewsWithIds);
            DownloadOrderBindingImpl binding = new DownloadOrderBindingImpl(component, view,
                (TextView) bindings[3], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[4], (Button) bindings[21],
                (RecyclerView) bindings[15], (ImageView) bindings[12], (ImageView) bindings[14],
                (EditText) bindings[13], (ConstraintLayout) bindings[7], (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[11],
                (CoordinatorLayout) bindings[19]);
            binding.dirtyFlags = -1L;
            binding.listSelectedCount.setTag(null);
            binding.listLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.emptyLayout.setTag(null);
            binding.listCountText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_tab_title_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIGURED: {
          if ("layout/item_configured_0".equals(tag)) {
            // This layout and the next two skip mapBindings here. The root view goes straight to
            // the binding constructor, which locates its own views.
            return new ItemInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_configured is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTCONFIGURED: {
          if ("layout/item_not_configured_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_not_configured is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRINGTONE: {
          if ("layout/list_item_ringtone_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ringtone is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds held no entry for the id. null signals that this mapper has no
    // binding for it.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read from an empty
    // array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and a missing tag throws for a handled layout. A
    // tagged first view, or an unknown id, always ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
