/*
 * Embeds the XML secondary button in a Compose layout via AndroidView. Inflation, the lookup by id
 * and the setting of icon, text and size all happen in the factory, which runs only when the view
 * is created.
 */
package com.bratanex.uicomponents.features.button

import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bratanex.uicomponents.R

@Composable
fun BratanexComposeSecondaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes icon: Int? = null,
    small: Boolean? = false
) {
    // With an empty update block, arguments that change after the first composition are ignored by
    // the existing view.
    AndroidView(
        factory = { context ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.bratanex_secondary_button, null, false)
            val button = view.findViewById<BratanexSecondaryButton>(R.id.btnBratanex)
            icon?.let {
                button.icon = AppCompatResources.getDrawable(context, it)
            }
            text?.let {
                button.text = it
            }
            small?.let {
                button.setSmallSize(it)
            }
            view
        },
        modifier = modifier,
        update = { view ->

        }
    )
}
