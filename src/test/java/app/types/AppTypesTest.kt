/*
 * Exercises the app's type helpers on the Kotlin reflection built-ins. It covers substituting
 * MutableList's type parameter with List's, telling members declared in mutable collection classes
 * apart from others, building a warning-level Deprecated annotation, and the mergeCollections and
 * filterNotUnknown helpers. The member helper looks up a function by name in a class's
 * unsubstituted member scope.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import util.collect.filterNotUnknown
import util.collect.mergeCollections

class AppTypesTest {
    private val builtIns = DefaultBuiltIns()
    private val list = builtIns.getBuiltInClassByFqName(FqName("kotlin.collections.List"))
    private val mutableList = builtIns.getBuiltInClassByFqName(FqName("kotlin.collections.MutableList"))

    /**
     * Takes the first overload found; a name with no functions makes first throw
     * NoSuchElementException.
     */
    private fun member(owner: kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor, name: String) =
        owner.unsubstitutedMemberScope
            .getContributedFunctions(Name.identifier(name), NoLookupLocation.FROM_TEST).first()

    @Test
    fun substitutesOneClassesTypeParametersByAnothers() {
        val substitution = TypeSubstitutorFactory.createSubstitution(mutableList, list)
        val projection = substitution.get(mutableList.declaredTypeParameters[0].defaultType)
        // The substitution maps MutableList's type parameter to List's, and the two are compared
        // by their default types.
        assertEquals(list.declaredTypeParameters[0].defaultType, projection?.type)
    }

    @Test
    fun filtersMembersDeclaredInMutableClasses() {
        val filter = ClassDeclarationFilter(ClassResolver(builtIns.builtInsModule))
        // add is declared in MutableList and get in List, so only the first passes the filter.
        assertTrue(filter(member(mutableList, "add")))
        assertFalse(filter(member(list, "get")))
    }

    @Test
    fun buildsOneWarningDeprecation() {
        val annotations = WarningAnnotationProvider(ClassResolver(builtIns.builtInsModule))()
        // Invoking the provider yields exactly one annotation, Deprecated.
        assertEquals(listOf(FqName("kotlin.Deprecated")), annotations.map { it.fqName })
    }

    @Test
    fun mergesCollectionsAndDropsUnknownScopes() {
        val set = linkedSetOf(1, 2)
        // Identity check: a LinkedHashSet receiver is extended in place, not copied.
        assertTrue(set === set.mergeCollections(listOf(2, 3)))
        assertEquals(setOf(1, 2, 3), set)
        // A list receiver is copied into a set, so the duplicate 1 collapses to give {1, 2}.
        assertEquals(setOf(1, 2), listOf(1, 1).mergeCollections(listOf(2)))
        // The result equals a list, not a set, because a null receiver returns the argument
        // itself.
        assertEquals(listOf(4), (null as Collection<Int>?).mergeCollections(listOf(4)))
        val scope = list.unsubstitutedMemberScope
        // The null and the Empty singleton are removed, leaving the one real scope.
        assertEquals(listOf(scope), arrayListOf<MemberScope?>(null, MemberScope.Empty.INSTANCE, scope).filterNotUnknown())
    }
}
