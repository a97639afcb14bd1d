/*
 * Shows the view-based action button in Compose by inflating its layout through AndroidView. The
 * factory inflates the layout without a parent, finds the button, sets the icon drawable when an
 * icon resource is given and the size when small is non-null. Because update does nothing, icon
 * and small take effect only when the view is created.
 */
package com.bratanex.uicomponents.features.actionbutton

import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.bratanex.uicomponents.R

@Composable
fun BratanexComposeActionButton(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    small: Boolean? = false,
) {
    AndroidView(
        factory = { context ->
            LayoutInflater.from(context)
                    .inflate(R.layout.bratanex_primary_actionbutton, null, false).apply {
                        // The layout must contain a BratanexActionButton with id btnBratanex.
                        findViewById<BratanexActionButton>(R.id.btnBratanex).apply {
                            // A null icon skips setIcon, so the icon from the inflated layout
                            // stays.
                            icon?.let {
                                setIcon(
                                    AppCompatResources.getDrawable(
                                        context,
                                        it
                                    )
                                )
                            }
                            // small defaults to false, which applies the regular size; null skips
                            // sizing.
                            small?.let {
                                setSmallSize(it)
                            }
                        }
                    }
        },
        modifier = modifier,
        update = {}
    )
}
