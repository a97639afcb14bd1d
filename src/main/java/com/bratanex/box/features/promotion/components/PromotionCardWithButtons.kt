/*
 * Renders a promotion as a card with a banner image, a title and two equal-width buttons. One
 * button joins the promotion and the other opens its details. PromotionCardWithButtons takes a
 * non-null promotion and hands it to BuildCard and BuildBody, which both accept null. With null,
 * the title is empty, the image loader receives a null URL and both buttons report an empty id.
 * Each button passes the promotion id to its own callback, so the caller decides what joining or
 * viewing details does. The preview exercises the null path.
 */
package com.bratanex.box.features.promotion.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calrobex.R
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.SVGLoader
import com.bratanex.box.features.promotion.models.Promotion
import androidx.compose.foundation.layout.RowScope
import com.bratanex.box.features.promotion.models.mocks.promotionsMock

@Composable
fun PromotionCardWithButtons(
    promotion: Promotion,
    onSeePromotionDetailClicked : (String) -> Unit,
    onParticipatePromotionClicked : (String) -> Unit
) {
    // A non-null Promotion is passed to a nullable parameter, so every null fallback further down
    // is reached only through direct calls to BuildCard, such as the preview.
    BuildCard(promotion, onSeePromotionDetailClicked, onParticipatePromotionClicked)
}

@Composable
fun BuildCard(
    promotion: Promotion?,
    onSeePromotionDetailClicked : (String) -> Unit,
    onParticipatePromotionClicked : (String) -> Unit
) {
    // The card is flat, with zero elevation and a white background resource. Its corners clip the
    // banner image to an 8dp radius.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(R.color.white),
        elevation = 0.dp
    ) {
        Box(modifier = Modifier) {
            BuildBody(promotion,onSeePromotionDetailClicked, onParticipatePromotionClicked)
        }
    }
}

@Composable
fun BuildBody(
    promotion: Promotion?,
    onSeePromotionDetailClicked : (String) -> Unit,
    onParticipatePromotionClicked : (String) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // SVGLoader.getSVGLoader receives the image URL, which may be null, and the current
        // Context. Crop fills the 150dp-high, full-width box and cuts off whatever overflows.
        Image(
            painter  = SVGLoader.getSVGLoader(promotion?.imageUrl, LocalContext.current),
            contentDescription = null,
            modifier = Modifier
                .height(150.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )

        // The 16dp padding applies only to the text and buttons, so the image above stays edge to
        // edge.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = promotion?.shortTitle?:"",
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.card_title_promotion),
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start,
                style = robotoTypography.h1
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Both buttons use weight(1f), so they split the width left after the 10dp spacer. For
            // example, a 360dp card minus 32dp of padding leaves 328dp, and 328 − 10 = 318 gives
            // two buttons of 159dp each.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Bottom
            ) {
                // The participate button calls its callback with the promotion id, or an empty
                // string when the promotion or its id is null. Callers should treat an empty
                // string as having no id.
                Button(
                    onClick = {
                        onParticipatePromotionClicked(promotion?.id?:"")
                    },
                    modifier = Modifier
                        .height(40.dp)
                        .weight(1f),
                    elevation = null,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(colorResource(id = R.color.bratanex_secondary_button_background), contentColor = Color.White)
                ) {
                    Text(
                        text = stringResource(id = R.string.participate_promotion_button),
                        modifier = Modifier,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = robotoTypography.h2
                    )
                }

                // This 10dp gap is subtracted before the weights split the remaining width.
                Spacer(modifier = Modifier.width(10.dp))

                // The detail button uses the same fallback, so an empty string reaches
                // onSeePromotionDetailClicked when there is no id.
                Button(
                    onClick = {
                        onSeePromotionDetailClicked(promotion?.id?:"")
                    },
                    modifier = Modifier
                        .height(40.dp)
                        .weight(1f),
                    elevation = null,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        colorResource(id = R.color.colorPrimaryBlueLight2),
                        contentColor = colorResource(
                            R.color.blue_bratanex
                        )
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.see_promotion_details_number_two),
                        modifier = Modifier,
                        color = colorResource(
                            id = R.color.blue_bratanex
                        ),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = robotoTypography.h2
                    )
                }
            }

        }

    }
}


/**
 * Passing null here shows the fallback path: an empty title, a null image URL and empty ids passed
 * to the no-op callbacks.
 */
@Preview
@Composable
fun PromotionCardPreview() {
    GuiBratanexInCosmeticsTheme {
        BuildCard(
            promotion = null, {}, {}
        )
    }
}

/**
 * This is RowScope content that draws "Participar" as weight-400 body2 text, lighter than the bold
 * h2 string-resource label the card's button uses.
 */
@Suppress("ClassName")
internal val `PromotionCardWithButtons$lambda$1` : @Composable RowScope.() -> Unit =
    @Composable {
        Text(
            text = "Participar",
            fontWeight = FontWeight.W400,
            style = robotoTypography.body2
        )
    }

/**
 * This is RowScope content that draws "Ver detalle" in the same light body2 style.
 */
@Suppress("ClassName")
internal val `PromotionCardWithButtons$lambda$2` : @Composable RowScope.() -> Unit =
    @Composable {
        Text(
            text = "Ver detalle",
            fontWeight = FontWeight.W400,
            style = robotoTypography.body2
        )
    }

// Card built from the first mock promotion, with no-op button callbacks.
@Suppress("ClassName")
internal val `PromotionCardWithButtons$lambda$3` : @Composable () -> Unit =
    @Composable {
        // first() throws NoSuchElementException if promotionsMock is empty. Unlike the preview,
        // this passes a real promotion, so the title, image URL and id come from the mock data.
        BuildCard(promotionsMock.first(), {}, {})
    }
