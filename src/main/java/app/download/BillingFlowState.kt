/*
 * Closed set of billing flow states; FlowSuccess carries a redirect path and Error carries the
 * BillingResult from the billing library.
 */
package app.download

import com.android.billingclient.api.BillingResult

sealed class BillingFlowState {
    object FlowIdle: BillingFlowState()
    object FlowPending: BillingFlowState()
    object FlowCanceled: BillingFlowState()
    data class FlowSuccess(val redirectLocationPath: String): BillingFlowState()
    data class Error(val billingResult: BillingResult): BillingFlowState()
}
