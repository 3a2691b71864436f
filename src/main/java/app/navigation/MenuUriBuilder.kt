/*
 * Turns a tapped menu item into a relative URI. pathMap links each known item id to string
 * resource ids for a path and an optional sitr value. buildUri looks up the item, resolves those
 * ids through the injected stringResolver, and adds a sitr query parameter unless the caller asks
 * to omit it.
 */
package app.navigation

import android.content.res.Resources
import android.net.Uri
import android.view.MenuItem

class MenuUriBuilder(
    val stringResolver: (Int) -> String
) {
    /**
     * Both drawer mypage ids share one path and one sitr. bottom_home and bottom_mypage_member
     * have no sitr, so their URIs never carry the parameter.
     */
    val pathMap: Map<Int, PathAndSitr> =
        mapOf(
            R.id.nav_mypage to PathAndSitr(R.string.path_drawer_mypage, R.string.sitr_drawer_mypage),
            R.id.nav_mypage_member to PathAndSitr(R.string.path_drawer_mypage, R.string.sitr_drawer_mypage),
            R.id.nav_faq to PathAndSitr(R.string.path_faq, R.string.sitr_faq),
            R.id.nav_info to PathAndSitr(R.string.path_info, R.string.sitr_info),
            R.id.nav_ranking to PathAndSitr(R.string.path_ranking, R.string.sitr_ranking),
            R.id.nav_genre to PathAndSitr(R.string.path_genre, R.string.sitr_genre),
            R.id.nav_usage to PathAndSitr(R.string.path_usage, R.string.sitr_usage),
            R.id.nav_terms to PathAndSitr(R.string.path_terms, R.string.sitr_terms),
            R.id.nav_new to PathAndSitr(R.string.path_new, R.string.sitr_new),
            R.id.nav_artist to PathAndSitr(R.string.path_artist, R.string.sitr_artist),
            R.id.bottom_home to PathAndSitr(R.string.path_home, null),
            R.id.bottom_search to PathAndSitr(R.string.path_search, R.string.sitr_search),
            R.id.bottom_mypage to PathAndSitr(R.string.path_mypage, R.string.sitr_mypage),
            R.id.bottom_mypage_member to PathAndSitr(R.string.path_mypage_member, null)
        )

    /**
     * For example, bottom_search with omitSitr false yields the resolved path_search string
     * followed by ?sitr= and the resolved sitr_search string. With omitSitr true it yields only
     * the path. Any id missing from pathMap throws Resources.NotFoundException.
     */
    fun buildUri(omitSitr: Boolean, menuItem: MenuItem): Uri =
        pathMap.get(menuItem.getItemId())?.let {
            Uri.Builder().path(stringResolver(it.pathId))
                .also { uriBuilder ->
                    if (!omitSitr && it.sitrId != null)
                        uriBuilder.appendQueryParameter("sitr", stringResolver(it.sitrId))
                }.build()
        } ?: throw Resources.NotFoundException()

    data class PathAndSitr(
        val pathId: Int,
        val sitrId: Int?
    )
}
