/*
 * Fetches the member status once, emits whether the user is a confirmed member, and keeps that
 * value on the shared MemberCheckState.
 */
package app.membership

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * ユースケース処理部
 */
class MemberCheckCoroutine(
    private val useCase: MemberCheckState,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // Runs outside runCatching, so a failed fetch reaches the flow's catch handler.
        val response = useCase.source.fetchMemberStatus()
        // 以降の失敗は握りつぶす
        runCatching {
            val memberState = withContext(Dispatchers.IO) {
                response.data
            }
            // An ok response with isMember true gives true; null data or a non-ok response gives
            // false.
            val memberResult = response.ok && (memberState?.isMember ?: false)
            // 新しい状態を書き込む
            collector.emit(memberResult)
            // 状態をUseCase内にも保持
            useCase.memberResult = memberResult
        }
    }
}
