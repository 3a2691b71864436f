/*
 * Sends a restored purchase's original JSON, encoded as Base64, together with its signature to the
 * payment API, and emits the path and query taken from a 302 answer's Location header. Without a
 * redirect the flow that runs it ends with nothing emitted.
 */
package app.billing.usecase

import android.net.Uri
import android.util.Base64
import com.android.billingclient.api.PurchaseHistoryRecord
import kotlinx.coroutines.flow.FlowCollector

class RestorePurchaseLambda(
    private val useCase: PaymentUseCase,
    private val record: PurchaseHistoryRecord
) {

    suspend operator fun invoke(emitter: FlowCollector<String?>) {
        // The URL-safe alphabet uses '-' and '_' in place of '+' and '/', with no trailing '=' and
        // no line breaks.
        val jsonPayloadB64 = Base64.encodeToString(
            record.originalJson.toByteArray(),
            Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
        )
        val signatureForPayload = record.signature
        // This call sits outside runCatching, so a failed request reaches the flow's collector.
        val response = useCase.paymentRepository.api.restore(jsonPayloadB64, signatureForPayload)
        // Errors while handling the response are ignored; only a redirect emits a value
        runCatching {
            if (response.raw().code() == 302) {
                response.headers()["Location"]?.let { redirectUrl ->
                    emitter.emit(
                        useCase.pathWithQuery(Uri.parse(redirectUrl))
                    )
                }
            }
        }
    }
}
