/*
 * Gates the app's main screen behind a version check by comparing the installed version name with
 * a required and a recommended version. It then shows a blocking update dialog, a skippable one,
 * or the app itself. Two remembered flags, showDialog and showApp, decide what the Scaffold
 * renders. The decision waits until LocalStorage yields a non-null time for the last recommended
 * pop-up. Either button of the recommended dialog records that time and sets showApp, while the
 * required dialog cannot be dismissed and only opens the store.
 */
package com.bratanex.box.features

import android.content.Intent
import android.net.Uri

import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController

import com.bratanex.box.core.extensions.versionCompareWith
import com.bratanex.box.core.navigation.BoxComposeApp
import com.bratanex.box.core.utils.DateUtils
import com.bratanex.box.core.utils.LocalStorage

import kotlinx.coroutines.launch

@Composable
fun AppVersionChecker(
    recommendedVersion: String,
    requiredVersion: String,
    navController: NavHostController,
) {

    // Once showApp becomes true, the guard below skips the whole decision on later recompositions,
    // so the choice is made at most until the app is shown.
    val showDialog = remember { mutableStateOf(false) }
    val showApp = remember { mutableStateOf(false) }

    val context = LocalContext.current
    // A missing versionName is replaced by an empty string before comparing.
    val appVersionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    // Only a comparison result of exactly 1 sets a flag; any other result leaves it false.
    val mustUpdate = (requiredVersion.versionCompareWith(appVersionName) == 1)
    val shouldUpdate = (recommendedVersion.versionCompareWith(appVersionName) == 1)

    val scope = rememberCoroutineScope()

    val localStorage = LocalStorage(context)
    // The initial null means the first composition decides nothing; the check runs when the flow
    // emits a non-null time.
    var lastTimeDialogWasShown: Long? =
        localStorage.getLastTimeRecommendedPopUpWasShown.collectAsState(initial = null).value

    if (!showApp.value) lastTimeDialogWasShown?.let {
        when {
            mustUpdate -> {
                showDialog.value = true
            }

            shouldUpdate -> {
                // The recommended-update dialog is shown again only once a day has passed
                if (it >= 0) {
                    // Both instants become LocalDateTime so a calendar day can be added. Example:
                    // shown at 10:00 on day 1 gives a threshold of 10:00 on day 2. At 09:59 the
                    // app is shown, and at 10:01 the dialog reappears. At exactly 10:00 the strict
                    // comparison also shows the app.
                    val lastTime = DateUtils.convertToLocalDateTime(it)
                    val currentTime = DateUtils.convertToLocalDateTime(System.currentTimeMillis())
                    val oneDayAfter = lastTime.plusDays(1)
                    if (currentTime > oneDayAfter) {
                        showDialog.value = true
                    } else {
                        showApp.value = true
                    }
                } else {
                    // A negative stored time skips the one-day wait and shows the dialog at once.
                    showDialog.value = true
                }
            }

            else -> {
                showApp.value = true
            }
        }
    }

    Scaffold() { innerPadding ->


        if (showDialog.value) {
            // When both flags are true, only the required dialog appears.
            if (shouldUpdate && !mustUpdate) {
                RecommendedUpdateDialog(
                    showDialog,
                    onGoToGooglePlay = {
                        scope.launch {
                            // Saving runs in a coroutine, so the flags below flip without waiting
                            // for the write.
                            localStorage.saveLastTimeRecommendedPopUpWasShown()
                        }
                        showDialog.value = false
                        showApp.value = true
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${context.packageName}")
                            )
                        )
                    },
                    onNotUpdate = {
                        scope.launch {
                            localStorage.saveLastTimeRecommendedPopUpWasShown()
                        }
                        showDialog.value = false
                        showApp.value = true
                    }
                )
            }

            // No callback here clears showDialog, so this dialog stays up after the store opens.
            if (mustUpdate) {
                MustUpdateDialog(
                    showDialog = showDialog,
                    onGoToGooglePlay = {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${context.packageName}")
                            )
                        )
                    }
                )
            }
        }


        if (showApp.value) {
            lastTimeDialogWasShown = null
            BoxComposeApp(navController = navController)
        }
    }
}

/**
 * Draws only while showDialog is true. The empty dismiss handler and disabled back and outside
 * dismissal leave the Update button as the only action, and the button never changes showDialog
 * itself.
 */
@Composable
fun MustUpdateDialog(
    showDialog: MutableState<Boolean>,
    onGoToGooglePlay: () -> Unit,
) {
    if (showDialog.value) {
        AlertDialog(onDismissRequest = { }, confirmButton = {
            TextButton(
                onClick = { onGoToGooglePlay() }, content = { Text(text = "Update") }
            )
        }, title = { Text(text = "Update required") },
            text = { Text(text = "A new version of the app is available. Please update to continue.") },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
    }
}

/**
 * Draws only while showDialog is true. Dismissal by back or outside tap is disabled, so closing
 * depends on the Update or Not now callbacks clearing showDialog.
 */
@Composable
fun RecommendedUpdateDialog(
    showDialog: MutableState<Boolean>,
    onGoToGooglePlay: () -> Unit,
    onNotUpdate: () -> Unit,
) {
    if (showDialog.value) {
        AlertDialog(onDismissRequest = { }, confirmButton = {
            TextButton(
                onClick = { onGoToGooglePlay() },
                content = { Text(text = "Update") }
            )
        }, dismissButton = {
            TextButton(
                onClick = { onNotUpdate() }, content = { Text(text = "Not now") }
            )
        }, title = { Text(text = "Update available") },
            text = { Text(text = "A new version of the app is available.") }, properties =
            DialogProperties(
                dismissOnBackPress = false, dismissOnClickOutside = false
            )
        )
    }
}
