/*
 * Binds a Ringtone card layout. Each setter stores its value (label, click listener or item), sets
 * a dirty bit and requests a rebind. executeBindings later reads and clears the bits under the
 * object's lock and updates only the views whose inputs changed. The constructor maps the layout's
 * views into slots and then calls invalidateAll. Bit 8 from invalidateAll is in every mask, so a
 * full invalidation refreshes all bound views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.BindingAdapters;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.download.Ringtone;

public final class CardBinding extends CardBaseBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   // bit 1: label, bit 2: click listener, bit 4: item, bit 8: invalidate all
   public long dirtyFlags = -1L;
   public final TextView labelView;
   public final ConstraintLayout clickableLayout;

   static {
      // Registers three extra lookups that land in binding slots 5, 6 and 7, which the private
      // constructor casts to the root layout, checkbox and icon.
      sViewsWithIds.put(2131231148, 5);
      sViewsWithIds.put(2131230833, 6);
      sViewsWithIds.put(2131231120, 7);
   }

   public CardBinding(DataBindingComponent bindingComponent, View view) {
      // mapBindings fills an eight-slot array, one slot per view index the private constructor
      // reads.
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
   }

   private CardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (TextView) bindings[4], (CheckBox) bindings[6], (ImageView) bindings[7], (ConstraintLayout) bindings[5],
            (TextView) bindings[3]);
      this.titleView.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.labelView = (TextView) bindings[1];
      this.labelView.setTag(null);
      this.clickableLayout = (ConstraintLayout) bindings[2];
      this.clickableLayout.setTag(null);
      this.subtitleView.setTag(null);
      this.setRootTag(view);
      // Marks everything dirty so the first executeBindings writes all views.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         // The bits are read and cleared together under the lock, so a setter that runs during
         // this pass sets bits for the next pass instead of losing them.
         this.dirtyFlags = 0L;
      }
      String label = this.label;
      View.OnClickListener clickListener = this.clickListener;
      Ringtone item = this.item;
      // Example: after setLabel alone, flags is 1, so only labelFlags is nonzero; after
      // invalidateAll, flags is 8 and all three masks match.
      long labelFlags = 9L & flags;
      long clickFlags = 0xaL & flags;
      long itemFlags = flags & 0xcL;
      String artist;
      String title;
      if (itemFlags != 0L && item != null) {
         artist = item.artist;
         title = item.title;
      } else {
         // With no item, or no item change, both texts stay null; a null item therefore blanks
         // both text views whenever its bit is set.
         artist = null;
         title = null;
      }
      if (itemFlags != 0L) {
         BindingAdapters.setText(this.titleView, artist);
         BindingAdapters.setText(this.subtitleView, title);
      }
      if (labelFlags != 0L) {
         BindingAdapters.setText(this.labelView, label);
      }
      if (clickFlags != 0L) {
         this.clickableLayout.setOnClickListener(clickListener);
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
         this.dirtyFlags = 8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object source, int propertyId) {
      return false;
   }

   @Override
   public final void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(1);
      this.requestRebind();
   }

   @Override
   public final void setItem(Ringtone item) {
      this.item = item;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(6);
      this.requestRebind();
   }

   @Override
   public final void setLabel(String label) {
      this.label = label;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(8);
      this.requestRebind();
   }
}
