/*
 * Renders one grand prix's session schedule for a single category as a scrolling list of session
 * cards. SessionSchedule and BuildSessionShedule only add grey full-size boxes and columns around
 * BuildSessionSchedules. BuildSessionSchedules picks the category's sessions, orders them and
 * hands each one to ScheduleListItem. ScheduleListItem decides what the card offers: a suspension
 * notice, results and lap-to-lap buttons, or a results link. It bases this on the session type,
 * the category, the grand prix state and live flags, and whether results or lap data exist. The
 * buttons and HyperLink log analytics and then navigate with route strings built from ids, and all
 * data comes in as parameters rather than shared state.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.calrobex.R
import com.bratanex.box.core.navigation.Screen
import com.bratanex.box.core.theme.ui.GuiBratanexInCosmeticsTheme
import com.bratanex.box.core.theme.ui.robotoTypography
import com.bratanex.box.core.utils.AnalyticsHelper
import com.bratanex.box.core.utils.DateUtils
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.grandprix.models.GrandPrixRaceType
import com.bratanex.box.features.grandprix.models.GrandPrixResults
import com.bratanex.box.features.grandprix.models.GrandPrixSession
import com.bratanex.box.features.grandprix.models.GrandPrixSessionIncidentType
import com.bratanex.box.features.grandprix.models.GrandPrixSessionType
import com.bratanex.box.features.grandprix.models.mocks.grandPrixLiveMock
import com.bratanex.box.features.grandprix.models.mocks.grandPrixResultsMock
import com.bratanex.box.features.grandprix.models.mocks.grandPrixesMock

/**
 * Entry point for the schedule tab: fills the available space with the grey background and nests
 * BuildSessionShedule, which draws the same grey full-size box inside it before the list is built.
 */
@Composable
fun SessionSchedule(
  controller: NavController?,
  prix: GrandPrix?,
  raceType: GrandPrixRaceType,
  results: GrandPrixResults?,
  grandPrixLapToLap: GrandPrixLive?,
  grandPrixSprintLapToLap: GrandPrixLive?
) {
  Box(
    modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.grey_bratanex)), contentAlignment = Alignment.TopStart
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      BuildSessionShedule(
        controller,
        prix,
        raceType,
        results,
        grandPrixLapToLap,
        grandPrixSprintLapToLap
      )
    }
  }
}

/**
 * Second layer of grey full-size box and top-start column around BuildSessionSchedules; the mocked
 * preview calls it directly, so it also renders on its own without SessionSchedule.
 */
@Composable
fun BuildSessionShedule(
  controller: NavController?,
  prix: GrandPrix?,
  raceType: GrandPrixRaceType,
  results: GrandPrixResults?,
  grandPrixLapToLap: GrandPrixLive?,
  grandPrixSprintLapToLap: GrandPrixLive?
) {
  Box(
    modifier = Modifier
      .fillMaxSize()
          .background(colorResource(R.color.grey_bratanex)),
        contentAlignment = Alignment.TopStart
  ) {
    Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BuildSessionSchedules(
        controller, prix, raceType, results, grandPrixLapToLap, grandPrixSprintLapToLap
      )
    }
  }
}

/**
 * Chooses the session list by raceType, treating a null prix or a null category list as empty, and
 * sorts ascending by date and then reverses it. For example, sessions dated Friday, Saturday and
 * Sunday end up listed Sunday, Saturday, Friday.
 */
