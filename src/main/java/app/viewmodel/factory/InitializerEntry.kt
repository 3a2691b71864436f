package app.viewmodel.factory

import androidx.lifecycle.Q_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Container for an initializer lambda and its corresponding [ViewModel] class.
 */
class InitializerEntry<T : ViewModel>(val viewModelClass: Class<T>) {
    /**
     * Only the function shape is checked here; parameter and result types are not.
     */
    val initializer = Q_2.d.s as (CreationExtras) -> T
}
