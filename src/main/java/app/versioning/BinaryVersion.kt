/*
 * Wraps the Kotlin metadata version base class with a reader that decodes a count followed by that
 * many big-endian ints, and a fixed CURRENT version of 1.0.7 built once in the companion's init.
 */
package app.versioning

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as BaseVersion
import java.io.DataInputStream
import java.io.InputStream

/** Binary version made of an array of int numbers. */
class BinaryVersion(vararg numbers: Int) : BaseVersion(*numbers) {
    object VersionReader {
        fun read(stream: InputStream): BinaryVersion {
            val dataStream = DataInputStream(stream)
            val size = dataStream.readInt()
            // When size is zero or negative, the range is empty and so is the version; a stream
            // that ends early throws EOFException.
            val array = (1..size).map { dataStream.readInt() }.toIntArray()
            return BinaryVersion(*array)
        }
    }

    companion object {
        val CURRENT: BinaryVersion
        init {
            val major = 1
            val minor = 0
            val patch = 7
            CURRENT = BinaryVersion(major, minor, patch)
            // Empty version, built but not kept
            BinaryVersion()
        }
    }
}
