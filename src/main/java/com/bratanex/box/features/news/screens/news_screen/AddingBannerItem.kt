package com.bratanex.box.features.news.screens.news_screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.banners.models.Banner
import com.bratanex.box.features.news.screens.news_screen.components.NewBannerCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders a single banner card item.
 *
 * Displays the banner content if it belongs to the current section,
 * and handles link clicks by opening them with analytics tracking.
 *
 * @property banner List of available banners
 * @property sectionNumber The section where this banner belongs
 * @property scope Coroutine scope for asynchronous actions
 * @property context Android context used for launching intents
 */
class AddingBannerItem(
    private val banner: List<Banner>,
    private val sectionNumber: Int,
    private val scope: CoroutineScope,
    private val context: Context
) {
    /**
     * Invoke operator used by LazyColumn to render this item at a specific index.
     */
    @Composable
    operator fun invoke(index: Int) {
        // Throws IndexOutOfBoundsException unless index lies within the banner list, so the caller
        // must size the item count from this same list.
        val currentBanner = banner[index]
        // Only display banners that belong to the current section.
        if (currentBanner.sections?.contains(sectionNumber) == true) {
            // Banners with null sections are never shown, and a click with an empty link does
            // nothing and logs no analytics event.
            NewBannerCard(currentBanner) { link ->
                if (link.isNotEmpty()) {
                    // Register analytics event and open the link in a browser.
                    AnalyticsHelper.registerAnalitycsLinkClickEventBanners(currentBanner.title ?: "", sectionNumber.toString())
                    // Analytics is registered before the coroutine starts, so the event is logged
                    // even if opening the link fails.
                    scope.launch {
                        // If no installed app can handle the parsed URI, startActivity throws
                        // ActivityNotFoundException, which is caught here and the click does nothing.
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(link)
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }
    }
}
