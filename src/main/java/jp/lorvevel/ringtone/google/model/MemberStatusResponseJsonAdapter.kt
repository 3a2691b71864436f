/*
 * Converts MemberStatusResponse to and from a JSON object with the keys ok and data. The ok value
 * uses a boolean adapter, and data reuses Moshi's adapter for MemberStatus. Both directions share
 * the options table, and its order sets the indices matched in fromJson.
 */
package jp.lorvevel.ringtone.google.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MemberStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ok", "data")

    private val okAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "ok")

    private val dataAdapter: JsonAdapter<MemberStatus> = moshi.adapter(MemberStatus::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): MemberStatusResponse {
        var ok: Boolean? = null
        var data: MemberStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // ok is required: a JSON null throws here, and a missing key throws after
                // endObject.
                0 -> ok = okAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok", reader)
                // Unlike ok, data may be null or absent; in both cases it stays null and no error
                // is raised.
                1 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MemberStatusResponse(
            ok = ok ?: throw Util.missingProperty("ok", "ok", reader),
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: MemberStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        okAdapter.toJson(writer, value.ok)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The capacity of 42 matches the 21 + 20 + 1 characters appended below.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MemberStatusResponse").append(')')
    }
}