@Composable
fun BuildSessionSchedules(
  controller: NavController?,
  prix: GrandPrix?,
  raceType: GrandPrixRaceType,
  results: GrandPrixResults?,
  grandPrixLapToLap: GrandPrixLive?,
  grandPrixSprintLapToLap: GrandPrixLive?,
) {
  // Sessions of the selected category, latest first
  val grandPrixSchedules = when (raceType) {
    GrandPrixRaceType.MOTOGP -> (prix?.sessions?.motogp ?: emptyList()).sortedBy { it.date }.reversed()
    GrandPrixRaceType.MOTO2 -> (prix?.sessions?.moto2 ?: emptyList()).sortedBy { it.date }.reversed()
    GrandPrixRaceType.MOTO3 -> (prix?.sessions?.moto3 ?: emptyList()).sortedBy { it.date }.reversed()
  }
  // With no sessions the LazyColumn is skipped entirely, so the screen shows only the grey
  // background and no empty-state text.
  if (grandPrixSchedules.isNotEmpty()) {
    LazyColumn(
      modifier = Modifier
        .padding(horizontal = 25.dp)
        .fillMaxWidth(),
      contentPadding = PaddingValues(bottom = 20.dp),
    ) {
      // Every row receives the same prix, results and live data; only the session differs, and the
      // bare Modifier companion is passed so rows carry no extra modifiers.
      items(count = grandPrixSchedules.size) { i ->
        ScheduleListItem(
          controller,
          prix,
          grandPrixSchedules[i],
          raceType,
          results,
          grandPrixLapToLap,
          grandPrixSprintLapToLap,
          Modifier
        )
      }
    }
  }
}

/**
 * Builds one session card: title, formatted date, then at most one action area. A non-empty
 * incident wins over everything else. Otherwise a MotoGP race branches on the state string, and a
 * MotoGP sprint branches on isSprintLive being true or false. All remaining sessions, including
 * Moto2 and Moto3 sessions and MotoGP sprints whose isSprintLive is null, fall through to the
 * plain results link.
 */
