/*
 * Tests a ViewModel factory built from class-to-initializer entries. A registered class is created
 * by its initializer with the creation extras it was given, and an unregistered class is rejected.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ViewModelInitializerFactoryTest {
    class First(val name: String?) : ViewModel()
    class Second : ViewModel()
    class Unregistered : ViewModel()

    private val nameKey = object : CreationExtras.Key<String> {}
    private val second = Second()
    private val factory = ViewModelInitializerFactory(
        InitializerEntry(First::class.java) { extras -> First(extras[nameKey]) },
        InitializerEntry(Second::class.java) { second }
    )

    @Test
    fun buildsEachRegisteredClassFromCopiedExtras() {
        val extras = MutableCreationExtras().apply { set(nameKey, "ringtone") }
        // The extras are copied into a new MutableCreationExtras, and the key's value survives the
        // copy.
        val first = factory.create(First::class.java, MutableCreationExtras(extras))
        assertEquals("ringtone", first.name)
        // The initializer's own instance comes back, so the factory neither wraps nor rebuilds it.
        assertSame(second, factory.create(Second::class.java, CreationExtras.Empty))
    }

    @Test(expected = IllegalArgumentException::class)
    fun failsForAnUnregisteredClass() {
        // Asking for a class with no entry throws IllegalArgumentException.
        factory.create(Unregistered::class.java, CreationExtras.Empty)
    }
}
