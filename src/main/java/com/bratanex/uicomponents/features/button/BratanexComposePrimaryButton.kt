/*
 * Hosts the XML primary button inside Compose through AndroidView. The factory inflates its
 * layout, finds the button by id and sets the icon, text and size once, when the view is first
 * created.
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
fun BratanexComposePrimaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes icon: Int? = null,
    small: Boolean? = false
) {
    // The update block does nothing, so new argument values on recomposition don't reach the view
    // that was already built.
    AndroidView(
        factory = { context ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.bratanex_primary_button, null, false)
            val button = view.findViewById<BratanexPrimaryButton>(R.id.btnBratanex)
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
