package support;

import android.app.Activity;

import app.di.AppComponent;
import app.di.MainActivityComponent;
import app.di.ActivityRetainedCImpl;

/** The activity component builder: yields the activity component in the retained scope. */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
   public final AppComponent applicationComponent;
   public final ActivityRetainedCImpl viewModelComponent;
   public Activity activity;

   public ViewModelComponentBuilder(AppComponent applicationComponent, ActivityRetainedCImpl viewModelComponent) {
      this.applicationComponent = applicationComponent;
      this.viewModelComponent = viewModelComponent;
   }

   @Override
   public final ViewModelComponentBuilder activity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
   }

   @Override
   public final MainActivityComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(this.activity, Activity.class);
      return new MainActivityComponent(this.applicationComponent, this.viewModelComponent);
   }
}
