/*
 * Renders one banner of a lazy list as a card, but only when that banner's sections contain the
 * value 1, and passes each tap on the card to a LinkClickHandler built from the same list, index,
 * scope and context.
 */
package com.bratanex.box.features.news.screens.news_screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bratanex.box.features.banners.models.Banner
import com.bratanex.box.features.news.screens.news_screen.components.NewBannerCard
import kotlinx.coroutines.CoroutineScope

/**************************************************
 * Logic class to display LazyItem
 ***************************************************/
internal class NewsBannerItem(private val banners: List<Banner>, private val scope: CoroutineScope, private val context: Context) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // A null sections list renders nothing, the same as a list without 1.
        banners[index].sections?.let { list ->
            if (list.contains(1)) {
                NewBannerCard(
                    banner = banners[index]
                ) {
                    // A new handler is built on each tap and invoked at once with the value the
                    // card passes back.
                    LinkClickHandler(banners, index, scope, context)(it)
                }
            }
        }
    }
}
