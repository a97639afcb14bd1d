package com.bratanex.box.features.more.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.calrobex.R

/**
 * Renders a sample card with a no-op click, so tapping the preview does nothing.
 */
@Composable
@PreviewThemedForBox
internal fun MoreItemCardPreview() =
    BuildCard(
        icon = R.drawable.ic_camera,
        title = stringResource(id = R.string.image_gallery),
        onClick = MoreItemCardEmptyAction(),
        modifier = Modifier,
    )
