package app.membership

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import repository.MemberStatusRepository

/**
 * メンバーシップ情報をAPIから確認し、最新の情報を供給する
 */
class MemberCheckState(
    val source: MemberStatusRepository,
) {
    /**
     * Last emitted result: false until a check completes, and re-emitted on network errors.
     */
    var memberResult: Boolean = false

    /** The member flag from the API; host and timeout errors re-send the last result. */
    operator fun invoke(): Flow<Boolean> =
        flow { MemberCheckCoroutine(this@MemberCheckState)(this) }
            .catch { MemberCheckErrorHandler(this@MemberCheckState)(this, it) }
}
