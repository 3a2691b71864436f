package app.billing.usecase

import android.net.Uri
import android.util.Base64
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.FlowCollector

class SubscribeLambda(
    private val useCase: PaymentUseCase,
    private val purchase: Purchase
) {

    suspend operator fun invoke(emitter: FlowCollector<String?>) {
        // The payload is a single URL-safe Base64 line with no padding.
        val jsonPayloadB64 = Base64.encodeToString(
            purchase.originalJson.toByteArray(),
            Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
        )
        val signatureForPayload = purchase.signature
        // A thrown request error is not caught here and ends the flow with that error.
        val response = useCase.paymentRepository.api.subscribe(jsonPayloadB64, signatureForPayload)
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
