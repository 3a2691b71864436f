/*
 * Each plan pairs a billing product type with its SKU id list.
 */
package app.download

enum class SubscriptionPlan (val productType: String, val skuIds: List<String>){
    Monthly("subs", listOf("monthly"))
}
