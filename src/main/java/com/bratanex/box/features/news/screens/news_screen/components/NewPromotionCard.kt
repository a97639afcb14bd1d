/*
 * Renders a news promotion as a fixed-height, clickable card. An optional cropped image with a
 * dark tint sits behind a column that shows the capitalized category at the top and the
 * capitalized title at the bottom. NewPromotionCard passes a non-null item to BuildPromotionCard,
 * which also accepts null so the preview can draw an empty card. A click hands the item's
 * promotion id to the caller.
 */
package com.bratanex.box.features.news.screens.news_screen.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
import com.bratanex.box.features.news.models.New

@Composable
fun NewPromotionCard(
    promotionNew: New,
    onPromotionCardClicked: (String) -> Unit,
) {
    // The non-null item is passed on unchanged as the nullable parameter.
    BuildPromotionCard(promotionNew, onPromotionCardClicked)
}

@Composable
fun BuildPromotionCard(
    promotionNew: New?,
    onPromotionCardClicked: (String) -> Unit,
) {
    // When the item or its promotionId is null, the click callback receives an empty string, so
    // callers get "" rather than null.
    Card(
        modifier =
            Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .height(240.dp)
                .clickable { onPromotionCardClicked(promotionNew?.promotionId ?: "") },
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(R.color.white),
        elevation = 0.dp,
    ) {
        // The image and the tint are drawn only when imageUrl is non-null and non-empty. Inside
        // apply, this is the URL string. Otherwise the white card background shows through.
        promotionNew?.imageUrl?.apply {
            if (isNotEmpty()) {
                Image(
                    SVGLoader.getSVGLoader(this, LocalContext.current),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // Emitted after the image, so it stacks on top of it. The overlay is black at 30%
                // alpha, which darkens the picture under the white text.
                Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.3f)))
            }
        }

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only the first character is uppercased, so "skincare" becomes "Skincare". The
            // isNotEmpty guard keeps category[0] from running on an empty string.
            var category = promotionNew?.category ?: ""
            if (category.isNotEmpty()) {
                category = category[0].toString().uppercase() + category.substring(1)
            }
            Text(
                text = category,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.white),
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start,
                style = robotoTypography.subtitle2,
            )
            // The weighted spacer takes the column's leftover height, which pushes the title to
            // the bottom of the card.
            Spacer(modifier = Modifier.weight(1f))
            // Capitalized the same way as the category. A null title gives an empty Text.
            var title = promotionNew?.title ?: ""
            if (title.isNotEmpty()) {
                title = title[0].toString().uppercase() + title.substring(1)
            }
            // Long titles are cut at four lines and end with an ellipsis.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                color = colorResource(R.color.white),
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = robotoTypography.h6,
            )
        }
    }
}

@Preview
@Composable
fun PromotionCardPreview() {
    GuiBratanexInCosmeticsTheme {
        // With a null item, no image is drawn, both texts are empty and clicks pass "".
        BuildPromotionCard(
            promotionNew = null,
            onPromotionCardClicked = {},
        )
    }
}
