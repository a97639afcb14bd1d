/*
 * Defines a fixed list of six GrandPrix values, each pairing a grand prix with a Circuit whose id
 * equals the grand prix id. Later entries pass fewer arguments: only the first passes sessions,
 * the first three pass state, and the first two pass isLive. GrandPrix must therefore give
 * defaults for those parameters, and the later entries carry whatever those defaults are. Because
 * the list is created with mutableListOf, its inferred type is MutableList. Any code that adds,
 * removes or replaces entries changes the one shared list that every other reader sees for the
 * life of the process.
 */
package com.bratanex.box.features.grandprix.models.mocks

import com.bratanex.box.features.circuit.models.Circuit
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixSession
import com.bratanex.box.features.grandprix.models.GrandPrixSessions

/**
 * The first entry is the only one with sessions. It gives motogp, moto2 and moto3 the same five
 * session ids and names, with ids counting down from 9 to 5 while the date strings go back in
 * time, so sorting by id or by date reverses the written order. Only the motogp sessions with ids
 * 9, 8 and 7 set incident; the others take the GrandPrixSession default. The country field mixes
 * three-letter codes with free text, and the entries are not in date order, so code that groups by
 * country or lists entries by date meets both forms and must sort them itself.
 */
val grandPrixesMock = mutableListOf(
    GrandPrix(
        circuit = Circuit(
            id = "10000127",
            name = "Algarve"
        ),
        country = "QAT",
        date = "2022-01-06T23:00:00.000Z",
        id = "10000127",
        name = "Qatar",
        period = "10/11/12 de noviembre",
        isLive = true,
        state = "DURING",
        imageUrl = "",
        sessions = GrandPrixSessions(
            motogp = listOf(
                GrandPrixSession(
                    date = "2021-06-18T07:00:00",
                    id = "9",
                    name = "FREE_PRACTICE_1",
                    incident = "accident"
                ),
                GrandPrixSession(
                    date = "2021-06-17T07:00:00",
                    id = "8",
                    name = "FREE_PRACTICE_2",
                    incident = "weather"
                ),
                GrandPrixSession(
                    date = "2021-06-16T07:00:00",
                    id = "7",
                    name = "FREE_PRACTICE_3",
                    incident = "incident"
                ),
                GrandPrixSession(
                    date = "2021-06-15T07:00:00",
                    id = "6",
                    name = "QUALIFYING",
                ),
                GrandPrixSession(
                    date = "2021-06-11T07:00:00",
                    id = "5",
                    name = "RACE",
                )
            ),
            moto2 = listOf(
                GrandPrixSession(
                    date = "2021-06-18T07:00:00",
                    id = "9",
                    name = "FREE_PRACTICE_1",
                ),
                GrandPrixSession(
                    date = "2021-06-17T07:00:00",
                    id = "8",
                    name = "FREE_PRACTICE_2",
                ),
                GrandPrixSession(
                    date = "2021-06-16T07:00:00",
                    id = "7",
                    name = "FREE_PRACTICE_3",
                ),
                GrandPrixSession(
                    date = "2021-06-15T07:00:00",
                    id = "6",
                    name = "QUALIFYING",
                ),
                GrandPrixSession(
                    date = "2021-06-11T07:00:00",
                    id = "5",
                    name = "RACE",
                )
            ),
            moto3 = listOf(
                GrandPrixSession(
                    date = "2021-06-18T07:00:00",
                    id = "9",
                    name = "FREE_PRACTICE_1",
                ),
                GrandPrixSession(
                    date = "2021-06-17T07:00:00",
                    id = "8",
                    name = "FREE_PRACTICE_2",
                ),
                GrandPrixSession(
                    date = "2021-06-16T07:00:00",
                    id = "7",
                    name = "FREE_PRACTICE_3",
                ),
                GrandPrixSession(
                    date = "2021-06-15T07:00:00",
                    id = "6",
                    name = "QUALIFYING",
                ),
                GrandPrixSession(
                    date = "2021-06-11T07:00:00",
                    id = "5",
                    name = "RACE",
                )
            ),
        ),
    ),
    GrandPrix(
        circuit = Circuit(
            id = "10000128",
            name = "Algarve International Circuit"
        ),
        country = "GP Indonesia",
        date = "2022-03-07T23:00:00.000Z",
        id = "10000128",
        name = "Algarve In the Night",
        period =  "05/06/07 de noviembre",
        isLive = false,
        state = "DURING",
        imageUrl = "",
    ),
    GrandPrix(
        circuit = Circuit(
            id = "10000129",
            name = "Suspended National Circuit",
        ),
        country = "GP ITALIA",
        date = "2022-01-06T23:00:00.000Z",
        id = "10000129",
        name = "Algarve 2022-01-06",
        period = "01/02/03 de noviembre",
        state = "SUSPENDED",
        imageUrl = "",
    ),
    GrandPrix(
        circuit = Circuit(
            id = "10000130",
            name = "Algarve International Circuit"
        ),
        country = "GP Indonesia",
        date = "2022-03-06T23:00:00.000Z",
        id = "10000130",
        name = "Algarve 2022-03-06",
        period =  "04/05/06 de marzo",
        imageUrl = "",
    ),
    GrandPrix(
        circuit = Circuit(
            id = "10000131",
            name = "Algarve International Circuit"
        ),
        country = "GP Indonesia",
        date = "2022-06-06T23:00:00.000Z",
        id = "10000131",
        name = "Algarve 2022-06-06",
        period =  "05/06/07 de noviembre",
        imageUrl = "",
    ),
    GrandPrix(
        circuit = Circuit(
            id = "10000132",
            name = "Algarve"
        ),
        country = "Indonesia",
        date = "2022-04-06T23:00:00.000Z",
        id = "10000132",
        name = "Algarve 2022-04-06",
        period =  "05/06/07 de noviembre",
        imageUrl = "",
    )
)
