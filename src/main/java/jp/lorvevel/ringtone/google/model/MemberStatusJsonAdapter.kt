/*
 * Converts MemberStatus to and from a JSON object with the single key is_member, handing the
 * boolean itself to an adapter taken from the Moshi instance. Reading and writing share the
 * options table and that boolean adapter.
 */
package jp.lorvevel.ringtone.google.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberStatus>() {
    /**
     * Index 0 is what selectName returns for is_member; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_member")

    private val isMemberAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "isMember")

    override fun fromJson(reader: JsonReader): MemberStatus {
        var isMember: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for is_member throws here instead of leaving the value unset.
                0 -> isMember = isMemberAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isMember", "is_member", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object is read, so a missing key fails here.
        return MemberStatus(
            isMember = isMember ?: throw Util.missingProperty("isMember", "is_member", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_member")
        isMemberAdapter.toJson(writer, value.isMember)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MemberStatus").append(')')
    }
}
