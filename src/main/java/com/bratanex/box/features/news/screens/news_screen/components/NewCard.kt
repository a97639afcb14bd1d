/*
 * Renders one news item as a tappable card in one of two Compose layouts. NewCard hands the item
 * to BuildCard, which picks the tall featured layout or the shorter row layout. Both layouts send
 * the item's url to the click callback, or an empty string when there is none. Both capitalise the
 * first letter of the category and the title, and load the image through SVGLoader only when an
 * image url is present. The previews render each layout inside the app theme with the
 * mockFeaturedNew and mockNotFeaturedNew values.
 */
package com.bratanex.box.features.news.screens.news_screen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calrobex.R
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.SVGLoader
import com.bratanex.box.features.news.models.New

@Composable
fun NewCard(
    new: New,
    onNewCardClicked: (url: String) -> Unit
) {
    BuildCard(new, onNewCardClicked)
}

@Composable
fun BuildCard(
    new: New?, onNewCardClicked: (url: String) -> Unit
) {

    // The featured layout is chosen only when featured is exactly true. A null item, or a null or
    // false flag, falls to the not-featured layout, which is why only that layout accepts a
    // nullable New.
    if (new?.featured == true) {
        BuildFeaturedCard(new, onNewCardClicked)
    } else {
        BuildNotFeaturedCard(new, onNewCardClicked)
    }
}

@Composable
fun BuildFeaturedCard(
    new: New, onNewCardClicked: (url: String) -> Unit
) {
    // At 240dp tall, the image fills the whole card as a background and the text is laid over it.
    // Card content overlaps in call order, so the Column drawn last sits on top.
    Card(
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth()
            .height(240.dp)
            .clickable { onNewCardClicked(new.url ?: "") },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(R.color.white),
        elevation = 0.dp
    ) {

        // The image and the 30% black layer are drawn only together, so the white text is shown
        // over the darkened photo. Without an image, the text stays white on the white card
        // background.
        if (!new.imageUrl.isNullOrEmpty()) {
            Image(
                painter = SVGLoader.getSVGLoader(
                    new.imageUrl!!, LocalContext.current
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Box(
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)))
        }

        Column(Modifier.padding(16.dp)) {
            // replaceFirstChar leaves an empty string unchanged and turns "beauty" into "Beauty".
            // The rest of the text keeps its case.
            Text(
                text = (new.category ?: "").replaceFirstChar { it.uppercase() },
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.white),
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start,
                style = robotoTypography.subtitle2
            )
            // The weighted Spacer takes all free height in the Column, so the category sits at the
            // top and the title at the bottom of the 16dp-padded area.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = (new.title ?: "").replaceFirstChar { it.uppercase() },
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.white),
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = robotoTypography.h6
            )
        }
    }
}

@Composable
fun BuildNotFeaturedCard(
    new: New?, onNewCardClicked: (url: String) -> Unit
) {
    Card(
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth()
            .height(145.dp)
            .clickable { onNewCardClicked(new?.url ?: "") },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(R.color.white),
        elevation = 0.dp
    ) {
        // No end padding is set, so an image reaches the card's right edge while the text keeps a
        // 16dp inset on the left.
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                bottom = 16.dp,
            )
        ) {

            // With an image, the text gets 60% of the row width and the image 40%. Without one,
            // this is the only weighted child, so the text takes the whole width.
            Column(
                modifier = Modifier
                    .weight(0.6f)
                    .padding(end = 10.dp)
            ) {
                Text(
                    text = (new?.category ?: "").replaceFirstChar { it.uppercase() },
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.circuit_detail_label),
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    style = robotoTypography.subtitle2
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = (new?.title ?: "").replaceFirstChar { it.uppercase() },
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.circuit_detail_label),
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = robotoTypography.body2
                )
            }

            // For a null item, new?.imageUrl is null and the check fails, so the !! below runs
            // only after a non-empty url has been seen.
            if (!new?.imageUrl.isNullOrEmpty()) {
                Image(
                    painter = SVGLoader.getSVGLoader(
                        new?.imageUrl!!, LocalContext.current
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(0.4f)
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

            }
        }
    }
}

@Preview
@Composable
fun NewCardNotFeaturedPreview() {
    GuiBratanexInCosmeticsTheme {
        // The empty trailing lambda is the click callback, so a tap in the preview does nothing.
        BuildNotFeaturedCard(new = mockNotFeaturedNew) {}
    }
}

@Preview
@Composable
fun NewCardFeaturedPreview() {
    GuiBratanexInCosmeticsTheme {
        BuildFeaturedCard(new = mockFeaturedNew) {}
    }
}
