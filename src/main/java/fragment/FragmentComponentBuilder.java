/*
 * Hilt fragment component builder. fragment() records a non-null fragment and returns the builder
 * for chaining. build() checks that a fragment was recorded, then creates a FragmentCImpl from the
 * application and activity components held in the public fields.
 */
package fragment;

import androidx.fragment.app.Fragment;

import app.di.AppComponent;
import app.di.MainActivityComponent;
import app.di.FragmentCImpl;

/** The fragment component builder: yields the fragment component of the activity's scope. */
public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
   public AppComponent applicationComponent;
   public MainActivityComponent mainActivityComponent;
   public Fragment fragment;

   /** The number is the generated code's constructor marker; it carries nothing. */
   public FragmentComponentBuilder(int marker) {
   }

   @Override
   public final FragmentComponentBuilder fragment(Fragment fragment) {
      // checkNotNull throws NullPointerException when given null.
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
   }

   @Override
   public final FragmentCImpl build() {
      // Throws IllegalStateException when fragment() was never called.
      dagger.internal.Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
      return new FragmentCImpl(this.applicationComponent, this.mainActivityComponent);
   }
}
