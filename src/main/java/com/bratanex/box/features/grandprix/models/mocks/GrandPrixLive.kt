/*
 * Defines one fixed GrandPrixLive value built entirely from literals, with no computation, I/O or
 * state changes. It nests GrandPrixClassification rows, each holding a list of GrandPrixPosition
 * entries, beside a list of GrandPrixComment entries, and passes all of them to the GrandPrixLive
 * constructor by name. As a top-level val it is created once, when its file class is first loaded
 * on the JVM, and every reader gets that same instance. Its id matches the id of
 * grandPrixResultsMock and of the first entry in grandPrixesMock, so a lookup by that id finds a
 * match in all three values.
 */
package com.bratanex.box.features.grandprix.models.mocks

import com.bratanex.box.features.grandprix.models.GrandPrixClassification
import com.bratanex.box.features.grandprix.models.GrandPrixComment
import com.bratanex.box.features.grandprix.models.GrandPrixLive
import com.bratanex.box.features.grandprix.models.GrandPrixPosition

/**
 * The six classification rows are not ordered by position: their position values run 5, 15, 1, 1,
 * 1, 1, so any view that shows rank order must sort them itself. The last four rows are identical
 * and share one id, so grouping or keying by id leaves three distinct ids for six rows. In each
 * positions list the position field counts up from 0 in list order, while lap does not, for
 * example 1, 2, 3, 2, 1. The last two comments pass no lap, which compiles only because
 * GrandPrixComment gives lap a default value.
 */
val grandPrixLiveMock = GrandPrixLive(
    circuitName = "Algarve International Circuit",
    classification = listOf(GrandPrixClassification(
        country = "ESP",
        position = 5,
        outOfRace = false,
        name = "Marc Marquez",
        id = "10002210",
        timeGap = "0:00:03.002",
        team = "HONDA",
        positions = listOf(
            GrandPrixPosition(
                position = 0,
                lap = 1,
            ),
            GrandPrixPosition(
                position = 1,
                lap = 5,
            )
        )
    ),
        GrandPrixClassification(
        country = "ESP",
        position = 15,
        outOfRace = false,
        name = "Pol Espargaró",
        id = "10002125",
        timeGap = "0:00:03.002",
        team = "APRILIA",
        positions = listOf(
            GrandPrixPosition(
                position = 0,
                lap = 13,
            ),
            GrandPrixPosition(
                position = 1,
                lap = 15,
            )
        )
        ),
        GrandPrixClassification(
        country = "ESP",
        position = 1,
        outOfRace = false,
        name = "dasdasd das",
        id = "10002610",
        timeGap = "0:00:03.002",
        team = "HONDA",
        positions = listOf(
            GrandPrixPosition(
                position = 0,
                lap = 1,
            ),
            GrandPrixPosition(
                position = 1,
                lap = 2,
            ),
            GrandPrixPosition(
                position = 2,
                lap = 3,
            ),
            GrandPrixPosition(
                position = 3,
                lap = 2,
            ),
            GrandPrixPosition(
                position = 4,
                lap = 1,
            )
        )
        ),
        GrandPrixClassification(
        country = "ESP",
        position = 1,
        outOfRace = false,
        name = "dasdasd das",
        id = "10002610",
        timeGap = "0:00:03.002",
        team = "HONDA",
        positions = listOf(
            GrandPrixPosition(
                position = 0,
                lap = 1,
            ),
            GrandPrixPosition(
                position = 1,
                lap = 2,
            ),
            GrandPrixPosition(
                position = 2,
                lap = 3,
            ),
            GrandPrixPosition(
                position = 3,
                lap = 2,
            ),
            GrandPrixPosition(
                position = 4,
                lap = 1,
            )
        )
    ),
        GrandPrixClassification(
    country = "ESP",
    position = 1,
    outOfRace = false,
    name = "dasdasd das",
    id = "10002610",
    timeGap = "0:00:03.002",
    team = "HONDA",
    positions = listOf(
        GrandPrixPosition(
            position = 0,
            lap = 1,
        ),
        GrandPrixPosition(
            position = 1,
            lap = 2,
        ),
        GrandPrixPosition(
            position = 2,
            lap = 3,
        ),
        GrandPrixPosition(
            position = 3,
            lap = 2,
        ),
        GrandPrixPosition(
            position = 4,
            lap = 1,
        )
    )
        ),
        GrandPrixClassification(
    country = "ESP",
    position = 1,
    outOfRace = false,
    name = "dasdasd das",
    id = "10002610",
    timeGap = "0:00:03.002",
    team = "HONDA",
    positions = listOf(
        GrandPrixPosition(
            position = 0,
            lap = 1,
        ),
        GrandPrixPosition(
            position = 1,
            lap = 2,
        ),
        GrandPrixPosition(
            position = 2,
            lap = 3,
        ),
        GrandPrixPosition(
            position = 3,
            lap = 2,
        ),
        GrandPrixPosition(
            position = 4,
            lap = 1,
        )
    )
        ),
    ),
    comments = listOf(
        GrandPrixComment(
            comment = "Empieza la carrera",
            state = "LIVE",
            type = "GREEN_FLAG",
            lap = 1
        ),
        GrandPrixComment(
            comment = "Se ha caído un piloto",
            state = "LIVE",
            type = "BLACK_FLAG",
            lap = 2
        ),
        GrandPrixComment(
            comment = "Está lloviendo",
            state = "LIVE",
            type = "RAIN",
            lap = 17
        ),
        GrandPrixComment(
            comment = "aasds",
            state = "LIVE",
            type = "RECORD"
        ),
        GrandPrixComment(
            comment = "aasds",
            state = "LIVE",
            type = "CHECKERED_FLAG"
        )
    ),
    totalLaps = 2,
    id = "10000127",
    name = "Algarve",
    currentLap = 20
)
