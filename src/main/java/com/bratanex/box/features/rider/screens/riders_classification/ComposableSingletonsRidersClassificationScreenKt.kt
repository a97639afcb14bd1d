/*
 * Holds stored composable lambdas for the riders classification screen: two identical white
 * tab-row dividers, one call to RidersClassificationcreenMocked, and a pager page builder. Each is
 * a fixed value in an object, so every use shares the same lambda instance.
 */
package com.bratanex.box.features.rider.screens.riders_classification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.PagerScope
import com.calrobex.R
import com.bratanex.box.core.theme.ui.robotoTypography

object `ComposableSingletons$RidersClassificationScreenKt` {
  /**
   * White divider, wrapped to its own size and aligned to the bottom-start corner of the space it
   * is given.
   */
  internal val lambda_1: @Composable () -> Unit = {
    TabRowDefaults.Divider(modifier = Modifier.wrapContentSize(Alignment.BottomStart), color = Color.White)
  }
  /**
   * Renders the mocked screen with no arguments.
   */
  internal val lambda_2: @Composable () -> Unit = {
    RidersClassificationcreenMocked()
  }
  /**
   * Same divider as lambda_1, kept as a separate value.
   */
  internal val lambda_3: @Composable () -> Unit = {
    TabRowDefaults.Divider(modifier = Modifier.wrapContentSize(Alignment.BottomStart), color = Color.White)
  }
  // Empty page shown when there is no classification data; the page index is not used.
  internal val lambda_4: @Composable PagerScope.(Int) -> Unit = { _ ->
    Column(
        modifier = Modifier.fillMaxSize().padding(vertical = 100.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
      // A null contentDescription marks this 80 by 80 dp icon as decorative, so accessibility
      // services do not announce it.
      Image(
          painter = painterResource(R.drawable.ic_calendar_color),
          contentDescription = null,
          modifier = Modifier.height(80.dp).width(80.dp),
          alignment = Alignment.Center)
      Spacer(Modifier.height(25.dp))
      // The explicit newline splits the message into two lines, each centred; the colour comes
      // from a resource and the style from robotoTypography.body2.
      Text(
          "No hay datos hasta\nla próxima temporada.",
          color = colorResource(R.color.circuit_detail_title),
          textAlign = TextAlign.Center,
          style = robotoTypography.body2)
    }
  }
}
