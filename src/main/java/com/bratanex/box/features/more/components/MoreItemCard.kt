/*
 * Draws a tappable white card for a list row, with a blue-tinted icon, a text label and a right
 * arrow pushed to the far edge. MoreItemCard replaces a null modifier with a default, then hands
 * off to BuildCard. BuildCard sizes the card, sets its shape and colour, and wires the click.
 * BuildBody lays out the row inside the card. The preview renders one card inside the app theme
 * with a click handler that does nothing.
 */
package com.bratanex.box.features.more.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calrobex.R
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography

@Composable
fun MoreItemCard(
    @DrawableRes drawableRes: Int,
    name: String,
    modifier: Modifier?,
    onCardClicked: () -> Unit
) {
    // A null modifier falls back to the empty Modifier companion, so callers may pass null when
    // they have nothing to add.
    BuildCard(
        drawableRes,
        name,
        onCardClicked,
        modifier ?: Modifier
    )
}

@Composable
fun BuildCard(
    @DrawableRes drawableRes: Int,
    name: String,
    onCardClicked: () -> Unit,
    modifier: Modifier
) {
    // The caller's modifier is chained first, followed by full width, a fixed 60dp height and the
    // click handler, so the whole card area responds to taps.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .clickable {
                onCardClicked.invoke()
            },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(id = R.color.white),
        elevation = 0.dp
    ) {
        Box {
            BuildBody(drawableRes, name)
        }
    }
}

@Composable
fun BuildBody(@DrawableRes drawableRes: Int, name: String) {
    // The row's own vertical alignment is Top, but each child aligns itself with CenterVertically,
    // so all three sit centred in the 60dp height. Padding comes before fillMaxSize, so the
    // content is inset 20dp from both sides.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is decorative, with no content description, and the blue tint replaces the
        // drawable's own colours.
        Image(
            painter = painterResource(id = drawableRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(20.dp)
                .width(20.dp),
            alignment = Alignment.CenterStart,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.blue_bratanex))
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = name,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = colorResource(id = R.color.rider_minified_card_label),
            style = robotoTypography.body2,
            textAlign = TextAlign.Start
        )
        // The weight(1f) spacer takes all leftover width, pushing the arrow to the end edge. With
        // a long label, it shrinks to zero width.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .height(18.dp)
                .width(10.dp),
            alignment = Alignment.CenterEnd,
            colorFilter = ColorFilter.tint(colorResource(id = R.color.blue_bratanex))
        )
    }
}

@Preview(showBackground = true)
@Composable
fun RiderMinifiedCardPreview() {
    GuiBratanexInCosmeticsTheme {
        // Passing a null modifier here exercises the fallback in MoreItemCard, and the arrow
        // drawable doubles as the leading icon.
        MoreItemCard(drawableRes = R.drawable.ic_arrow_right, name = "preview", modifier = null, onCardClicked = {})
    }
}
