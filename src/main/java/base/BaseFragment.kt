/*
 * Does Hilt's fragment wiring by hand. A lazily made FragmentComponentManager supplies the
 * component, and onAttach uses it once for injection. The layout inflater is rebuilt around a
 * context wrapper that knows the fragment, and view model requests pass through Hilt's factory
 * before reaching the default one.
 */
package base

import android.content.Context
import android.view.LayoutInflater
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import jp.lorvevel.ringtone.google.splash.SplashFragment
import web.ui.SplashFragmentGeneratedInjector

/**
 * Injecting base of the splash, walkthrough and web fragments: the fragment component of the
 * activity injects the fragment once, when it attaches; its view models come from Hilt's factory.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Lazy, so the manager is only created when the component is first requested, which onAttach
     * does.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag limits injection to once per instance, even if the fragment is detached and
        // attached again. Only a SplashFragment receives members here; other subclasses just set
        // the flag.
        if (!injected) {
            injected = true
            (this as? SplashFragment)?.let { (generatedComponent() as SplashFragmentGeneratedInjector).injectFragment(it) }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // cloneInContext keeps the original inflater's settings but swaps in the wrapper, so views
        // inflated for this fragment can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Hilt's factory serves its own view models and falls back to the super factory for every
     * other class.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
