/*
 * A shared do-nothing callback for places that need a () -> Unit action.
 */
package downloadlist.ui

val NoOpAction: () -> Unit = {}
