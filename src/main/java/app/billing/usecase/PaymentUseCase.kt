package app.billing.usecase

import android.net.Uri
import repository.PaymentRepository

class PaymentUseCase(internal val paymentRepository: PaymentRepository) {

    /**
     * Adds "?" only when a query exists, e.g. path "/a" with query "b=1" gives "/a?b=1".
     */
    internal fun pathWithQuery(uri: Uri): String {
        return if (uri.query.isNullOrEmpty()) uri.path.orEmpty() else "${uri.path}?${uri.query}"
    }

    // Failures of the cancel request are ignored
    suspend fun cancel() {
        runCatching { paymentRepository.api.cancel() }
    }

}
