/*
 * Starts the app under Hilt and gives WorkManager a configuration that uses Hilt's worker factory,
 * so workers can be built with injected dependencies.
 */
package jp.lorvevel.ringtone.google.tetsujin

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.di.HiltBaseApplication
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class MainApplication : HiltBaseApplication(), Configuration.Provider {
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    override fun getWorkManagerConfiguration(): Configuration {
        val builder = Configuration.Builder()
        builder.setWorkerFactory(workerFactory)
        return builder.build()
    }
}
