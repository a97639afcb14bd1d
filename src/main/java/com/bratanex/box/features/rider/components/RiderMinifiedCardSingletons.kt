package com.bratanex.box.features.rider.components

import androidx.compose.runtime.Composable
import com.bratanex.box.features.rider.models.mocks.ridersMock

// Preview content: the first mocked rider with a no-op selection handler
internal val lambda1: @Composable () -> Unit = {
    BuildCard(ridersMock.first()) { }
}
