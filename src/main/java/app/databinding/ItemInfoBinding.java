/*
 * Binds a Ringtone row that is shown only while checked. setItem and setChecked store their value,
 * set bit 1 or 2 and request a rebind. executeBindings takes the bits under the lock to update the
 * two texts and the root's visibility. The item and checked fields and the two TextViews come from
 * the parent class. The constructor's invalidateAll sets bit 4, which is in both mask 5 and mask
 * 6, so the first pass refreshes everything.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import adapters.BindingAdapters;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.download.Ringtone;

public final class ItemInfoBinding extends ItemStatusBinding {
   // bit 1: item, bit 2: checked, bit 4: invalidate all
   public long dirtyFlags = -1L;
   public final ConstraintLayout root;

   public ItemInfoBinding(DataBindingComponent bindingComponent, View view) {
      // Three slots and no extra lookups: slot 0 is the root layout, slot 1 the subtitle and slot
      // 2 the title.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
   }

   private ItemInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
      this.titleText.setTag(null);
      this.root = (ConstraintLayout) bindings[0];
      this.root.setTag(null);
      this.subtitleText.setTag(null);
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
      Ringtone item = this.item;
      boolean checked = this.checked;
      String artist;
      String title;
      // Mask 5 covers the item bit and the invalidate-all bit, so item fields are read only when
      // one of those changed.
      if ((flags & 5L) != 0L && item != null) {
         artist = item.artist;
         title = item.title;
      } else {
         artist = null;
         title = null;
      }
      long checkedFlags = flags & 6L;
      // Example: setItem alone leaves flags at 1, so the texts change but visibility is not
      // written; setChecked(true) gives flags 2 and writes visibility 0, View.VISIBLE.
      int visibility = 0;
      if (checkedFlags != 0L) {
         if (checkedFlags != 0L) {
            flags |= checked ? 16L : 8L;
         }
         // hidden (GONE) while not checked
         if (!checked) {
            visibility = 8;
         }
      }
      if ((flags & 5L) != 0L) {
         BindingAdapters.setText(this.titleText, artist);
         BindingAdapters.setText(this.subtitleText, title);
      }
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
   public final void setChecked(boolean checked) {
      this.checked = checked;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(4);
      this.requestRebind();
   }

   @Override
   public final void setItem(Ringtone item) {
      this.item = item;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(6);
      this.requestRebind();
   }
}
