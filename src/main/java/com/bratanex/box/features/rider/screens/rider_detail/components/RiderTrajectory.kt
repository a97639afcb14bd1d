/*
 * Shows a rider's career statistics as a scrolling list of label and value rows on a grey
 * background. RiderTrajectory only wraps BuildRiderTrajectory, which builds six pairs of a
 * localized label and a formatted value, then lets a LazyColumn draw one TrajectoryListItem per
 * pair with alternating row colors. The rider may be null, and every value then comes from
 * toUIFormat called on null. Two previews render it, one with a null rider inside the app theme
 * and one with the first mock rider.
 */
package com.bratanex.box.features.rider.screens.rider_detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calrobex.R
import com.bratanex.box.core.extensions.isEven
import com.bratanex.box.core.extensions.toUIFormat
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.models.mocks.ridersMock

/**
 * Accepts a nullable rider and passes it on unchanged, so null handling happens entirely in
 * BuildRiderTrajectory.
 */
@Composable
fun RiderTrajectory(rider: Rider?) {
    Box(
        modifier = Modifier.fillMaxSize().background(colorResource(id = R.color.grey_bratanex))
    ) {
        Column {
            BuildRiderTrajectory(rider)
        }
    }
}

@Composable
fun BuildRiderTrajectory(rider: Rider?) {
    // The list order fixes the display order of the rows. The safe calls mean a null rider or null
    // statistics hands null to toUIFormat, which decides the text shown.
    val statistics = mutableListOf(
        Pair(
            stringResource(R.string.world_championships), rider?.statistics?.championships.toUIFormat()
        ),
        Pair(
            stringResource(R.string.podiums), rider?.statistics?.podiums.toUIFormat()
        ),
        Pair(
            stringResource(R.string.points), rider?.statistics?.points.toUIFormat()
        ),
        Pair(
            stringResource(R.string.poles), rider?.statistics?.poles.toUIFormat()
        ),
        Pair(
            stringResource(R.string.races), rider?.statistics?.races.toUIFormat()
        ),
        Pair(
            stringResource(R.string.victories), rider?.statistics?.victories.toUIFormat()
        )
    )
    Column {
        // The bottom content padding of 70dp equals one row height, leaving that much empty space
        // after the last row.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 70.dp)
        ) {
            // Rows are built by index, so index 0 counts as even and gets the even-row color,
            // index 1 the odd-row color, and so on.
            items(statistics.size) { index ->
                val modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                // Alternate row background colors
                val backgroundModifier =
                    if (index.isEven()) {
                        modifier.background(colorResource(R.color.circuit_record_even_row))
                    } else {
                        modifier.background(colorResource(R.color.circuit_record_odd_row))
                    }
                // Background is applied before padding, so the color fills the whole 70dp row
                // while only the text is inset; swapping the order would color just the inner
                // area.
                TrajectoryListItem(
                    statistics[index],
                    backgroundModifier
                        .padding(horizontal = 20.dp, vertical = 24.dp)
                )
            }
        }
    }
}

@Composable
fun TrajectoryListItem(
    statistic: Pair<String, String>,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = statistic.first,
                color = colorResource(R.color.grandprix_session_title),
                fontWeight = FontWeight.W500,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = robotoTypography.body2
            )
            // The weighted spacer takes all leftover width, pushing the value to the right edge,
            // while both single-line texts ellipsize if too long.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = statistic.second,
                color = colorResource(R.color.orange_bratanex),
                fontWeight = FontWeight.W400,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = robotoTypography.h6
            )
        }
    }
}

@Preview
@Composable
fun RiderRiderTrajectoryPreview() {
    GuiBratanexInCosmeticsTheme {
        RiderTrajectory(null)
    }
}

/**
 * Renders without the theme or the grey Box, and indexing ridersMock[0] requires the mock list to
 * be non-empty.
 */
@Preview
@Composable
fun RiderTrajectoryMocked() {
    BuildRiderTrajectory(ridersMock[0])
}
