/*
 * A single shared function object that takes no arguments and does nothing when called.
 */
package jp.lorvevel.ringtone.google.web

object NoOpAction : () -> Unit { override fun invoke() { } }
