package com.bratanex.box.features.news.screens.news_screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.news.models.New
import com.bratanex.box.features.news.screens.news_screen.components.NewCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders a single news item card.
 *
 * When clicked, it opens the news link in a browser and logs analytics.
 *
 * @property news List of news objects
 * @property coroutineScope Scope for launching coroutines
 * @property context Context for starting the external intent
 */
class NewItemContent(
    private val news: List<New>,
    private val coroutineScope: CoroutineScope,
    private val context: Context
) {
    /**
     * Invoke operator used by LazyColumn to render this item at a specific index.
     */
    @Composable
    operator fun invoke(index: Int) {
        // A null url becomes an empty string, which the click handler below treats as having no
        // link.
        val url = news[index].url ?: ""
        // Remember the intent to avoid unnecessary recreation
        val intent = remember(url) { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }

        // Display the news card UI
        NewCard(news[index]) {
            if (url.isNotEmpty()) {
                // A null title or category is sent to analytics as an empty string.
                AnalyticsHelper.registerAnalitycsLinkClickEventTarjetas(news[index].title ?: "", news[index].category ?: "")
                // Launch the external browser in coroutine scope
                coroutineScope.launch {
                    // The remembered intent is keyed on url, so it is rebuilt whenever the
                    // url of this slot changes.
                    context.startActivity(intent)
                }
            }
        }
    }
}
