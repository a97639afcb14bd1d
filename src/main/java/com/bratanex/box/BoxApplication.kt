/*
 * Application class set up for Hilt that, on creation, hands itself to the Gigya SDK and turns off
 * Gigya debug logging.
 */
package com.bratanex.box

import android.app.Application
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLogger
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BoxApplication : Hilt_BoxApplication() {
    override fun onCreate() {
        super.onCreate()
        initGigya(this)
    }

    private fun initGigya(application: Application) {
        Gigya.setApplication(application)
        GigyaLogger.setDebugMode(false)
    }

}
