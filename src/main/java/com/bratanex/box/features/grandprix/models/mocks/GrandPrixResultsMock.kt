package com.bratanex.box.features.grandprix.models.mocks

import com.bratanex.box.features.grandprix.models.GrandPrixResult
import com.bratanex.box.features.grandprix.models.GrandPrixResults
import com.bratanex.box.features.grandprix.models.GrandPrixSession
import com.bratanex.box.features.grandprix.models.GrandPrixSessions

/**
 * Results fixture whose id matches activeSessionId in grandPrixLiveMock and the first entry of
 * grandPrixesMock. A screen can chain all three by that id. Only sessions.all is filled, with one
 * session, id "9". The results list is mutable, and this top-level val is created once, so any
 * change made through it is seen by every later reader in the same process. All ten rows have
 * lapsCount 20, the same as activeLap in the live mock. The first three rows give time with a
 * leading "+" and the other seven give it without, so formatting code gets both shapes. Number
 * "10002364" appears in seven rows, six of them identical. Lookups or diffing keyed by number will
 * collapse or collide on them.
 */
val grandPrixResultsMock = GrandPrixResults(
    id = "10000127",
    name = "Alemania",
    sessions = GrandPrixSessions(
        all = mutableListOf(
            GrandPrixSession(
                id = "9",
                type = "Carrera",
                results = mutableListOf(
                    GrandPrixResult(
                        name = "Niccolo Antonelli Fragoneta",
                        countryISO = "GBR",
                        constructorName = "HONDA",
                        lapsCount = 20,
                        number = "10002361",
                        summary = "00:01:26.739",
                        time = "+00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        countryISO = "ESP",
                        constructorName = "HONDA",
                        lapsCount = 20,
                        number = "10002362",
                        summary = "00:01:26.739",
                        time = "+00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "Marco Bezzecchi",
                        countryISO = "ITA",
                        constructorName = "HONDA",
                        lapsCount = 20,
                        number = "10002363",
                        summary = "00:01:26.739",
                        time = "+00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        countryISO = "YYY",
                        constructorName = "HONDA",
                        lapsCount = 20,
                        number = "10002364",
                        summary = "00:01:26.739",
                        time = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        countryISO = "GBR",
                        constructorName = "HONDA",
                        lapsCount = 20,
                        number = "10002364",
                        summary = "00:01:26.739",
                        time = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        countryISO = "GBR",
                        constructorName = "HONDA",
                        lapsCount = 20,
                        number = "10002364",
                        summary = "00:01:26.739",
                        time = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        countryISO = "GBR",
                        constructorName = "HONDA",
                        lapsCount = 20,
                        number = "10002364",
                        summary = "00:01:26.739",
                        time = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        countryISO = "GBR",
                        constructorName = "HONDA",
                        lapsCount = 20,
                        number = "10002364",
                        summary = "00:01:26.739",
                        time = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        countryISO = "GBR",
                        constructorName = "HONDA",
                        lapsCount = 20,
                        number = "10002364",
                        summary = "00:01:26.739",
                        time = "00:01:26.739"
                    ),
                    GrandPrixResult(
                        name = "John McPhee Inthenight",
                        countryISO = "GBR",
                        constructorName = "HONDA",
                        lapsCount = 20,
                        number = "10002364",
                        summary = "00:01:26.739",
                        time = "00:01:26.739"
                    )
                )
            )
        )
    ),
)
