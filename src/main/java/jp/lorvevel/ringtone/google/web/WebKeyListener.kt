/*
 * Key listener on the web view that turns the back key into a step back through the page history.
 */
package jp.lorvevel.ringtone.google.web

import android.view.KeyEvent
import android.view.View

/**
 * The back key goes back in the web view's history while it has one; otherwise the key is left
 * to the activity.
 */
class WebKeyListener(private val fragment: WebFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        val webview = fragment.binding.webview
        // Only ACTION_UP steps back, so one press moves back one page, not two.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webview.canGoBack()) {
            webview.goBack()
            return true
        }
        // With history present, ACTION_DOWN is consumed too, so the activity never sees half of
        // the back press.
        return keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()
    }
}
