/*
 * A two-line heading card with a title and a subtitle in white on the blue_bratanex colour, with
 * rounded corners. isNextGP chooses both texts together, so the title and subtitle always belong
 * to the same list.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_calendar.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bratanex.box.core.theme.ui.robotoTypography
import com.calrobex.R

/**
 * Heading card at the top of a calendar list: the season's coming Grands Prix or the ones already
 * raced.
 */
@Composable
fun BannerGPCalendar(isNextGP: Boolean) {
    // As in Alert, the first padding is the outer margin, the background fills the card, and the
    // 20dp by 16dp padding insets the text.
    Column(
        modifier = Modifier
            .padding(top = 20.dp, bottom = 10.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.blue_bratanex), RoundedCornerShape(10.dp))
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        Text(
            text = if (isNextGP) "Próximos Grandes Premios" else "Grandes Premios disputados",
            color = colorResource(R.color.white),
            fontWeight = FontWeight.Medium,
            style = robotoTypography.h6
        )
        // The subtitle sits 6dp under the title and uses the smaller subtitle2 style at normal
        // weight.
        Text(
            text = if (isNextGP) "Horarios en hora local. Sigue cada carrera vuelta a vuelta."
            else "Consulta los resultados de cada sesión.",
            modifier = Modifier.padding(top = 6.dp),
            color = colorResource(R.color.white),
            fontWeight = FontWeight.W400,
            style = robotoTypography.subtitle2
        )
    }
}
