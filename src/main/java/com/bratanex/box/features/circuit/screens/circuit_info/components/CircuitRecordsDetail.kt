/*
 * Renders a white, full-size scrolling list of circuit records, one fixed-height row per record
 * with a background color picked by row index. CircuitRecordsDetail hands its list straight to
 * BuildRecordDetail, which builds the lazy list and passes each record plus a sized, colored and
 * padded modifier to RecordListItem. RecordListItem turns the record's type string into a
 * localized title and shows it beside the value on the top line, with rider, year and team below.
 * The preview sends mock data through the same builder, so it matches the real screen.
 */
package com.bratanex.box.features.circuit.screens.circuit_info.components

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calrobex.R
import com.bratanex.box.core.extensions.isEven
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.circuit.models.CircuitRecord
import com.bratanex.box.features.circuit.models.CircuitRecordType
import com.bratanex.box.features.circuit.models.mocks.getCircuitMock

@Composable
fun CircuitRecordsDetail(
    circuitRecords: List<CircuitRecord>
) {
    // Adds no state or layout of its own, so both entry points draw the same list.
    BuildRecordDetail(circuitRecords)
}

@Composable
fun BuildRecordDetail(circuitRecords: List<CircuitRecord>) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.white))
    ) {
        Column {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(bottom = 70.dp)
            ) {
                // An empty list emits no items, leaving only the white background.
                if (circuitRecords.isNotEmpty()) {
                    // Rows are drawn by position, and index.isEven() chooses between the even-row
                    // and odd-row colors. Every row is fixed at 105dp high with 20dp horizontal
                    // and 24dp vertical inner padding.
                    items(circuitRecords.size) { index ->
                        RecordListItem (
                            circuitRecords[index],
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(105.dp)
                                .background(
                                    color = if (index.isEven())
                                        colorResource(id = R.color.circuit_record_even_row)
                                    else
                                        colorResource(id = R.color.circuit_record_odd_row)
                                )
                                .padding(horizontal = 20.dp, vertical = 24.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun RecordListItem(
    circuitRecord: CircuitRecord?,
    modifier: Modifier
) {
    // A null record sends an empty string to nullableValueOf. If no type comes back, textId is
    // null and the title stays empty, because stringResource is called only with a real id.
    val type = CircuitRecordType.nullableValueOf(circuitRecord?.type ?: "")
    val textId = type?.stringRes
    val title = if (textId != null) stringResource(id = textId) else ""

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        Row {
            Text(
                text = title,
                style = robotoTypography.body2,
                color = colorResource(R.color.grandprix_session_title),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                fontWeight = FontWeight.W500,
            )
            // The weighted spacer takes the leftover width, which pushes the value text to the end
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Only the exact type string "MAX_SPEED" gets the unit, so a value "320" shows "320
            // km/h". A missing value there still shows the unit after an empty string.
            Text(
                text = if (circuitRecord?.type=="MAX_SPEED") {
                    "${circuitRecord?.value?:""} km/h"
                }
                else{
                    // Other types show the raw value, or empty text when it is absent.
                    circuitRecord?.value ?: ""
                },
                style = robotoTypography.h6,
                color = colorResource(R.color.orange_bratanex),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                fontWeight = FontWeight.W400
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row {
            Text(
                text = circuitRecord?.rider ?: "",
                style = robotoTypography.subtitle1,
                color = colorResource(id = R.color.circuit_record_label_rider),
                fontWeight = FontWeight.W400,
                modifier = Modifier.padding(end = 10.dp)
            )
            // A missing year shows "-", while a missing rider or team shows empty text.
            Text(
                text = circuitRecord?.year?.toString() ?: "-",
                style = robotoTypography.subtitle1,
                color = colorResource(id = R.color.circuit_record_label_date),
                fontWeight = FontWeight.W400,
                modifier = Modifier.padding(end = 10.dp)
            )
            Text(
                text = circuitRecord?.team ?: "",
                style = robotoTypography.subtitle1,
                color = colorResource(id = R.color.circuit_record_label_team),
                fontWeight = FontWeight.W400
            )
        }
    }
}

@Preview(name = "CircuitRecordsDetailPreview")
@Composable
fun CircuitRecordsDetailPreview() {
    // The theme wrapper gives the preview the app's styling.
    GuiBratanexInCosmeticsTheme {
        CircuitRecordsDetailMocked()
    }
}

@Composable
fun CircuitRecordsDetailMocked() {
    // Only the motogp list from the mock's records is shown, and null records become an empty
    // list.
    BuildRecordDetail(getCircuitMock().records?.motogp ?: emptyList())
}
