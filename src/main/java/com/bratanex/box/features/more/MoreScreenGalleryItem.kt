/*
 * Draws one lazy-list card with a camera icon. Tapping it launches a coroutine that logs an
 * analytics event named after the card's title and then opens a web album through a view intent.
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

internal class MoreScreenGalleryItem(
    private val coroutineScope: CoroutineScope?,
    private val context: Context,
) {
    @Composable
    fun LazyItemScope.Content() {
        // remember keeps one Intent across recompositions instead of rebuilding it.
        val intent = remember {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.flickr.com/photos/box_bratanex/albums")
            )
        }
        // This title is the analytics event name, and the card label looks up the same string.
        val itemTitle = stringResource(id = R.string.image_gallery)
        MoreItemCard(
            drawableRes = R.drawable.ic_camera,
            name = stringResource(id = R.string.image_gallery),
            modifier = Modifier,
            onCardClicked = {
                coroutineScope?.launch {
                    // The event is logged before the activity starts, inside the same coroutine.
                    AnalyticsHelper.registerFanzoneEvent(itemTitle)
                    context.startActivity(intent)
                }
            }
        )
    }
}
