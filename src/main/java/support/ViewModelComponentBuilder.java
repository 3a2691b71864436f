/*
 * Hilt builder for the view-model component. savedStateHandle and viewModelLifecycle must each be
 * set with a non-null value before build. build then creates a ViewModelCImpl from the application
 * component and the retained-scope component.
 */
package support;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.ViewModelCImpl;
import app.di.ActivityRetainedCImpl;

import dagger.hilt.android.ViewModelLifecycle;

/** The view-model component builder: each build gives the component that makes the view models. */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
   public final AppComponent applicationComponent;
   public final ActivityRetainedCImpl activityRetainedCImpl;
   public SavedStateHandle savedStateHandle;
   public ViewModelLifecycle viewModelLifecycle;

   /** The flag is the generated code's constructor marker; it carries nothing. */
   public ViewModelComponentBuilder(AppComponent applicationComponent, ActivityRetainedCImpl activityRetainedCImpl, boolean marker) {
      this.applicationComponent = applicationComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
   }

   @Override
   public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws here, at the setter.
      this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
   }

   @Override
   public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // A null lifecycle throws here, at the setter.
      this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
      return this;
   }

   @Override
   public final ViewModelCImpl build() {
      // Both setters must have run first; a missing one throws IllegalStateException naming its
      // type.
      dagger.internal.Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
      // Each call creates a new ViewModelCImpl; the builder caches nothing.
      return new ViewModelCImpl(this.applicationComponent, this.activityRetainedCImpl);
   }
}
