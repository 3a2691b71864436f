/*
 * Hilt builder that hands the same application component to every ActivityRetainedCImpl it builds;
 * build needs no other input and can be called any number of times.
 */
package component;

import app.di.AppComponent;
import app.di.ActivityRetainedCImpl;

/** The activity-retained component builder: each build gives a new retained component. */
public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
   public final AppComponent applicationComponent;

   public ActivityRetainedComponentBuilder(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
   }

   @Override
   public final ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(this.applicationComponent);
   }
}
