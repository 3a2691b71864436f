/*
 * Declares what a title binding shares: a title TextView, plus title and visibility values that
 * subclasses push onto views through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
   public boolean visible;
   public String title;
   public final TextView titleView;

   public BaseTextBinding(Object bindingComponent, View view, TextView titleView) {
      super(bindingComponent, view, 0);
      this.titleView = titleView;
   }

   public abstract void setVisible(boolean visible);

   public abstract void setTitle(String title);
}
