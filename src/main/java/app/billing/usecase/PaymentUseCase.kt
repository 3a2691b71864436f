package app.billing.usecase

import android.net.Uri
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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

    /** The redirect path of the API's answer to a completed purchase, if it gives one. */
    fun subscribe(purchase: Purchase): Flow<String?> = flow { SubscribeLambda(this@PaymentUseCase, purchase)(this) }

    /** The redirect path of the API's answer to a restored purchase, if it gives one. */
    fun restore(record: PurchaseHistoryRecord): Flow<String?> = flow { RestorePurchaseLambda(this@PaymentUseCase, record)(this) }

}
