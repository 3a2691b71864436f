package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory that takes a list of [InitializerEntry] objects that contain information
 * on how to construct each [ViewModel] instance that this [ViewModelProvider.Factory]
 * should be able to construct.
 */
class ViewModelInitializerFactory(
    vararg val initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // Scans every entry without stopping, so when several share modelClass the last match
        // wins.
        for (initializer in initializers) {
            if (initializer.viewModelClass == modelClass) {
                viewModel = initializer.initializer(extras) as? ViewModel
            }
        }
        // Matching is by exact class equality; a subclass or superclass entry does not count.
        if (viewModel == null) {
            throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.name}"
            )
        }
        return viewModel as T
    }

    /**
     * Only the CreationExtras overload works; this one always throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
            "`CreationExtras` to be passed into `create` method."
        )
    }
}
