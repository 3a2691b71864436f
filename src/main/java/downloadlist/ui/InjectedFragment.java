/*
 * Base fragment that attaches a Hilt component to DownloadListFragment. It wraps the fragment's
 * context and layout inflater in a component context and lazily builds a single
 * FragmentComponentManager. Default ViewModel creation is routed through Hilt's factory. The first
 * attach creates the context wrapper and marks the fragment injected, and later attaches reuse
 * both. Injection casts this to DownloadListFragment, so that is the subclass it expects.
 */
package downloadlist.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import jp.lorvevel.ringtone.google.downloadlist.DownloadListFragment;

public abstract class InjectedFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager<Object> {
    /**
     * Read once from the base context. When true, getContext returns the wrapper even while the
     * base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Created at most once, on the first attach or the first non-null getContext. It stays null
     * before that.
     */
    public ContextWrapper componentContext;
    /**
     * volatile lets the double-checked lazy creation in generatedComponent() publish a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager in generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Set on the first onAttach, so the injection block runs once per instance even if attach
     * repeats.
     */
    public boolean injected = false;

    public InjectedFragment() {
    }

    public InjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the inflater's settings while giving inflated views the component-aware
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // super.getContext is used because this class's getContext calls back into this method
            // and would recurse.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call goes through the single manager instance created above.
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null until there is a base context, unless the getContext fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the framework's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Attaching again to a different Activity throws IllegalStateException, because the cached
        // wrapper belongs to the first one. A first attach, with a null wrapper, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component must implement DownloadListFragmentInjector, and this must be a
            // DownloadListFragment, or these casts throw.
            DownloadListFragmentInjector injector = (DownloadListFragmentInjector) generatedComponent();
            DownloadListFragment fragment = (DownloadListFragment) this;
            // Only a null check on the injector is performed
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The Context overload repeats the once-only injection but skips the activity-match check.
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            DownloadListFragmentInjector injector = (DownloadListFragmentInjector) generatedComponent();
            DownloadListFragment fragment = (DownloadListFragment) this;
            injector.getClass();
        }
    }
}
