package app.navigation

import o4.v_2

internal class DefaultConfigSource(
    override val values: LinkedHashMap<String, String>
) : ConfigSource {
    /**
     * Always exactly one host; values are passed in unchanged.
     */
    override val hosts = "partner.example".let(::listOf)
    override val policy = v_2.r
}
