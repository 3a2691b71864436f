/*
 * Checks that KindIndex.DEFAULT maps "Function" plus digits in the kotlin package to a function
 * kind and its arity, and that BinaryVersion.VersionReader reads four written ints back as
 * BinaryVersion.CURRENT.
 */
package meta.kind.index

import app.versioning.BinaryVersion
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.name.FqName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class KotlinReflectHelpersTest {
    private val kotlinPackage = FqName("kotlin")

    @Test
    fun findsFunctionKindAndArity() {
        // The digits after "Function" become the arity, so "Function3" gives 3 and "Function12"
        // gives 12.
        val found = KindIndex.DEFAULT.findKind("Function3", kotlinPackage)
        assertEquals(KindIndex.KindWithArity(FunctionTypeKind.Function.INSTANCE, 3), found)
        assertEquals(12, KindIndex.DEFAULT.findKind("Function12", kotlinPackage)?.arity)
    }

    @Test
    fun findsNothingForOtherNames() {
        // Returns null for another name, for a bare "Function" with no digits, for a suffix that
        // is not all digits, and for the right name in another package.
        assertNull(KindIndex.DEFAULT.findKind("Pair", kotlinPackage))
        assertNull(KindIndex.DEFAULT.findKind("Function", kotlinPackage))
        assertNull(KindIndex.DEFAULT.findKind("Function1x", kotlinPackage))
        assertNull(KindIndex.DEFAULT.findKind("Function3", FqName("java.util")))
    }

    @Test
    fun readsTheBinaryVersionWritten() {
        val bytes = ByteArrayOutputStream()
        // DataOutputStream writes each int as four big-endian bytes, which is the layout the
        // reader is expected to read back.
        DataOutputStream(bytes).apply { writeInt(3); writeInt(1); writeInt(0); writeInt(7) }
        val read = BinaryVersion.VersionReader.read(ByteArrayInputStream(bytes.toByteArray()))
        assertEquals(BinaryVersion.CURRENT, read)
    }
}
