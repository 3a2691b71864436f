/*
 * Gathers facts about the running app from a Context, all read once in the constructor: the
 * package name, the installed version code and name, the OS release string, and a private
 * preferences file named after the package.
 */
package app.navigation

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build

class AppInfo(context: Context) {
    val packageName: String = context.packageName
    var versionCode: Int = 0
    var versionName: String = ""
    val osVersion: String

    val tag: String = ""
    val label: String = ""
    val preferences: SharedPreferences

    init {
        osVersion = Build.VERSION.RELEASE

        preferences =
            context.getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

        // If the package lookup throws NameNotFoundException, the exception is dropped, so
        // versionCode stays 0 and versionName stays empty.
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)

            // From API 28 the long version code is cut to Int, so only its low 32 bits are kept.
            versionCode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    packageInfo.longVersionCode.toInt()
                else
                    packageInfo.versionCode
            versionName = packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
        }
    }

    companion object {
        /** Guards the construction of AppInfo. */
        @JvmField
        val LOCK = Any()
    }
}
