/*
 * Defines what card bindings for a Ringtone have in common. They hold the bound item, a label and
 * a click listener, and expose the title, subtitle, icon, checkbox and root layout views. A
 * concrete subclass receives those views in its constructor and updates them from its setters.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.download.Ringtone;

public abstract class CardBaseBinding extends ViewDataBinding {
   public static final int NO_FLAGS = 0;
   public View.OnClickListener clickListener;
   public Ringtone item;
   public String label;
   public final TextView titleView;
   public final CheckBox checkBox;
   public final ImageView iconView;
   public final ConstraintLayout rootLayout;
   public final TextView subtitleView;

   /**
    * The view references are final, so each must be resolved before this constructor runs.
    */
   public CardBaseBinding(Object bindingComponent, View view, TextView titleView, CheckBox checkBox, ImageView iconView, ConstraintLayout rootLayout, TextView subtitleView) {
      super(bindingComponent, view, 0);
      this.titleView = titleView;
      this.checkBox = checkBox;
      this.iconView = iconView;
      this.rootLayout = rootLayout;
      this.subtitleView = subtitleView;
   }

   public abstract void setClickListener(View.OnClickListener clickListener);

   public abstract void setItem(Ringtone item);

   public abstract void setLabel(String label);
}
