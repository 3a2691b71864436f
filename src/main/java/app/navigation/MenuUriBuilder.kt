package app.navigation

import android.content.res.Resources
import android.net.Uri
import android.view.MenuItem

class MenuUriBuilder(
    val stringResolver: (Int) -> String
) {
    /**
     * Some menu ids share one path and sitr pair. A null sitrId means the URI never gets that
     * parameter.
     */
    val pathMap: Map<Int, PathAndSitr> =
        mapOf(
            2131231055 to PathAndSitr(2131886349, 2131886350),
            2131231054 to PathAndSitr(2131886349, 2131886350),
            2131231051 to PathAndSitr(2131886329, 2131886330),
            2131231052 to PathAndSitr(2131886332, 2131886333),
            2131231042 to PathAndSitr(2131886146, 2131886147),
            2131231045 to PathAndSitr(2131886192, 2131886193),
            2131231050 to PathAndSitr(2131886207, 2131886208),
            2131231053 to PathAndSitr(2131886335, 2131886336),
            2131231044 to PathAndSitr(2131886189, 2131886190),
            2131231047 to PathAndSitr(2131886202, 2131886203),
            2131230818 to PathAndSitr(2131886114, null),
            2131230821 to PathAndSitr(2131886120, 2131886121),
            2131230822 to PathAndSitr(2131886124, 2131886125),
            2131230819 to PathAndSitr(2131886117, null)
        )

    /**
     * Throws Resources.NotFoundException for any menu item id not in pathMap.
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
