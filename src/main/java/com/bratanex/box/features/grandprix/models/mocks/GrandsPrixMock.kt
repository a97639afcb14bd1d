package com.bratanex.box.features.grandprix.models.mocks

import com.bratanex.box.features.circuit.models.Circuit
import com.bratanex.box.features.grandprix.models.GrandPrix
import com.bratanex.box.features.grandprix.models.GrandPrixSession
import com.bratanex.box.features.grandprix.models.GrandPrixSessions

/**
 * Mutable list of grand prix entries, built once and shared for the whole process, so additions or
 * removals by one caller are seen by all others. Every entry uses the same value for its id and
 * its circuit id. The first id matches the id of grandPrixResultsMock and activeSessionId of
 * grandPrixLiveMock. Only the first entry fills sessions, and in it all, finished and relevant
 * list the same five ids, 9 down to 5. Within those lists the dateTime values fall from first to
 * last, so list order runs opposite to time order: FREE_PRACTICE_1 is the latest and RACE the
 * earliest. infoText is set only on the first three sessions of all. Only the first two entries
 * set isWeatherSupported, and only the first three set status: two "DURING" and one "SUSPENDED".
 * The rest take the constructor defaults. The date fields are not in list order, so any
 * chronological view must sort them itself.
 */
val grandPrixesMock = mutableListOf(
    GrandPrix(
        circuit = Circuit(
            id = "10000127",
            shortName = "Algarve"
        ),
        type = "QAT",
        date = "2022-01-06T23:00:00.000Z",
        id = "10000127",
        name = "Qatar",
        dateDescription = "10/11/12 de noviembre",
        isWeatherSupported = true,
        status = "DURING",
        title = "",
        sessions = GrandPrixSessions(
            all = listOf(
                GrandPrixSession(
                    dateTime = "2021-06-18T07:00:00",
                    id = "9",
                    type = "FREE_PRACTICE_1",
                    infoText = "accident"
                ),
                GrandPrixSession(
                    dateTime = "2021-06-17T07:00:00",
                    id = "8",
                    type = "FREE_PRACTICE_2",
                    infoText = "weather"
                ),
                GrandPrixSession(
                    dateTime = "2021-06-16T07:00:00",
                    id = "7",
                    type = "FREE_PRACTICE_3",
                    infoText = "incident"
                ),
                GrandPrixSession(
                    dateTime = "2021-06-15T07:00:00",
                    id = "6",
                    type = "QUALIFYING",
                ),
                GrandPrixSession(
                    dateTime = "2021-06-11T07:00:00",
                    id = "5",
                    type = "RACE",
                )
            ),
            finished = listOf(
                GrandPrixSession(
                    dateTime = "2021-06-18T07:00:00",
                    id = "9",
                    type = "FREE_PRACTICE_1",
                ),
                GrandPrixSession(
                    dateTime = "2021-06-17T07:00:00",
                    id = "8",
                    type = "FREE_PRACTICE_2",
                ),
                GrandPrixSession(
                    dateTime = "2021-06-16T07:00:00",
                    id = "7",
                    type = "FREE_PRACTICE_3",
                ),
                GrandPrixSession(
                    dateTime = "2021-06-15T07:00:00",
                    id = "6",
                    type = "QUALIFYING",
                ),
                GrandPrixSession(
                    dateTime = "2021-06-11T07:00:00",
                    id = "5",
                    type = "RACE",
                )
            ),
            relevant = listOf(
                GrandPrixSession(
                    dateTime = "2021-06-18T07:00:00",
                    id = "9",
                    type = "FREE_PRACTICE_1",
                ),
                GrandPrixSession(
                    dateTime = "2021-06-17T07:00:00",
                    id = "8",
                    type = "FREE_PRACTICE_2",
                ),
                GrandPrixSession(
                    dateTime = "2021-06-16T07:00:00",
                    id = "7",
                    type = "FREE_PRACTICE_3",
                ),
                GrandPrixSession(
                    dateTime = "2021-06-15T07:00:00",
                    id = "6",
                    type = "QUALIFYING",
                ),
                GrandPrixSession(
                    dateTime = "2021-06-11T07:00:00",
                    id = "5",
                    type = "RACE",
                )
            ),
        ),
    ),
    GrandPrix(
        circuit = Circuit(
            id = "10000128",
            shortName = "Algarve International Circuit"
        ),
        type = "GP Indonesia",
        date = "2022-03-07T23:00:00.000Z",
        id = "10000128",
        name = "Algarve In the Night",
        dateDescription =  "05/06/07 de noviembre",
        isWeatherSupported = false,
        status = "DURING",
        title = "",
    ),
    GrandPrix(
        circuit = Circuit(
            id = "10000129",
            shortName = "Suspended National Circuit",
        ),
        type = "GP ITALIA",
        date = "2022-01-06T23:00:00.000Z",
        id = "10000129",
        name = "Algarve 2022-01-06",
        dateDescription = "01/02/03 de noviembre",
        status = "SUSPENDED",
        title = "",
    ),
    GrandPrix(
        circuit = Circuit(
            id = "10000130",
            shortName = "Algarve International Circuit"
        ),
        type = "GP Indonesia",
        date = "2022-03-06T23:00:00.000Z",
        id = "10000130",
        name = "Algarve 2022-03-06",
        dateDescription =  "04/05/06 de marzo",
        title = "",
    ),
    GrandPrix(
        circuit = Circuit(
            id = "10000131",
            shortName = "Algarve International Circuit"
        ),
        type = "GP Indonesia",
        date = "2022-06-06T23:00:00.000Z",
        id = "10000131",
        name = "Algarve 2022-06-06",
        dateDescription =  "05/06/07 de noviembre",
        title = "",
    ),
    GrandPrix(
        circuit = Circuit(
            id = "10000132",
            shortName = "Algarve"
        ),
        type = "Indonesia",
        date = "2022-04-06T23:00:00.000Z",
        id = "10000132",
        name = "Algarve 2022-04-06",
        dateDescription =  "05/06/07 de noviembre",
        title = "",
    )
)
