/*
 * Compose preview that passes the camera icon, the gallery title and a no-op click handler to
 * BuildCard.
 */
package com.bratanex.box.features.more.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calrobex.R

@Composable
@PreviewThemedForBox
internal fun MoreItemCardPreview() =
    BuildCard(
        drawableRes = R.drawable.ic_camera,
        name = stringResource(id = R.string.image_gallery),
        onCardClicked = MoreItemCardEmptyAction(),
        modifier = Modifier,
    )
