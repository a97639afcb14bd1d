/*
 * Draws one row of the live classification inside a lazy list, selected by index. invoke decides
 * whether the classified rider is a Bratanex rider, picks the row background from that decision or
 * from the index parity, and passes the classification, the decision, the flags list and the
 * styled modifier to ClassificationItem.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.components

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
import com.bratanex.box.features.grandprix.models.GrandPrixClassification
import com.bratanex.box.features.rider.models.Rider

/**
 * Holds the lists shared by every row. Each row reads its own entry by index, so classifications
 * must keep at least as many entries as the list requests.
 */
internal class GrandPrixLiveClassificationItem(
    private val bratanexRiders: List<Rider>?,
    private val classifications: List<GrandPrixClassification>,
    private val flags: List<Flag>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // A row counts as a Bratanex rider when any rider shares the classification's id. A null
        // rider list marks none. index must be valid for classifications.
        val isBratanexRider = bratanexRiders?.firstOrNull { it.id == classifications[index].id } != null
        // Padding comes after background, so the colour also fills the padded area. For example, a
        // row at index 4 whose id matches a Bratanex rider gets the Bratanex colour whatever
        // isEven returns.
        val rowModifier = Modifier
            .fillMaxWidth()
            .background(
                if (isBratanexRider) {
                    // The Bratanex highlight wins over the even/odd striping.
                    colorResource(id = R.color.circuit_record_is_bratanex_rider_row)
                } else if (index.isEven()) {
                    colorResource(id = R.color.circuit_record_even_row)
                } else {
                    colorResource(id = R.color.circuit_record_odd_row)
                }
            )
            .padding(vertical = 12.dp, horizontal = 18.dp)

        // The same isBratanexRider decision that chose the background is handed on, so
        // ClassificationItem sees the same result.
        ClassificationItem(
            classifications[index],
            isBratanexRider,
            flags,
            modifier = rowModifier
        )
    }
}
