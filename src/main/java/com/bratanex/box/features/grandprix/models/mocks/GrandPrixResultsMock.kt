/*
 * Defines one fixed GrandPrixResults value from literals: a single session under the motogp class,
 * holding ten GrandPrixResult rows. Only motogp is passed to GrandPrixSessions, and this
 * GrandPrixSession gets no date, so those omitted parameters must have defaults in their classes.
 * The lists are built with mutableListOf, but whether callers can change them through this value
 * depends on the declared parameter types. Any change made that way would be seen by every reader
 * of this shared top-level val.
 */
package com.bratanex.box.features.grandprix.models.mocks

import com.bratanex.box.features.grandprix.models.GrandPrixResult
import com.bratanex.box.features.grandprix.models.GrandPrixResults
import com.bratanex.box.features.grandprix.models.GrandPrixSession
import com.bratanex.box.features.grandprix.models.GrandPrixSessions

/**
 * Every row has the same time, but time_gap comes in two forms: the first three values carry a
 * leading plus sign and the other seven do not, so code that parses or displays this field meets
 * both shapes. Ids run from 10002361 to 10002364, and the last seven rows all use 10002364, so a
 * map or a distinct-by-id view reduces the ten rows to four. Rows keep their written order, and
 * since all times are equal, a stable sort by time, such as Kotlin's sortedBy, leaves that order
 * unchanged.
 */
val grandPrixResultsMock = GrandPrixResults(
    id = "10000127",
    name = "Alemania",
    sessions = GrandPrixSessions(
        motogp = mutableListOf(
            GrandPrixSession(
                id = "9",
                name = "Carrera",
                results = mutableListOf(
                    GrandPrixResult(
                        name = "Niccolo Antonelli Fragoneta",
                        country = "GBR",
                        team = "HONDA",
                        id = "10002361",
                        time = "00:01:26.739",
                        time_gap = "+00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        country = "ESP",
                        team = "HONDA",
                        id = "10002362",
                        time = "00:01:26.739",
                        time_gap = "+00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "Marco Bezzecchi",
                        country = "ITA",
                        team = "HONDA",
                        id = "10002363",
                        time = "00:01:26.739",
                        time_gap = "+00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        country = "YYY",
                        team = "HONDA",
                        id = "10002364",
                        time = "00:01:26.739",
                        time_gap = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        country = "GBR",
                        team = "HONDA",
                        id = "10002364",
                        time = "00:01:26.739",
                        time_gap = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        country = "GBR",
                        team = "HONDA",
                        id = "10002364",
                        time = "00:01:26.739",
                        time_gap = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        country = "GBR",
                        team = "HONDA",
                        id = "10002364",
                        time = "00:01:26.739",
                        time_gap = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        country = "GBR",
                        team = "HONDA",
                        id = "10002364",
                        time = "00:01:26.739",
                        time_gap = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        country = "GBR",
                        team = "HONDA",
                        id = "10002364",
                        time = "00:01:26.739",
                        time_gap = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        country = "GBR",
                        team = "HONDA",
                        id = "10002364",
                        time = "00:01:26.739",
                        time_gap = "00:01:26.739"
                    )
                )
            )
        )
    ),
)
