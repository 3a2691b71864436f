package app.navigation

import o4.v_2

/**
 * Supplies key-value settings, a host list and a v_2 policy.
 */
internal interface ConfigSource {
    val values: Map<String, String>
    val hosts: List<String>
    val policy: v_2
}
