/*
 * Renders one news entry of a lazy list, choosing a promotion card or a regular card by category.
 * Promotion taps log an analytics event and navigate to the promotion detail route with the id
 * appended. Other taps log the same event and open the link through an ACTION_VIEW intent started
 * inside the given coroutine scope.
 */
package com.bratanex.box.features.news.screens.news_screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.calrobex.R
import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.news.models.New
import com.bratanex.box.features.news.screens.news_screen.components.NewCard
import com.bratanex.box.features.news.screens.news_screen.components.NewPromotionCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**************************************************
 * Logic class to display LazyItem
 ***************************************************/
internal class NewsItem(private val news: List<New>, private val navController: NavController, private val scope: CoroutineScope, private val context: Context) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // Both sides are uppercased, so the match ignores letter case; a null category never
        // matches and falls through to the regular card.
        if (news[index].category?.uppercase() == stringResource(R.string.promotions).uppercase()) {
            NewPromotionCard(promotionNew = news[index]) { promoId ->
                if (promoId.isNotEmpty()) {
                    AnalyticsHelper.registerAnalitycsLinkClickEventTarjetas(title = news[index].title ?: "", category = news[index].category ?: "")
                    // The route is the screen route, a slash and the id, so id "42" gives the base
                    // route followed by "/42".
                    navController.navigate(route = Screen.PromotionDetailScreen.route + "/$promoId")
                }
            }
        } else {
            NewCard(news[index]) { newLink ->
                if (newLink.isNotEmpty()) {
                    // A null title or category is logged as an empty string.
                    AnalyticsHelper.registerAnalitycsLinkClickEventTarjetas(title = news[index].title ?: "", category = news[index].category ?: "")
                    scope.launch {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(newLink)
                            )
                        )
                    }
                }
            }
        }
    }
}
