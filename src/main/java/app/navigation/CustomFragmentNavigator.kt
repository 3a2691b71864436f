package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.G
import androidx.fragment.app.z_2
import androidx.navigation.fragment.a_2
import androidx.navigation.n_2
import androidx.navigation.q_2

@q_2.a_2("custom_fragment")
class CustomFragmentNavigator(
    val context: Context,
    val fragmentManager: z_2,
    val containerId: Int
) : a_2(context, fragmentManager, containerId) {

    override fun b(
        destination: a_2.a_3,
        bundle: Bundle?,
        navOptions: n_2?
    ): a_2.a_3? {
        val className = destination.z
        // Returns null and touches no fragments whenever fragmentManager.K() is true.
        if (fragmentManager.K()) {
            return null
        }

        if (className == null) {
            throw IllegalStateException("Fragment class was not set")
        }
        // The tag comes from destination.t, so navigating to the same destination finds and reuses
        // that fragment.
        var fragmentTag = destination.t.toString()

        // A class name starting with '.' is relative to the application package
        var fullClassName = className
        // An empty class name throws StringIndexOutOfBoundsException here.
        if (fullClassName[0] == '.') {
            fullClassName = context.packageName + fullClassName
        }

        val ft = androidx.fragment.app.a_2(fragmentManager)
        val primaryNavigationFragment = fragmentManager.x
        if (primaryNavigationFragment != null) {
            val attachedManager = primaryNavigationFragment.I
            if (attachedManager != null && attachedManager != ft.q) {
                throw IllegalStateException(
                    "Cannot hide Fragment attached to a different FragmentManager. Fragment " +
                        primaryNavigationFragment.toString() + " is already attached to a FragmentManager."
                )
            }
            // The current primary navigation fragment is queued before the target, so its
            // operation runs first.
            ft.b(G.a_2(4, primaryNavigationFragment))
        }
        // A fragment found by tag is not added again; only the missing one is created and added.
        var fragment = fragmentManager.B(fragmentTag)
        if (fragment == null) {
            val fragmentFactory = fragmentManager.D()
            val classLoader = context.classLoader
            fragment = fragmentFactory.a(fullClassName)
            ft.e(containerId, fragment, fragmentTag, 1)
        }
        // Arguments are set on every navigation, including when an existing fragment is reused.
        fragment.V(bundle)
        val fragmentOwner = fragment.I
        if (fragmentOwner != null && fragmentOwner != ft.q) {
            throw IllegalStateException(
                "Cannot show Fragment attached to a different FragmentManager. Fragment " +
                    fragment.toString() + " is already attached to a FragmentManager."
            )
        }
        ft.b(G.a_2(5, fragment))
        ft.i(fragment)
        ft.d(false)
        return destination
    }
}
