/*
 * Hilt builder for the activity component. activity must be called with a non-null activity before
 * build, which then creates MainActivityComponent from the application component and the
 * retained-scope component.
 */
package support;

import android.app.Activity;

import app.di.AppComponent;
import app.di.MainActivityComponent;
import app.di.ActivityRetainedCImpl;

/** The activity component builder: yields the activity component in the retained scope. */
public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
   public final AppComponent applicationComponent;
   public final ActivityRetainedCImpl activityRetainedCImpl;
   public Activity activity;

   public ActivityComponentBuilder(AppComponent applicationComponent, ActivityRetainedCImpl activityRetainedCImpl) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
   }

   @Override
   public final ActivityComponentBuilder activity(Activity activity) {
      // A null activity throws here, at the setter, not later in build.
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
   }

   @Override
   public final MainActivityComponent build() {
      // Throws IllegalStateException if activity was never set.
      dagger.internal.Preconditions.checkBuilderRequirement(this.activity, Activity.class);
      return new MainActivityComponent(this.applicationComponent, this.activityRetainedCImpl);
   }
}
