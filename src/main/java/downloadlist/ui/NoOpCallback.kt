/*
 * Callback passed where a function is required but nothing should happen.
 */
package downloadlist.ui

/** 何もしないコールバック */
object NoOpCallback : () -> Unit {
    override fun invoke() { }
}
