/*
 * Shows a Lottie splash screen while app services start up, then replaces it with the Compose app.
 * onCreate sets up remote config, analytics, push messaging and GigyaHelper, asks for notification
 * permission on Android 13 and later, and starts a one-second polling loop. The remote-config
 * completion listener sets appVersionsRetrieved and the loop advances secondsPassed. Once both
 * conditions hold, launchComposeApp copies push fields from the launching intent into
 * LocalStorage. It then sets Compose content that passes the fetched recommended and required
 * version names to AppVersionChecker.
 */
package com.bratanex.box.core.navigation

import android.Manifest
import android.animation.Animator
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.calrobex.R
import com.bratanex.box.core.fcm.FCMExtras
import com.bratanex.box.core.theme.ui.GuiaBratanexComposeTheme
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.core.utils.GigyaHelper
import com.bratanex.box.core.utils.LocalStorage
import com.bratanex.box.features.AppVersionChecker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var remoteConfig: FirebaseRemoteConfig

    /**
     * Set by the remote-config completion listener and read by checkConditions; together with
     * secondsPassed it gates the switch from the splash layout to Compose.
     */
    private var appVersionsRetrieved = false
    /**
     * Incremented once per one-second poll in checkConditions and must be above zero before
     * launch, which keeps the splash up for at least about two seconds.
     */
    private var secondsPassed = 0


    companion object {
        private const val LOTTIE_FOREGROUND_ANIMATION_DURATION = 2
        private const val LOTTIE_BACKGROUND_ANIMATION_DURATION = 0

        /**
         * Frame range replayed after the first full run of the splash animation, played backward
         * because initLottieAnimation sets the speed to -1.
         */
        private const val LOOP_START_FRAME = 140
        private const val LOOP_END_FRAME = 180

        private const val VERSIONNAME_RECOMMENDED = "versionName_recommended_android"
        private const val VERSIONNAME_REQUIRED = "versionName_required_android"

        /**
         * Used when no value was fetched, e.g. without network: version "0" asks for no update,
         * so launchComposeApp still sets the Compose content.
         */
        private val DEFAULTS: HashMap<String, Any> = hashMapOf<String, Any>(
            VERSIONNAME_RECOMMENDED to "0",
            VERSIONNAME_REQUIRED to "0"
        )

        /**
         * Builds an intent carrying push-notification fields; the extra keys must match the ones
         * launchComposeApp reads back, including the casing of grandPrixId, sessionId and
         * promotionId.
         */
        fun getCallingIntent(
            context: Context,
            screen: String?,
            category: String?,
            grandPrixID: String?,
            sessionID: String?,
            promotionID: String?,
            pushClickFromBackground: Boolean
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("screen", screen)
                putExtra("category", category)
                putExtra("grandPrixId", grandPrixID)
                putExtra("sessionId", sessionID)
                putExtra("promotionId", promotionID)
                putExtra("pushClickFromBackground", pushClickFromBackground)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remote config is started first so its fetch runs while the splash plays; checkConditions
        // later waits on the flag its completion listener sets.
        initRemoteConfig()
        initAnalyticsHelper()
        initFirebaseCloudMessaging()
        initGigyaHelper()

        // Ask for POST_NOTIFICATIONS android 13
        if (Build.VERSION.SDK_INT >= 33) {
            this.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 99)
        }

        setContentView(R.layout.activity_splash_lottie)
        initLottieAnimation()

        // Starts the polling loop that later replaces this splash layout with Compose content.
        checkConditions()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Matches the request code 99 passed to requestPermissions in onCreate.
        if (requestCode == 99) {

            if (grantResults.isNotEmpty()) {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {

                }
            }
        }
    }

    private fun initLottieAnimation() {
        // The view comes from activity_splash_lottie, so this must run after setContentView in
        // onCreate.
        val animationView = findViewById<LottieAnimationView>(R.id.animationView)!!
        animationView.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) {
                // Removing the listener keeps this handler from running again when the reversed
                // playback ends.
                animationView.removeAnimatorListener(this)
                animationView.setMinAndMaxFrame(LOOP_START_FRAME, LOOP_END_FRAME)

                // A negative speed plays the range backward, from frame 180 down to frame 140.
                animationView.speed = -1f
                animationView.playAnimation()
            }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
        })

    }

    private fun launchComposeApp() {
        val localStorage = LocalStorage(this)
        val pushData = FCMExtras()
        val versionNameRecommended = getVersionNameRecommended()
        val versionNameRequired = getVersionNameRequired()

        // Only keys present in the launch intent overwrite pushData; missing keys leave the fields
        // as FCMExtras was constructed.
        intent.extras?.let { bundle ->
            if (bundle.containsKey("screen")) pushData.screen = bundle.getString("screen")
            if (bundle.containsKey("category")) pushData.category = bundle.getString("category")
            if (bundle.containsKey("grandPrixId")) pushData.grandPrixID = bundle.getString("grandPrixId")
            if (bundle.containsKey("sessionId")) pushData.sessionID = bundle.getString("sessionId")
            if (bundle.containsKey("promotionId")) pushData.promotionID = bundle.getString("promotionId")
        }

       // If either version name is empty, no Compose content is set and the splash layout stays on
       // screen.
       if (versionNameRecommended.isNotEmpty() && versionNameRequired.isNotEmpty()) {
           lifecycleScope.launch {
               localStorage.savePushData(pushData)
           }.invokeOnCompletion {
               setContent {
                   val navController = rememberNavController()
                   GuiaBratanexComposeTheme {
                       AppVersionChecker(versionNameRecommended, versionNameRequired, navController)
                   }
               }
               // Runs after the version names were copied into locals captured by the content
               // lambda, so clearing the config does not change what AppVersionChecker received.
               remoteConfig.reset()
           }
       }
    }

    private fun initFirebaseCloudMessaging() {
        // Init Notification Channel (for Android 8.0 or later)
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        )

        // Each launch subscribes to the topic again; the outcome is only logged and does not hold
        // up startup.
        Firebase.messaging.subscribeToTopic("allDevices")
            .addOnCompleteListener { task ->
                var msg = "subscribeToTopic DONE !"
                if (!task.isSuccessful) {
                    msg = "subscribeToTopic FAILED !"
                }
                Log.d("FCMSubscriptionTopic", msg)
            }
    }

    private fun initAnalyticsHelper() {
        AnalyticsHelper.configure(this)
    }
    private fun initGigyaHelper() {
        GigyaHelper.configure()
    }

    private fun checkConditions() {
        // Example: the call from onCreate sees secondsPassed 0 and posts. At about 1 s the
        // callback checks before incrementing, so it posts again. The earliest launch is at about
        // 2 s, and only once the fetch has completed.
        if (appVersionsRetrieved && secondsPassed > 0) {
            launchComposeApp()
        } else {
            // Each pass posts at most one new callback, so only one poll is pending at a time.
            Handler(Looper.getMainLooper()).postDelayed({
                checkConditions()
                secondsPassed++
            }, 1000)
        }
    }

    private fun initRemoteConfig() {
        // An interval of 0 lets every fetch go to the server instead of reusing a recently fetched
        // result.
        remoteConfig = getFirebaseRemoteConfig(0)
    }

    private fun getFirebaseRemoteConfig(fetchingInterval: Long): FirebaseRemoteConfig {
        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = fetchingInterval
        }
        // Neither the settings nor the defaults task is awaited before fetchAndActivate starts.
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.setDefaultsAsync(DEFAULTS)
        // Fires on both success and failure, so polling always ends. After a failure, getString
        // returns the DEFAULTS.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            appVersionsRetrieved = true
        }
        return remoteConfig
    }

    private fun getVersionNameRecommended(): String {
        return remoteConfig.getString(VERSIONNAME_RECOMMENDED)
    }

    private fun getVersionNameRequired(): String {
        return remoteConfig.getString(VERSIONNAME_REQUIRED)
    }

}
