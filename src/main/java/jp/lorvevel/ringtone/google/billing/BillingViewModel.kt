/*
 * Drives the billing client. startPurchase looks up SKU details and launches the purchase flow,
 * queryDetails reads the purchase history, and onPurchasesUpdated receives the result of a
 * launched flow. Each entry point posts FlowPending and goes through connected, which connects on
 * demand. A purchase or history record becomes a PaymentUseCase Flow whose first path send posts
 * as FlowSuccess. Observers see only billingState, and onCleared closes the client.
 */
package jp.lorvevel.ringtone.google.billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ReviewPreferences
import app.billing.usecase.PaymentUseCase
import app.download.BillingFlowState
import app.download.SubscriptionPlan
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date

/**
 * Play billing for the subscription plans: the purchase flow, the restore of the purchase history,
 * and the API calls that follow them. billingState ends each flow with success (the redirect
 * path), idle (nothing to send), canceled or error.
 */
class BillingViewModel(
    context: Context,
    private val paymentUseCase: PaymentUseCase,
    private val reviewInfo: ReviewPreferences
) : ViewModel(), DefaultLifecycleObserver, PurchasesUpdatedListener {

    /**
     * Written only with postValue, since billing callbacks can arrive off the main thread; several
     * posts before the main thread runs keep only the last value.
     */
    private val state = MutableLiveData<BillingFlowState>()
    val billingState: LiveData<BillingFlowState> get() = state

    /**
     * Built from the application context, so the client holds no reference to the calling
     * activity.
     */
    private val billingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /** Runs [action] once the client is connected; a failed connection ends the flow in error. */
    private fun connected(action: () -> Unit) {
        // When the client is already ready, the action runs at once on the caller's thread;
        // otherwise it runs from the setup callback.
        if (billingClient.isReady) return action()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) action()
                else state.postValue(BillingFlowState.Error(result))
            }

            // A later disconnect is ignored here; the next call finds isReady false and starts a
            // new connection.
            override fun onBillingServiceDisconnected() {}
        })
    }

    fun startPurchase(activity: Activity, plan: SubscriptionPlan) {
        state.postValue(BillingFlowState.FlowPending)
        connected {
            val params = SkuDetailsParams.newBuilder()
                .setType(plan.productType)
                .setSkusList(plan.skuIds)
                .build()
            billingClient.querySkuDetailsAsync(params) { result, details ->
                val sku = details?.firstOrNull()
                // Only the first SKU returned is used, and a null or empty list counts as an error
                // even with an OK code.
                if (result.responseCode != BillingClient.BillingResponseCode.OK || sku == null) {
                    state.postValue(BillingFlowState.Error(result))
                } else {
                    val flowParams = BillingFlowParams.newBuilder().setSkuDetails(sku).build()
                    // A successful launch posts nothing here; the outcome arrives later in
                    // onPurchasesUpdated.
                    val launched = billingClient.launchBillingFlow(activity, flowParams)
                    if (launched.responseCode != BillingClient.BillingResponseCode.OK) {
                        state.postValue(BillingFlowState.Error(launched))
                    }
                }
            }
        }
    }

    /** Restores: the newest purchase of the plan's history is sent to the API. */
    fun queryDetails(activity: Activity, plan: SubscriptionPlan) {
        state.postValue(BillingFlowState.FlowPending)
        connected {
            // The first record of the product type is taken, without matching it against the
            // plan's SKU list.
            billingClient.queryPurchaseHistoryAsync(plan.productType) { result, records ->
                val record = records?.firstOrNull()
                when {
                    result.responseCode != BillingClient.BillingResponseCode.OK ->
                        state.postValue(BillingFlowState.Error(result))
                    record == null -> state.postValue(BillingFlowState.FlowIdle)
                    else -> send(paymentUseCase.restore(record))
                }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Only a PURCHASED entry counts, so a list holding just a PENDING purchase yields null and
        // the flow ends idle.
        val purchase = purchases?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        when {
            // Cancellation is checked first, so USER_CANCELED ends as FlowCanceled rather than
            // Error.
            result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED ->
                state.postValue(BillingFlowState.FlowCanceled)
            result.responseCode != BillingClient.BillingResponseCode.OK ->
                state.postValue(BillingFlowState.Error(result))
            purchase == null -> state.postValue(BillingFlowState.FlowIdle)
            else -> {
                // The review prompt counts its days from this date.
                reviewInfo.preferences.edit()
                    .putString("0_purchased_date_key", DateFormat.getDateTimeInstance().format(Date()))
                    .apply()
                send(paymentUseCase.subscribe(purchase))
            }
        }
    }

    private fun send(redirect: Flow<String?>) {
        viewModelScope.launch {
            // An exception from the flow, a flow that ends without emitting, or a null first value
            // all give FlowIdle. A first value "x" posts FlowSuccess("x").
            val path = runCatching { redirect.firstOrNull() }.getOrNull()
            state.postValue(if (path != null) BillingFlowState.FlowSuccess(path) else BillingFlowState.FlowIdle)
        }
    }

    // Ended with the view model, not the fragment: a closed client cannot connect again, and
    // the view model outlives a fragment recreated on a configuration change.
    override fun onCleared() {
        billingClient.endConnection()
    }
}
