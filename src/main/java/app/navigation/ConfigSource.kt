package app.navigation

/**
 * Supplies key-value settings, a host list and a policy set.
 */
internal interface ConfigSource {
    val values: Map<String, String>
    val hosts: List<String>
    val policy: Set<String>
}

internal val ConfigSource.fallbackHeaders get() = values
