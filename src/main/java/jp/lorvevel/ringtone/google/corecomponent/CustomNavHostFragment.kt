/*
 * Makes the navigation host create fragment destinations through CustomFragmentNavigator, built
 * from the host's context, child fragment manager and container id.
 */
package jp.lorvevel.ringtone.google.corecomponent

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.navigation.CustomFragmentNavigator

class CustomNavHostFragment : NavHostFragment() {

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return CustomFragmentNavigator(requireContext(), childFragmentManager, id)
    }
}
