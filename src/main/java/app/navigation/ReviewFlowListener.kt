/*
 * One object serves two roles, and its three fields mean different things in each. For drawer
 * clicks they are the activity, its nav controller and the drawer; for the review callback they
 * are an owner, the host activity and any view. Each listener method casts to the types its role
 * needs, so it must only be registered for the role it was built for.
 */
package app.navigation

import android.app.Activity
import android.view.MenuItem
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import jp.lorvevel.ringtone.google.tetsujin.MainActivity

/**
 * Used two ways: as the drawer's item listener (MainActivity, its NavController and the drawer)
 * and as the review request's completion listener (CoreViewModel, the activity and a view).
 */
class ReviewFlowListener(
    private val owner: Any,
    private val activity: Any?,
    private val target: View,
) : NavigationView.OnNavigationItemSelectedListener, OnCompleteListener<ReviewInfo> {

    /**
     * Stores the NavController in the activity field and the drawer as the target view.
     */
    constructor(activity: MainActivity, navController: NavController, drawer: DrawerLayout) :
        this(activity, navController, drawer as View)

    /** A drawer item opens its page (or the list screen), then the drawer closes. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        (owner as MainActivity).navigateToMenuItem(activity as NavController, item)
        (target as DrawerLayout).closeDrawers()
        // Returning true marks the item as selected in the drawer.
        return true
    }

    /** The review request answered: with a review info, the review flow starts. */
    override fun onComplete(task: Task<ReviewInfo>) {
        // A host that is not an Activity ends the callback quietly instead of throwing.
        val host = activity as? Activity ?: return
        if (task.isSuccessful) {
            // The result is read only on success, since a failed task has none.
            ReviewManagerFactory.create(target.context).launchReviewFlow(host, task.result)
        }
    }
}
