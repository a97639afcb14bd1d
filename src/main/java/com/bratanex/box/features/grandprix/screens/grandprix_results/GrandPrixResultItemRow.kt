/*
 * Renders one row of a lazy results list by taking the result at index and passing it, with the
 * rider flag and the flags list, to ResultItem. The row is full width and padded, and its
 * background colour depends on the rider flag and the row position.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.calrobex.R
import com.bratanex.box.core.extensions.isEven
import com.bratanex.box.features.flag.models.Flag
import com.bratanex.box.features.grandprix.models.GrandPrixResult

/**
 * index must be a valid position in results, or results[index] throws.
 */
@Composable
fun LazyItemScope.GrandPrixResultItemRow(
    index: Int,
    results: List<GrandPrixResult>,
    bratanexRiders:List<String>,
    flags: List<Flag>
) {

    // A rider is highlighted when their result id appears in bratanexRiders.
    val isBratanex = results[index].id in bratanexRiders

    // A listed rider's colour takes priority over striping; otherwise index.isEven() picks the
    // even or odd colour. Padding comes after background, so the colour also fills the padded
    // area.
    ResultItem(
        result = results[index],
        isBratanexRider = isBratanex,
        flags = flags,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (isBratanex) colorResource(
                    id = R.color.circuit_record_is_bratanex_rider_row
                ) else if (index.isEven()) colorResource(id = R.color.circuit_record_even_row)
                else colorResource(
                    id = R.color.circuit_record_odd_row
                )
            ).padding(start = 18.dp, top = 12.dp, end = 10.dp, bottom = 12.dp)
    )
}
