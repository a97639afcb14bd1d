/*
 * Keeps two composable lambdas as shared values: one draws a white tab-row divider wrapped to its
 * bottom-start corner, and the other renders RiderDetailScreenMocked.
 */
package com.bratanex.box.features.rider.screens.rider_detail

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ComposableSingletonsRiderDetailScreen {
    internal var lambda1: @Composable () -> Unit = {
        TabRowDefaults.Divider(
            modifier = Modifier.wrapContentSize(align = Alignment.BottomStart),
            color = Color.White
        )
    }

    /**
     * This is an internal var, so code in the same module can reassign the content.
     */
    internal var lambda2: @Composable () -> Unit = @Composable {
        RiderDetailScreenMocked()
    }
}
