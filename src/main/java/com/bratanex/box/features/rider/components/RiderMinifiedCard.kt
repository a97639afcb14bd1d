/*
 * Renders a compact, clickable rider card 60dp tall, with the rider's name on the left, a tinted
 * arrow on the right and the rider's race-number image behind them. RiderMinifiedCard hands the
 * rider to BuildCard, which builds a white rounded Card and layers BuildBackground under BuildBody
 * inside a Box. The click handler reports the rider's id to the caller. The nullable rider
 * parameters let each piece fall back to empty text or id when no rider is given.
 */
package com.bratanex.box.features.rider.components

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.calrobex.R
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.rider.models.Rider

@Composable
fun RiderMinifiedCard(
        rider: Rider,
        onRiderCardClicked: (String) -> Unit
) {
    // Passes the non-null rider on to BuildCard, whose nullable parameter lets the same layout
    // also render without a rider.
    BuildCard(rider, onRiderCardClicked)
}

@Composable
fun BuildCard(
        rider: Rider?,
        onRiderCardClicked: (String) -> Unit,
) {
    Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clickable(
                    onClick = {
                        onRiderCardClicked(rider?.id ?: "")
                    }
                ),
            shape = RoundedCornerShape(8.dp),
            backgroundColor = colorResource(id = R.color.white),
            elevation = 0.dp
    ) {
        // Box draws its children in order, so the race-number image sits underneath the name row,
        // which fills the whole card.
        Box(Modifier, Alignment.TopStart) {
            BuildBackground(rider)
            BuildBody(rider)
        }
    }
}

@Composable
fun BoxScope.BuildBackground(rider: Rider?) {
    val painter = rememberAsyncImagePainter(
        model = rider?.raceNumberUrl,
        contentScale = ContentScale.Crop
    )
    Image(painter = painter,
        contentDescription = null,
        modifier = Modifier
            .height(60.dp)
            .align(Alignment.CenterEnd)
            .padding(end = 45.dp)
            .background(color = colorResource(id = R.color.white)),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun BuildBody(rider: Rider?) {
    Row(Modifier
        .padding(horizontal = 20.dp)
        .fillMaxSize(),
        Arrangement.Start, Alignment.Top) {
        Text(text = rider?.name ?: "",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(id = R.color.rider_minified_card_label),
            style = robotoTypography.body2, textAlign = TextAlign.Start)
        // The weighted spacer takes all leftover width, pushing the arrow to the row's right end
        // whatever the name's length.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(18.dp)
                .width(10.dp),
            painter = painterResource(id = R.drawable.ic_arrow_right),
            alignment = Alignment.CenterEnd,
            colorFilter = ColorFilter.tint(color = colorResource(id = R.color.blue_bratanex)),
            contentDescription = null)
    }
}

/**
 * Two previews render the card with sample data, once in light mode and once in night mode.
 */
@Preview(name = "Light Mode",  showSystemUi = true)
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = false
)
@Composable
fun RiderMinifiedCardPreview() {
    GuiBratanexInCosmeticsTheme {
        RiderMinifiedCard(
            PreviewObjectsInCosmetics.Rider,
            {}
        )
    }
}
