/*
 * Draws one lazy-list card with a TV icon. Tapping it launches a coroutine that logs an analytics
 * event named after the card's title and then opens a video channel page through a view intent.
 * With a null scope, a tap does nothing.
 */
package com.bratanex.box.features.more

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calrobex.R
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.features.more.components.MoreItemCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MoreScreenTvItem(
    private val coroutineScope: CoroutineScope?,
    private val context: Context,
) {
    @Composable
    fun LazyItemScope.Content() {
        // remember keeps one Intent across recompositions instead of rebuilding it.
        val intent = remember {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/c/Boxrepsol")
            )
        }
        // One lookup serves as both the card label and the analytics event name.
        val itemTitle = stringResource(id = R.string.box_tv)
        MoreItemCard(
            drawableRes = R.drawable.ic_box_tv,
            name = itemTitle,
            modifier = Modifier,
            onCardClicked = {
                coroutineScope?.launch {
                    // The event is logged before the activity starts, inside the same coroutine.
                    AnalyticsHelper.registerFanzoneEvent( itemTitle )
                    context.startActivity(intent)
                }
            }
        )
    }
}
