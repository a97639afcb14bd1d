package com.bratanex.box.core.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp

/**
 * Places the text so that its first baseline lies [firstBaselineToTop] below the top and its last
 * baseline [lastBaselineToBottom] above the bottom. Content without baselines counts its top and
 * bottom edges as them.
 */
fun Modifier.baselinePadding(firstBaselineToTop: Dp, lastBaselineToBottom: Dp) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    val firstBaseline = placeable[FirstBaseline].takeIf { it != AlignmentLine.Unspecified } ?: 0
    val lastBaseline = placeable[LastBaseline].takeIf { it != AlignmentLine.Unspecified } ?: placeable.height
    val top = firstBaselineToTop.roundToPx() - firstBaseline
    val bottom = lastBaselineToBottom.roundToPx() - (placeable.height - lastBaseline)
    val height = placeable.height + top + bottom
    layout(placeable.width, height) {
        placeable.placeRelative(0, top)
    }
}
