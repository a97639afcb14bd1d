package com.bratanex.box.features.grandprix.models.mocks

import com.bratanex.box.features.grandprix.models.GrandPrixClassification
import com.bratanex.box.features.grandprix.models.GrandPrixComment
import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.grandprix.models.GrandPrixPosition

/**
 * Shared fixture for the live view, created once and reused by every reader of grandPrixLiveMock.
 * Within each positions list, position counts from 0, and lapNumber need not rise: the last four
 * riders go 1, 2, 3, 2, 1. Those last four classifications are identical, number included, so
 * anything keyed by number sees one rider four times. activeLap is 20 while raceLaps is 2, so a
 * lap ratio works out to 20 / 2 = 10, well past one. Views fed by this mock therefore meet a
 * current lap beyond the race length. The comments use laps 1, 2 and 17, and the last two give no
 * lapNumber, so they fall back to whatever GrandPrixComment sets by default. That covers comments
 * both with and without a lap. Comment type strings are flag and event names, which consumers must
 * match exactly.
 */
val grandPrixLiveMock = GrandPrixLive(
    activeCircuitName = "Algarve International Circuit",
    classifications = listOf(GrandPrixClassification(
        countryIso = "ESP",
        count = 5,
        isFavourite = false,
        name = "Marc Marquez",
        number = "10002210",
        total = "0:00:03.002",
        constructorName = "HONDA",
        positions = listOf(
            GrandPrixPosition(
                position = 0,
                lapNumber = 1,
            ),
            GrandPrixPosition(
                position = 1,
                lapNumber = 5,
            )
        )
    ),
        GrandPrixClassification(
        countryIso = "ESP",
        count = 15,
        isFavourite = false,
        name = "Pol Espargaró",
        number = "10002125",
        total = "0:00:03.002",
        constructorName = "APRILIA",
        positions = listOf(
            GrandPrixPosition(
                position = 0,
                lapNumber = 13,
            ),
            GrandPrixPosition(
                position = 1,
                lapNumber = 15,
            )
        )
        ),
        GrandPrixClassification(
        countryIso = "ESP",
        count = 1,
        isFavourite = false,
        name = "dasdasd das",
        number = "10002610",
        total = "0:00:03.002",
        constructorName = "HONDA",
        positions = listOf(
            GrandPrixPosition(
                position = 0,
                lapNumber = 1,
            ),
            GrandPrixPosition(
                position = 1,
                lapNumber = 2,
            ),
            GrandPrixPosition(
                position = 2,
                lapNumber = 3,
            ),
            GrandPrixPosition(
                position = 3,
                lapNumber = 2,
            ),
            GrandPrixPosition(
                position = 4,
                lapNumber = 1,
            )
        )
        ),
        GrandPrixClassification(
        countryIso = "ESP",
        count = 1,
        isFavourite = false,
        name = "dasdasd das",
        number = "10002610",
        total = "0:00:03.002",
        constructorName = "HONDA",
        positions = listOf(
            GrandPrixPosition(
                position = 0,
                lapNumber = 1,
            ),
            GrandPrixPosition(
                position = 1,
                lapNumber = 2,
            ),
            GrandPrixPosition(
                position = 2,
                lapNumber = 3,
            ),
            GrandPrixPosition(
                position = 3,
                lapNumber = 2,
            ),
            GrandPrixPosition(
                position = 4,
                lapNumber = 1,
            )
        )
    ),
        GrandPrixClassification(
    countryIso = "ESP",
    count = 1,
    isFavourite = false,
    name = "dasdasd das",
    number = "10002610",
    total = "0:00:03.002",
    constructorName = "HONDA",
    positions = listOf(
        GrandPrixPosition(
            position = 0,
            lapNumber = 1,
        ),
        GrandPrixPosition(
            position = 1,
            lapNumber = 2,
        ),
        GrandPrixPosition(
            position = 2,
            lapNumber = 3,
        ),
        GrandPrixPosition(
            position = 3,
            lapNumber = 2,
        ),
        GrandPrixPosition(
            position = 4,
            lapNumber = 1,
        )
    )
        ),
        GrandPrixClassification(
    countryIso = "ESP",
    count = 1,
    isFavourite = false,
    name = "dasdasd das",
    number = "10002610",
    total = "0:00:03.002",
    constructorName = "HONDA",
    positions = listOf(
        GrandPrixPosition(
            position = 0,
            lapNumber = 1,
        ),
        GrandPrixPosition(
            position = 1,
            lapNumber = 2,
        ),
        GrandPrixPosition(
            position = 2,
            lapNumber = 3,
        ),
        GrandPrixPosition(
            position = 3,
            lapNumber = 2,
        ),
        GrandPrixPosition(
            position = 4,
            lapNumber = 1,
        )
    )
        ),
    ),
    comments = listOf(
        GrandPrixComment(
            comment = "Empieza la carrera",
            status = "LIVE",
            type = "GREEN_FLAG",
            lapNumber = 1
        ),
        GrandPrixComment(
            comment = "Se ha caído un piloto",
            status = "LIVE",
            type = "BLACK_FLAG",
            lapNumber = 2
        ),
        GrandPrixComment(
            comment = "Está lloviendo",
            status = "LIVE",
            type = "RAIN",
            lapNumber = 17
        ),
        GrandPrixComment(
            comment = "aasds",
            status = "LIVE",
            type = "RECORD"
        ),
        GrandPrixComment(
            comment = "aasds",
            status = "LIVE",
            type = "CHECKERED_FLAG"
        )
    ),
    raceLaps = 2,
    activeSessionId = "10000127",
    activeSessionName = "Algarve",
    activeLap = 20
)
