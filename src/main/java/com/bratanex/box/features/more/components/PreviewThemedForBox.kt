package com.bratanex.box.features.more.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a single card on the app's light background.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF2F2F2)
annotation class PreviewThemedForBox
