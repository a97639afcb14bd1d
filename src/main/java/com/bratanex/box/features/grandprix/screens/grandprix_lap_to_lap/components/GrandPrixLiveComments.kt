/*
 * Renders a grand prix's live commentary feed with Jetpack Compose. GrandPrixLiveComments takes a
 * GrandPrixLive and sorts its comments. For each comment it draws a header row, made of an
 * optional type icon and a state label built from the race state and lap, then the comment text
 * and a divider. CommentItem draws one GrandPrixComment by itself, using a remaining-lap count the
 * caller supplies. The preview pair runs grandPrixLiveMock through the app theme so the feed can
 * be viewed in the IDE.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_lap_to_lap.components

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calrobex.R
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.features.grandprix.models.GrandPrixComment
import com.bratanex.box.features.grandprix.models.GrandPrixCommentType
import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.grandprix.models.mocks.grandPrixLiveMock

/**
 * Fills the available space with the grey background even when there are no comments, in which
 * case the outer Column stays empty.
 */
@Composable
fun GrandPrixLiveComments(grandPrixLive: GrandPrixLive) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.grey_bratanex)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // sorted() needs GrandPrixComment to be Comparable. When comments is null, the safe call
        // yields null, and the check below treats that like an empty list.
        grandPrixLive.comments?.sorted().let {
            if (!it.isNullOrEmpty()) {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 20.dp)
                ) {
                    // Items are read by index from the sorted list captured as it, so the feed
                    // follows the sorted order, not the order held in grandPrixLive.
                    items(it.size) { index ->
                        val item = it[index]

                        val comment = item.comment
                        val state = item.state
                        val lap = item.lap

                        // A missing total lap count falls back to 0, so any known lap then
                        // produces a negative remaining count.
                        val totalLaps = grandPrixLive.totalLaps ?: 0

                        // Example: totalLaps 50 and lap 12 give "38". With totalLaps missing and
                        // lap 12, the result is "-12". A null lap gives the empty string, which
                        // leaves the LIVE label blank.
                        val remainingLaps = if (lap != null) {
                            (totalLaps - lap).toString()
                        } else ""

                        val type = item.type

                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 10.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically) {

                                // The icon and its spacer appear only when type names a known
                                // GrandPrixCommentType. A null or unknown type leaves the state
                                // label flush left.
                                if (type != null && GrandPrixCommentType.nullableValueOf(type) != null) {
                                    val drawableRes = GrandPrixCommentType.nullableValueOf(type)?.drawableRes
                                    Box(modifier = Modifier
                                        .height(20.dp)
                                        .width(20.dp)
                                        .align(alignment = Alignment.CenterVertically),
                                        contentAlignment = Alignment.TopStart){

                                        // drawableRes comes from a safe call, so this check keeps
                                        // painterResource from receiving null.
                                        if (drawableRes != null) {
                                            Image(
                                                painter = painterResource(drawableRes),
                                                contentDescription = null,
                                                modifier = Modifier.fillMaxSize(),
                                                contentScale = ContentScale.Fit
                                            )
                                        }
                                    }

                                    Spacer(modifier = Modifier.width(5.dp))
                                }

                                // A negative lap count while live means the remaining laps are unknown
                                val stateText = when (state) {
                                    "PREVIOUS" -> "Previo"
                                    "LIVE" -> if (remainingLaps.isNotEmpty() && remainingLaps.toInt() < 0) {
                                        "En vivo"
                                    } else if (remainingLaps.isNotEmpty()) {
                                        "Quedan " + remainingLaps + " vueltas"
                                    } else ""
                                    "FINISHED" -> "Final"
                                    "SUSPENDED" -> "Suspendido"
                                    else -> ""
                                }

                                // Example labels: LIVE with "38" shows "Quedan 38 vueltas" and
                                // LIVE with "-12" shows "En vivo". The Text is drawn even when
                                // stateText is empty, as for an unrecognised state or a LIVE
                                // comment with no lap.
                                Text(
                                    text = stateText,
                                    modifier = Modifier.padding(top = 2.dp),
                                    color = colorResource(id = R.color.grandprix_session_title),
                                    fontWeight = FontWeight.W400,
                                    style = robotoTypography.body2
                                )
                            }

                            // Adds 10dp on top of the header row's own 10dp bottom padding before
                            // the comment text.
                            Spacer(modifier = Modifier.height(10.dp))
                        }

                        // A null comment is drawn as an empty string rather than skipped.
                        Text(
                            text = comment ?: "",
                            color = colorResource(id = R.color.grandprix_session_title),
                            fontWeight = FontWeight.W500,
                            style = robotoTypography.body2
                        )

                        // A divider follows every entry, the last one included.
                        Divider(modifier = Modifier.padding(vertical = 16.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws one comment under a header reading "Faltan N vueltas". Unlike the list, it receives the
 * remaining count already computed and shows no state label.
 */
@Composable
fun CommentItem(
    remainingLaps: Int?,
    grandPrixComment: GrandPrixComment
) {

    val comment = grandPrixComment.comment
    val type = grandPrixComment.type

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header needs three things: a non-null type, a type that nullableValueOf resolves,
        // and a non-null remainingLaps. If any is missing, only the text and divider are drawn.
        if (type != null && GrandPrixCommentType.nullableValueOf(type) != null && remainingLaps != null) {

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {
                // valueOf is reached only after nullableValueOf has matched the same type string.
                val typeComment = GrandPrixCommentType.valueOf(type)
                Box(modifier = Modifier
                    .height(20.dp)
                    .width(20.dp)
                    .align(alignment = Alignment.CenterVertically),
                    contentAlignment = Alignment.TopStart){

                    Image(
                        painter = painterResource(typeComment.drawableRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }

                Spacer(modifier = Modifier.width(5.dp))

                // Example: remainingLaps 7 gives "Faltan 7 vueltas". A negative count is printed
                // as it stands.
                Text(
                    text = "Faltan " + remainingLaps.toString() + " vueltas",
                    color = colorResource(id = R.color.grandprix_session_title),
                    fontWeight = FontWeight.W400,
                    style = robotoTypography.body2
                )

            }

            Spacer(modifier = Modifier.height(5.dp))

        }

    }

    // This Text and the Divider sit outside the Column, so they are emitted directly into whatever
    // layout calls CommentItem.
    Text(
        text = comment ?: "",
        color = colorResource(id = R.color.grandprix_session_title),
        fontWeight = FontWeight.W500,
        style = robotoTypography.body2
    )

    Divider(modifier = Modifier.padding(vertical = 16.dp))
}

/**
 * Wraps the feed in the app theme so the colours and typography resolve as they do in the app.
 */
@Preview
@Composable
fun GrandPrixLiveCommentsPreview() {
    GuiBratanexInCosmeticsTheme {
        GrandPrixLiveCommentsMocked()
    }
}

/**
 * Binds the feed to grandPrixLiveMock. It relies on a surrounding theme, which the preview
 * provides.
 */
@Composable
fun GrandPrixLiveCommentsMocked(){
    GrandPrixLiveComments(grandPrixLiveMock)
}
