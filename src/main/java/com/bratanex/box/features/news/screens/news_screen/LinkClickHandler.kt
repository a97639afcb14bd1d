package com.bratanex.box.features.news.screens.news_screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.banners.models.Banner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the click action for a banner link.
 *
 * Opens the external link using an intent and logs analytics events.
 *
 * @property banner List containing the banner data
 * @property index Index of the current banner in the list
 * @property scope Coroutine scope for launching intents asynchronously
 * @property context Android context to start the activity
 */
class LinkClickHandler(
    private val banner: List<Banner>,
    private val index: Int,
    private val scope: CoroutineScope,
    private val context: Context
) : (String) -> Unit {
    /**
     * Invoked when the banner link is clicked.
     *
     * @param link The URL to open in an external browser
     */
    override fun invoke(link: String) {
        // Empty links are ignored without logging, but links made only of whitespace still pass.
        if (link.isNotEmpty()) {
            // The section is always reported as "1", and index is fixed at construction, so
            // banner[index] throws on click if it is out of range.
            AnalyticsHelper.registerAnalitycsLinkClickEventBanners(banner[index].title ?: "", "1")

            // Launch the external browser in the coroutine scope
            scope.launch {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(link)
                    )
                )
            }
        }
    }
}
