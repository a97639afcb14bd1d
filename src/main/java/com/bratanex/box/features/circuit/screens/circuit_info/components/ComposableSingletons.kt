/*
 * Holds reusable composable lambdas as internal mutable fields of singleton objects, so the same
 * lambda instance is shared across calls. Two of the lambdas draw dividers inside a lazy list item
 * scope with different padding. One draws a white tab-row divider. The rest call mocked
 * composables.
 */
package com.bratanex.box.features.circuit.screens.circuit_info.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi

object `ComposableSingletons$CircuitCharacteristicsKt` {
    /**
     * The 32.dp bottom padding leaves extra space below this divider, unlike lambda_2.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(
                start = 18.dp,
                top = 20.dp,
                end = 18.dp,
                bottom = 32.dp
            )
        )
    }
    /**
     * There is no bottom padding here, so the next item sits directly under the divider.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier.padding(
                start = 18.dp,
                top = 20.dp,
                end = 18.dp
            )
        )
    }
    /**
     * Opts in to ExperimentalPagerApi for the mocked characteristics call inside.
     */
    @OptIn(ExperimentalPagerApi::class)
    internal var lambda_3: @Composable () -> Unit = {
        CircuitCharacteristicsMocked()
    }
}

object `ComposableSingletons$CircuitRecordPagerKt` {
    /**
     * wrapContentSize with BottomStart sizes the divider to its content and pins it to the bottom
     * start corner of the available space.
     */
    internal var lambda_1: @Composable () -> Unit = {
        TabRowDefaults.Divider(
            modifier = Modifier.wrapContentSize(
                Alignment.BottomStart
            ),
            color = Color.White
        )
    }
    internal var lambda_2: @Composable () -> Unit = {
        CharacteristicsMocked()
    }
}

object `ComposableSingletons$CircuitRecordsDetailKt` {
    internal var lambda_1: @Composable () -> Unit = {
        CircuitRecordsDetailMocked()
    }
}
