package app.membership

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
}
