/*
 * A no-argument callback that records a fanzone analytics event tagged with the button text, then
 * starts the given intent, both inside the supplied coroutine scope.
 */
package com.bratanex.box.features.more

import android.content.Context
import android.content.Intent
import com.bratanex.box.core.utils.AnalyticsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FanzoneFlickAction(
    private val coroutineScope: CoroutineScope?,
    private val buttonText: String,
    private val context: Context,
    private val flickIntent: Intent,
): Function0<Unit> {
    override fun invoke() {
        // A null scope makes invoke do nothing at all.
        coroutineScope?.launch {
            AnalyticsHelper
                .registerFanzoneEvent(
                    tabName = buttonText
                )
            context.startActivity(flickIntent)
        }
    }
}
