package downloadlist.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import jp.lorvevel.ringtone.google.downloadlist.DownloadListFragment;

/**
 * Base for DownloadListFragment. The casts in the attach methods fail for any other subclass.
 */
public abstract class InjectedFragment extends androidx.fragment.app.l_2 implements K3.b_2 {
    public boolean contextInjected;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * volatile lets the double-checked lazy creation in e() publish a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.f componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedFragment() {
    }

    public InjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override // androidx.fragment.app.l_2
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Inflated views receive the component-wrapped context instead of the plain one.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    /**
     * The wrapper is created once and then reused. Later calls keep the first base context.
     */
    public final void injectIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(super.h(), this);
            this.contextInjected = E3.a_2.a(super.h());
        }
    }

    @Override // K3.b_2
    public final Object e() {
        // Checked again inside the lock so concurrent callers create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override // androidx.fragment.app.l_2
    public final Context h() {
        // Returns null until there is a base context, unless injection was already flagged.
        if (super.h() == null && !this.contextInjected) {
            return null;
        }
        injectIfNeeded();
        return this.componentContext;
    }

    @Override
    public final androidx.lifecycle.a0_2.b_2 k() {
        return H3.a_2.a(this, super.k());
    }

    @Override // androidx.fragment.app.l_2
    public final void x(Activity activity) {
        this.T = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // Attaching again to a different Activity than the one already wrapped fails this check.
        J1.F_2.f(wrapper == null || dagger.hilt.android.internal.managers.f.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        // The injected flag makes injection happen once, even though both attach overloads try it.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            DownloadListFragment fragment = (DownloadListFragment) this;
            // Only a null check on the injector is performed
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.l_2
    public final void y(Context context) {
        super.y(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) e();
            DownloadListFragment fragment = (DownloadListFragment) this;
            // As in the Activity overload, only a null check is done on the injector.
            injector.getClass();
        }
    }
}
