/*
 * Places the XML tertiary button into Compose using AndroidView. Its factory inflates the layout,
 * locates the button by id and configures icon, text and size a single time, at view creation.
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
fun BratanexComposeTertiaryButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    @DrawableRes icon: Int? = null,
    small: Boolean? = false
) {
    // Because update is empty, later recompositions with different arguments leave the view
    // unchanged.
    AndroidView(
        factory = { context ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.bratanex_tertiary_button, null, false)
            val button = view.findViewById<BratanexTertiaryButton>(R.id.btnBratanex)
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
