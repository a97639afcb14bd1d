/*
 * Full-width section heading taken from a string resource. It is padded 18dp at the sides, 20dp
 * above and 16dp below, in the h6 style with Medium weight and the circuit detail title colour.
 */
package com.bratanex.box.features.circuit.screens.circuit_info.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bratanex.box.core.theme.ui.robotoTypography
import com.calrobex.R

/**
 * Title of a section of the circuit's characteristics page.
 */
@Composable
fun StatementSection(@StringRes id: Int) {
    // The fontWeight argument overrides whatever weight the h6 style carries, and the color
    // argument likewise overrides the style's colour.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, top = 20.dp, end = 18.dp, bottom = 16.dp),
        text = stringResource(id = id),
        style = robotoTypography.h6,
        fontWeight = FontWeight.Medium,
        color = colorResource(id = R.color.circuit_detail_title),
    )
}
