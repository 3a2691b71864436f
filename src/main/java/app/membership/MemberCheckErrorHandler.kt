/*
 * Handles failures of the member check flow: host-lookup and socket-timeout errors re-emit the
 * stored memberResult, and any other error is rethrown.
 */
package app.membership

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.FlowCollector

/**
 * エラーハンドラ
 */
class MemberCheckErrorHandler(
    private val useCase: MemberCheckState,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>, cause: Throwable) {
        if (cause is UnknownHostException || cause is SocketTimeoutException) {
            // This is false until a check succeeds.
            collector.emit(useCase.memberResult)
        } else {
            throw cause
        }
    }
}
