/*
 * Checks the Moshi adapter for MemberStatusResponse: an unknown key such as extra is skipped and
 * is_member is read into MemberStatus, while JSON without ok throws JsonDataException, so ok is
 * required.
 */
package jp.lorvevel.ringtone.google.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class MemberStatusResponseJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter(MemberStatusResponse::class.java)

    @Test
    fun readsTheMemberFlag() {
        val response = adapter.fromJson("""{"ok":true,"data":{"is_member":true},"extra":1}""")
        assertEquals(MemberStatusResponse(true, MemberStatus(true)), response)
    }

    @Test(expected = JsonDataException::class)
    fun failsWithoutOk() {
        adapter.fromJson("""{"data":{"is_member":false}}""")
    }
}