@Composable
fun ScheduleListItem(
  controller: NavController?,
  prix: GrandPrix?,
  grandPrixSession: GrandPrixSession,
  raceType: GrandPrixRaceType,
  results: GrandPrixResults?,
  grandPrixLapToLap: GrandPrixLive?,
  grandPrixSprintLapToLap: GrandPrixLive?,
  modifier: Modifier,
) {
  // A null session name reaches the lookup as an empty string; when the lookup yields no type, the
  // title is empty and both isRace and isSprint are false, so the card goes to the final branch.
  grandPrixSession.name?.uppercase().run {
    val sessionType = GrandPrixSessionType.nullableValueOf(this?:"")
    val itemName = sessionType?.stringRes?.let { stringResource(it) } ?: ""
    val isRace = sessionType == GrandPrixSessionType.RACE
    val isSprint = sessionType == GrandPrixSessionType.SPRINT_RACE
    // The date is formatted with the grand prix's timeOffset; a null prix passes a null offset to
    // DateUtils.
    val itemDate = DateUtils.toSessionDate(grandPrixSession.date, prix?.timeOffset)
    // A missing session id becomes an empty string, which only matches result entries whose id is
    // also the empty string.
    val itemID = grandPrixSession.id?: ""
    // The state is compared as raw text against DURING, AFTER and FINISHED; any other value or
    // null produces no action area in the race branch and in the final branch.
    val itemState = prix?.state

    // Any non-empty incident text sends the card to the suspension notice and skips every results
    // and lap-to-lap branch below.
    val sessionIncidentExist = grandPrixSession.incident.isNotEmpty()
    val sessionIncidentType = grandPrixSession.incident

    Column(
      modifier = modifier
        .padding(horizontal = 20.dp, vertical = 25.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        text = itemName,
        color = colorResource(R.color.grandprix_session_title),
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.End,
        style = robotoTypography.subtitle1
      )
      Spacer(Modifier.height(8.dp))
      Text(
        text = itemDate,
        color = colorResource(R.color.grandprix_session_body),
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.End,
        style = robotoTypography.subtitle2
      )

      if (sessionIncidentExist) {
        // The incident text is uppercased before lookup; an unrecognised value gives a null
        // resource, and the Text is then drawn with an empty string but stays clickable.
        val itemIncidentType =  GrandPrixSessionIncidentType.nullableValueOf(sessionIncidentType.uppercase())?.stringRes
        Spacer(Modifier.height(16.dp))
          // The notice is drawn only when the grand prix has an id; the id itself is not used
          // inside the block.
          prix?.id?.let {
            Text(
              text = if (itemIncidentType != null) "Suspendido por ${stringResource(itemIncidentType)}" else "",
              modifier = Modifier
                .padding(end = 10.dp)
                .clickable {
                  // Tapping the notice only records an analytics event with the lowercased
                  // category and gp- prefixed name; it does not navigate.
                  AnalyticsHelper.registerAnalitycsSuspendedEvent(
                    raceType.name.lowercase(),
                    "gp-${prix?.name ?: ""}".lowercase()
                  )
                },
              color = colorResource(R.color.session_incident_label),
              fontWeight = FontWeight.W400,
              style = robotoTypography.subtitle1,
            )
          }
      } else {
        // A MotoGP race shows either the single large lap-to-lap button while live, or the paired
        // results and lap-to-lap buttons once lap data exist or the race is over.
        if (isRace && raceType == GrandPrixRaceType.MOTOGP) {
          // While the race runs without lap data only the live lap-to-lap entry is offered
          if (itemState == "DURING" && grandPrixLapToLap == null) {
            Spacer(Modifier.height(16.dp))
            // When the race is DURING without lap data but isLive is not true, only the 16dp
            // spacer is drawn.
            if (prix?.isLive == true) {
              prix.id?.let {
                Row(
                  modifier = Modifier.fillMaxSize(),
                  horizontalArrangement = Arrangement.Center,
                  verticalAlignment = Alignment.CenterVertically
                ) {
                  // Passes false as existsLapToLap, so this button is drawn disabled in the
                  // unselected colour while no lap data have arrived.
                  LapToLapButtonXL(
                    controller,
                    false,
                    it,
                    itemName,
                    prix?.name,
                    sessionType
                  )
                }
              }
            }
          } else if (itemState == "AFTER" || itemState == "FINISHED" || (itemState == "DURING" && grandPrixLapToLap != null)) {
            Spacer(Modifier.height(16.dp))
            prix?.id?.let {
              Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
              ) {
                // Lap-to-lap is enabled only when the live classification is non-empty. Results
                // are enabled only when the MotoGP results hold a session with this card's id and
                // a non-empty result list; for example, a matching session with an empty list
                // leaves the button disabled.
                val existsItemLapToLap = !grandPrixLapToLap?.classification.isNullOrEmpty()
                val existsItemResults =
                  !results?.sessions?.motogp?.firstOrNull { it.id == itemID }?.results.isNullOrEmpty()
                // Both buttons use weight(1f), so they split the row width equally around the 10dp
                // spacer, and each is disabled rather than hidden when its data are missing.
                SeeResultsButton(
                  controller,
                  it,
                  raceType,
                  sessionType,
                  itemName,
                  itemID,
                  existsItemResults,
                  prix?.name
                )
                Spacer(Modifier.width(10.dp))
                // LapToLapButton picks the sprint route by checking whether the localized title
                // contains Sprint, not by the session type.
                LapToLapButton(
                  controller,
                  existsItemLapToLap,
                  itemName,
                  it
                )
              }
            }
          }
        } else if ( isSprint && raceType == GrandPrixRaceType.MOTOGP && prix?.isSprintLive == true) {
          // While the sprint is live, the enabled state reads the main grandPrixLapToLap
          // classification, not grandPrixSprintLapToLap.
          val existsItemLapToLap = !grandPrixLapToLap?.classification.isNullOrEmpty()
          Spacer(Modifier.height(16.dp))
          prix?.id?.let {
            Row(
              modifier = Modifier.fillMaxSize(),
              horizontalArrangement = Arrangement.Center,
              verticalAlignment = Alignment.CenterVertically
            ) {
              // Because sessionType is SPRINT_RACE here, LapToLapButtonXL navigates to the
              // isSprint route.
              LapToLapButtonXL(
                controller,
                existsItemLapToLap,
                it,
                itemName,
                prix?.name,
                sessionType
              )
            }
          }
        } else if ( isSprint && raceType == GrandPrixRaceType.MOTOGP && prix?.isSprintLive == false) {
          // After a non-live sprint, both the sprint lap data and matching MotoGP results must
          // exist; if either is missing, nothing is drawn rather than disabled buttons.
          val existsItemLapToLap = !grandPrixSprintLapToLap?.classification.isNullOrEmpty()
          val existsItemResults =
            !results?.sessions?.motogp?.firstOrNull { it.id == itemID }?.results.isNullOrEmpty()
          if (existsItemLapToLap && existsItemResults) {
            Spacer(Modifier.height(16.dp))
            prix?.id?.let {
              Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
              ) {
                // existsItemResults is already known to be true here, so the results button is
                // always enabled in this row.
                SeeResultsButton(
                  controller,
                  it,
                  raceType,
                  sessionType,
                  itemName,
                  itemID,
                  existsItemResults,
                  prix?.name
                )
                Spacer(Modifier.width(10.dp))
                // True is passed directly because existsItemLapToLap was checked in the condition
                // above.
                LapToLapButton(
                  controller,
                  true,
                  itemName,
                  it
                )
              }
            }
          }
        } else {
          // Results links appear only for DURING, AFTER or FINISHED; any other state or null
          // leaves the card with just its title and date.
          if (itemState == "AFTER" || itemState == "FINISHED" || itemState == "DURING") {
            // The three category blocks have the same shape; raceType holds one value, so exactly
            // one of them runs.
            if (raceType == GrandPrixRaceType.MOTOGP) {
              // The spacer is added before the results check, so a 16dp gap appears even when no
              // link follows.
              Spacer(Modifier.height(16.dp))
              if (results?.sessions?.motogp != null && results.sessions.motogp.isNotEmpty()) {
                // The first result session with a matching id is used; later duplicates with the
                // same id are ignored.
                val sessionFound = results.sessions.motogp.firstOrNull { it.id == itemID }
                val existsResultData =
                  !sessionFound?.results.isNullOrEmpty()
                if (existsResultData) {
                  prix?.id?.let {
                    HyperLink(
                      controller,
                      it,
                      prix?.name,
                      raceType,
                      sessionType,
                      itemName,
                      itemID
                    )
                  }
                }
              }
            }
            if (raceType == GrandPrixRaceType.MOTO2) {
              Spacer(Modifier.height(16.dp))
              // Same lookup as the MotoGP block, but against the Moto2 results list.
              if (results?.sessions?.moto2 != null && results.sessions.moto2.isNotEmpty()) {
                val sessionFound = results.sessions.moto2.firstOrNull { it.id == itemID }
                val existsResultData =
                  !sessionFound?.results.isNullOrEmpty()
                if (existsResultData) {
                  prix?.id?.let {
                    HyperLink(
                      controller,
                      it,
                      prix?.name,
                      raceType,
                      sessionType,
                      itemName,
                      itemID
                    )
                  }
                }
              }
            }
            if (raceType == GrandPrixRaceType.MOTO3) {
              Spacer(Modifier.height(16.dp))
              // Same lookup as the MotoGP block, but against the Moto3 results list.
              if (results?.sessions?.moto3 != null && results.sessions.moto3.isNotEmpty()) {
                val sessionFound = results.sessions.moto3.firstOrNull { it.id == itemID }
                val existsResultData =
                  !sessionFound?.results.isNullOrEmpty()
                if (existsResultData) {
                  prix?.id?.let {
                    HyperLink(
                      controller,
                      it,
                      prix?.name,
                      raceType,
                      sessionType,
                      itemName,
                      itemID
                    )
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}

/**
 * Half-width lap-to-lap button that must sit in a Row, because weight(1f) is only available in
 * RowScope.
 */
@Composable
fun RowScope.LapToLapButton(
  controller: NavController?,
  existsLapToLap: Boolean,
  sessionTypeName: String,
  grandPrixID: String?
) {
  // The label is resolved during composition because stringResource is composable and cannot be
  // called inside the onClick lambda; the same text goes to analytics.
  val label = stringResource(R.string.lap_to_lap)
    Button(
      onClick = {
        AnalyticsHelper.registerAnalitycsLinkClickWithoutCTAEvent(label, sessionTypeName)
        if (sessionTypeName.contains("Sprint")) {
          // Produces the lap-to-lap route followed by /isSprint/ and the grand prix id; the
          // non-sprint form below drops the isSprint segment.
          controller?.navigate(Screen.GrandPrixLapToLapScreen.route + "/isSprint/" + grandPrixID)
        } else {
          controller?.navigate(Screen.GrandPrixLapToLapScreen.route + "/" + grandPrixID)
        }
      },
      modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .weight(1f),
      enabled = existsLapToLap,
      shape = RoundedCornerShape(8.dp),
      colors = ButtonDefaults.buttonColors(
        backgroundColor = if (existsLapToLap) colorResource(R.color.circuit_detail_laptolap) else colorResource(
          R.color.circuit_tab_unselected
        ),
        contentColor = if (existsLapToLap) colorResource(R.color.circuit_detail_resultsbutton) else colorResource(
          R.color.grey
        )
      ),
    ) {
      Text(
        text = label,
        fontWeight = FontWeight.W400,
        style = robotoTypography.subtitle1,
      )
    }
}

/**
 * Results button whose route has the form route/grandPrixID/raceType/sessionType/sessionID using
 * enum names. For example, gp1, MOTOGP, a null session type and s1 give route/gp1/MOTOGP//s1 with
 * an empty segment.
 */
@Composable
fun RowScope.SeeResultsButton(
  controller: NavController?,
  grandPrixID: String?,
  raceType: GrandPrixRaceType?,
  sessionType: GrandPrixSessionType?,
  sessionTypeName: String,
  sessionID: String,
  existsResults: Boolean,
  grandPrixName: String?
) {
  // Resolved once per composition and reused for the button text and the link-click analytics
  // event.
  val label = stringResource(R.string.see_results)
    Button(
      onClick = {
        AnalyticsHelper.registerAnalitycsResultsEvent(
          raceType?.name?.lowercase() ?: "",
          "gp-${grandPrixName ?: ""}".lowercase()
        )
        AnalyticsHelper.registerAnalitycsLinkClickWithoutCTAEvent(label, sessionTypeName)
        controller?.navigate(Screen.GrandPrixResultsScreen.route + "/" + grandPrixID + "/" + (raceType?.name?:"") + "/" + (sessionType?.name?:"") + "/" + sessionID)
      },
      modifier = Modifier
        .fillMaxWidth()
        .height(40.dp)
        .weight(1f),
      enabled = existsResults,
      shape = RoundedCornerShape(8.dp),
      colors = ButtonDefaults.buttonColors(
        backgroundColor = if (existsResults) colorResource(R.color.circuit_detail_resultsbutton) else colorResource(
          R.color.circuit_tab_unselected
        ),
        contentColor = if (existsResults) colorResource(R.color.white) else colorResource(
          R.color.grey
        )
      ),
    ) {
      Text(
        text = label,
        fontWeight = FontWeight.W400,
        style = robotoTypography.subtitle1
      )
    }
}

/**
 * Full-width lap-to-lap button with an icon, used outside weighted rows. It chooses the sprint
 * route from sessionType rather than from the title text, and its content colour stays white even
 * when disabled.
 */
@Composable
fun LapToLapButtonXL(
  controller: NavController?,
  existsLapToLap: Boolean,
  grandPrixID: String?,
  sessionTypeName: String,
  grandPrixName: String?,
  sessionType: GrandPrixSessionType?
) {
  val label = stringResource(R.string.see_lap_to_lap)
    Button(
      onClick = {
        AnalyticsHelper.registerAnalitycsLapToLapEvent("gp-${grandPrixName ?: ""}".lowercase())
        AnalyticsHelper.registerAnalitycsLinkClickWithoutCTAEvent(label, sessionTypeName)
        if (sessionType == GrandPrixSessionType.SPRINT_RACE) {
          controller?.navigate(Screen.GrandPrixLapToLapScreen.route + "/isSprint/" + grandPrixID)
        } else {
          controller?.navigate(Screen.GrandPrixLapToLapScreen.route + "/" + grandPrixID)
        }
      },
      modifier = Modifier
        .fillMaxWidth()
        .height(40.dp),
      enabled = existsLapToLap,
      shape = RoundedCornerShape(8.dp),
      colors = ButtonDefaults.buttonColors(
        backgroundColor = if (existsLapToLap) colorResource(R.color.circuit_detail_resultsbutton) else colorResource(
          R.color.circuit_tab_unselected
        ),
        contentColor = colorResource(R.color.white)
      ),
    ) {
      // The icon is decorative, so it has no content description, and it uses the standard button
      // icon size and spacing.
      Icon(
        painter = painterResource(id = R.drawable.ic_stars),
        contentDescription = null,
        modifier = Modifier.size(ButtonDefaults.IconSize)
      )
      Spacer(Modifier.size(ButtonDefaults.IconSpacing))
      Text(
        text = label,
        fontWeight = FontWeight.W400,
        style = robotoTypography.subtitle1
      )
    }
}

/**
 * Text-and-arrow link to the results screen. It builds the same route shape as SeeResultsButton,
 * but it is always clickable, because callers only draw it once result data exist.
 */
@Composable
fun HyperLink(
  controller: NavController?,
  grandPrixID: String?,
  grandPrixName: String?,
  raceType: GrandPrixRaceType?,
  sessionType: GrandPrixSessionType?,
  sessionTypeName: String,
  sessionID: String?
) {
  val label = stringResource(R.string.see_result)
  // Link-style row without ripple feedback
  CompositionLocalProvider(LocalRippleConfiguration provides null) {
    // fillMaxSize makes the whole row width the tap target, not just the label and arrow.
    Row(
      modifier = Modifier
        .fillMaxSize()
        .clickable(onClick = {
          AnalyticsHelper.registerAnalitycsResultsEvent(
            raceType?.name?.lowercase() ?: "",
            "gp-${grandPrixName ?: ""}".lowercase()
          )
          AnalyticsHelper.registerAnalitycsLinkClickWithoutCTAEvent(label, sessionTypeName)
          controller?.navigate(Screen.GrandPrixResultsScreen.route + "/" + grandPrixID + "/" + (raceType?.name?:"") + "/" + (sessionType?.name?:"") + "/" + sessionID)
        }),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = label,
        modifier = Modifier.padding(end = 10.dp),
        color = colorResource(R.color.circuit_detail_hyperlink),
        fontWeight = FontWeight.W400,
        style = robotoTypography.subtitle1
      )
      // The arrow has a fixed 8 by 15 dp size and the accent blue tint, and it is centred
      // vertically against the label.
      Icon(
        painter = painterResource(id = R.drawable.ic_arrow_right),
        contentDescription = "",
        modifier = Modifier
          .width(8.dp)
          .height(15.dp)
          .align(Alignment.CenterVertically),
        tint = colorResource(id = R.color.bratanex_accent_blue)
      )
    }
  }
}

/**
 * Preview that only applies the app theme with empty content, so it renders nothing from this
 * file.
 */
@Preview
@Composable
fun SessionSchedulePreview() {
  GuiBratanexInCosmeticsTheme {
  }
}

@Preview
@Composable
fun SessionSheduleMocked(){
  // Mocked preview without the theme wrapper: uses the first mock grand prix, the MotoGP category,
  // and the same live mock for both the race and sprint lap data.
  BuildSessionShedule(null, grandPrixesMock[0], GrandPrixRaceType.MOTOGP, grandPrixResultsMock, grandPrixLiveMock, grandPrixLiveMock )
}
