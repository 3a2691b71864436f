package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

@Navigator.Name("custom_fragment")
class CustomFragmentNavigator(
    val context: Context,
    val fragmentManager: FragmentManager,
    val containerId: Int
) : FragmentNavigator(context, fragmentManager, containerId) {

    override fun navigate(
        destination: FragmentNavigator.Destination,
        bundle: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? {
        val className = destination.className
        // Returns null and touches no fragments whenever the fragment manager's state is saved.
        if (fragmentManager.isStateSaved) {
            return null
        }

        if (className == null) {
            throw IllegalStateException("Fragment class was not set")
        }
        // The tag comes from the destination id, so navigating to the same destination finds and reuses
        // that fragment.
        var fragmentTag = destination.id.toString()

        // A class name starting with '.' is relative to the application package
        var fullClassName = className
        // An empty class name throws StringIndexOutOfBoundsException here.
        if (fullClassName[0] == '.') {
            fullClassName = context.packageName + fullClassName
        }

        val ft = fragmentManager.beginTransaction()
        val primaryNavigationFragment = fragmentManager.primaryNavigationFragment
        if (primaryNavigationFragment != null) {
            // The current primary navigation fragment is hidden before the target is shown; hide
            // throws if it is attached to a different FragmentManager.
            ft.hide(primaryNavigationFragment)
        }
        // A fragment found by tag is not added again; only the missing one is created and added.
        var fragment = fragmentManager.findFragmentByTag(fragmentTag)
        if (fragment == null) {
            val fragmentFactory = fragmentManager.fragmentFactory
            val classLoader = context.classLoader
            fragment = fragmentFactory.instantiate(classLoader, fullClassName)
            ft.add(containerId, fragment, fragmentTag)
        }
        // Arguments are set on every navigation, including when an existing fragment is reused.
        fragment.arguments = bundle
        // show throws if the fragment is attached to a different FragmentManager.
        ft.show(fragment)
        ft.setPrimaryNavigationFragment(fragment)
        ft.commit()
        return destination
    }
}
