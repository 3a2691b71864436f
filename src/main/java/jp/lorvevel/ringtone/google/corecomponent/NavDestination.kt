package jp.lorvevel.ringtone.google.corecomponent

import androidx.annotation.DrawableRes
import jp.lorvevel.ringtone.google.R

enum class NavDestination(
    @DrawableRes val iconRes: Int?,
    val path: String?
) {
    Home(R.drawable.vector_navigation_home, "/"),
    Search(R.drawable.vector_navigation_search, "/ringtone/search/"),
    /**
     * A null path never equals a requested path, so selectDestinationForPath cannot select DownloadList or
     * None.
     */
    DownloadList(R.drawable.vector_download_list, null),
    Usage(R.drawable.vector_navigation_usage, "/help/usage"),
    MyPage(R.drawable.vector_navigation_mypage, "/my/"),
    None(null, null);

    companion object
}
