/*
 * Backs ConfigSource with values passed in by the caller, one fixed host and an empty policy set.
 */
package app.navigation

internal class DefaultConfigSource(
    override val values: LinkedHashMap<String, String>
) : ConfigSource {
    override val hosts = "partner.example".let(::listOf)
    override val policy = emptySet<String>()
}
