/*
 * Pass-through to the session API's member status call, with no caching or error handling, so any
 * failure reaches the caller.
 */
package repository

import api.SessionApi
import jp.lorvevel.ringtone.google.model.MemberStatusResponse

/**
 * The member status as the API answers it.
 */
class MemberStatusRepository(val api: SessionApi) {
    suspend fun fetchMemberStatus(): MemberStatusResponse = api.memberStatus()
}
