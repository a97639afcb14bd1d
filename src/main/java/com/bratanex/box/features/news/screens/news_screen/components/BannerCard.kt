/*
 * Draws a news banner as a 160 dp tall, full-width rounded card that reports the banner's link
 * through a caller-supplied callback when tapped. The public entry point passes its arguments
 * unchanged through two thin wrappers to the composable that builds the card. When the banner has
 * an image, the card stacks the image, a dark overlay and then a text column, so the text sits on
 * top of the dimmed picture; a preview renders the card inside the app theme.
 */
package com.bratanex.box.features.news.screens.news_screen.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calrobex.R
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.SVGLoader
import com.bratanex.box.features.banners.models.Banner

/**
 * Entry point used by the news screen; it only forwards its banner and callback to
 * BuildBannerCard.
 */
@Composable
fun NewBannerCard(banner: Banner,
                  onBannerCardClicked: (String) -> Unit) {
    BuildBannerCard(banner, onBannerCardClicked)
}

/**
 * Adds no layout of its own and forwards to the featured variant.
 */
@Composable
fun BuildBannerCard(banner: Banner,
                    onBannerCardClicked: (String) -> Unit) {
    BuildBannerFeaturedCard(banner, onBannerCardClicked)
}

@Composable
fun BuildBannerFeaturedCard(banner: Banner,
                            onBannerCardClicked: (String) -> Unit) {
    Card(
        elevation = 0.dp,
        backgroundColor = colorResource(id = R.color.white),
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth()
            .height(160.dp)
            .clickable { onBannerCardClicked(banner.link ?: "") }
    ) {
        // A null or empty imageUrl skips both the image and its overlay, leaving only the white
        // card background behind the text.
        banner.imageUrl?.takeIf { it.isNotEmpty() }?.let { image ->
            val painter = SVGLoader.getSVGLoader(image, LocalContext.current)
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Declared after the image so it is drawn over it, darkening the picture by 30% black.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )
        }

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null sections and an empty list both make firstOrNull() return null, which is not 0,
            // so this text is shown; it is hidden only when the first section equals 0.
            if (banner.sections?.firstOrNull() != 0) {
                Text(
                    text = "",
                    color = colorResource(id = R.color.white),
                    style = robotoTypography.subtitle2,
                    modifier = Modifier
                        .fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    fontWeight = FontWeight.W400
                )
            }

            // Takes the column's leftover height, pushing the next text toward the bottom of the
            // card.
            Spacer(modifier = Modifier.weight(1f))

            // Long text is cut at four lines and ends with an ellipsis.
            Text(
                text = "",
                color = colorResource(id = R.color.white),
                style = robotoTypography.h6,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.W500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )
        }
    }
}

/**
 * The image URL is non-empty and sections is empty, so the preview goes through the image branch
 * and shows the upper text.
 */
@Preview(showBackground = true)
@Composable
fun BannerCardFeaturedPreview() {
    GuiBratanexInCosmeticsTheme {
        BuildBannerFeaturedCard(
            banner = Banner(
                title = "",
                imageUrl = "URI",
                link = "",
                sections = listOf()
            ),
            onBannerCardClicked = {}
        )
    }
}
