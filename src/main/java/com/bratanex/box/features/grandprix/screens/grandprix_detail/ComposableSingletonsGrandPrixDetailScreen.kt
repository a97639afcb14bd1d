/*
 * Holds ready-made composable lambdas for the Grand Prix detail screen. Two of them draw identical
 * white tab-row dividers, one shows GrandPrixSessionsMocked, and one builds pager pages. For pages
 * 0 to 2, the page builder centres a full-size Column and shows SessionSchedule for MotoGP, Moto2
 * and Moto3. Every page gets the same imported mock prix, results and live data, and no
 * controller.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.google.accompanist.pager.PagerScope
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.grandprix.models.mocks.grandPrixLiveMock
import com.bratanex.box.features.grandprix.models.mocks.grandPrixResultsMock
import com.bratanex.box.features.grandprix.models.mocks.grandPrixesMock
import com.bratanex.box.features.grandprix.screens.grandprix_detail.components.SessionSchedule

internal object ComposableSingletonsGrandPrixDetailScreen {
  /**
   * Same divider as lambda3: wrapContentSize(BottomStart) keeps it at its own measured size,
   * pinned to the lower-left of the space it is given.
   */
  val lambda1: @Composable () -> Unit = {
    TabRowDefaults.Divider(
      modifier = Modifier.wrapContentSize(Alignment.BottomStart),
      color = Color.White
    )
  }

  val lambda2: @Composable () -> Unit = {
    GrandPrixSessionsMocked()
  }

  val lambda3: @Composable () -> Unit = {
    TabRowDefaults.Divider(
      modifier = Modifier.wrapContentSize(Alignment.BottomStart),
      color = Color.White
    )
  }

  /**
   * Page indices outside 0..2 match no branch, so those pages render an empty centred Column.
   */
  val lambda4: @Composable PagerScope.(Int) -> Unit = { page ->
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Acción calculada en función de la página.
      when (page) {
        // Each branch reads grandPrixesMock[0], so that list must hold at least one entry. Only
        // raceType differs between branches, and the same live value fills both lap-to-lap
        // parameters.
        0 -> SessionSchedule(
          controller = null,
          prix = grandPrixesMock[0],
          raceType = GrandPrixRaceType.MOTOGP,
          results = grandPrixResultsMock,
          grandPrixLapToLap = grandPrixLiveMock,
          grandPrixSprintLapToLap = grandPrixLiveMock
        )

        1 -> SessionSchedule(
          controller = null,
          prix = grandPrixesMock[0],
          raceType = GrandPrixRaceType.MOTO2,
          results = grandPrixResultsMock,
          grandPrixLapToLap = grandPrixLiveMock,
          grandPrixSprintLapToLap = grandPrixLiveMock
        )

        2 -> SessionSchedule(
          controller = null,
          prix = grandPrixesMock[0],
          raceType = GrandPrixRaceType.MOTO3,
          results = grandPrixResultsMock,
          grandPrixLapToLap = grandPrixLiveMock,
          grandPrixSprintLapToLap = grandPrixLiveMock
        )
      }
    }
  }
}
