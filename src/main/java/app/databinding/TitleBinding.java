/*
 * Binds a title header. setTitle and setVisible store their value, set bit 1 or 2 and request a
 * rebind. executeBindings takes the bits under the lock, sets the TextView to the title joined
 * with a fixed suffix, and shows or hides the root layout. The constructor's invalidateAll sets
 * bit 4, shared by masks 5 and 6, so the first pass writes both the text and the visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapters.BindingAdapters;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import util.StringUtils;

public final class TitleBinding extends BaseTextBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // bit 1: title, bit 2: visible, bit 4: invalidate all
   public long dirtyFlags = -1L;
   public final ConstraintLayout root;

   static {
      // Registers three lookups that mapBindings places in slots 2, 3 and 4; only slots 0 and 1
      // are read by this class.
      sViewsWithIds.put(2131230975, 2);
      sViewsWithIds.put(2131230976, 3);
      sViewsWithIds.put(2131230804, 4);
   }

   public TitleBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
   }

   private TitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (TextView) bindings[1]);
      this.titleView.setTag(null);
      this.root = (ConstraintLayout) bindings[0];
      this.root.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      String title = this.title;
      boolean visible = this.visible;
      // The text is built only when the title or invalidate-all bit is set; otherwise it stays
      // null but is never written, because the same mask guards the setText call.
      String text = (flags & 5L) != 0L ? StringUtils.concat(title, "\u306b\u8a2d\u5b9a\u3057\u3088\u3046\uff01") : null;
      long visibleFlags = flags & 6L;
      int visibility = 0;
      if (visibleFlags != 0L) {
         if (visibleFlags != 0L) {
            flags |= visible ? 16L : 8L;
         }
         // hidden (GONE) while not visible
         if (!visible) {
            visibility = 8;
         }
      }
      if ((flags & 5L) != 0L) {
         BindingAdapters.setText(this.titleView, text);
      }
      // Example: setVisible(false) alone leaves flags at 2, so only the visibility is written and
      // the title text is left as it is.
      if ((flags & 6L) != 0L) {
         this.root.setVisibility(visibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object source, int propertyId) {
      return false;
   }

   @Override
   public final void setVisible(boolean visible) {
      this.visible = visible;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(4);
      this.requestRebind();
   }

   @Override
   public final void setTitle(String title) {
      this.title = title;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(10);
      this.requestRebind();
   }
}
