/*
 * Renders one lazy-list entry from the banner list, showing a card only for banners in section 4.
 * Clicking a card with a non-empty link logs a banner link-click event under category "4", then
 * opens the link as an ACTION_VIEW intent inside the coroutine scope.
 */
package com.bratanex.box.features.more

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.banners.models.Banner
import com.bratanex.box.features.news.screens.news_screen.components.NewBannerCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MoreBannerItem(
    private val banner: List<Banner>,
    private val coroutineScope: CoroutineScope?,
    private val context: Context,
) {
    /**
     * index must be a valid position in the banner list, or the lookup throws.
     */
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // Only banners assigned to section 4 are shown here
        if (banner[index].sections?.contains(4) == true) {
            NewBannerCard(
                banner = banner[index],
                onBannerCardClicked = { link ->
                    if (link.isNotEmpty()) {
                        AnalyticsHelper.registerAnalitycsLinkClickEventBanners(
                            title = banner[index].title ?: "",
                            category = "4"
                        )
                        // With a null scope the event is still logged but no link opens.
                        coroutineScope?.launch {
                            // A link that no installed app can open does nothing.
                            try {
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                }
            )
        }
    }
}
