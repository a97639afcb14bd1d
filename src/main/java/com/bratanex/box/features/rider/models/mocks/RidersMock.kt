package com.bratanex.box.features.rider.models.mocks

import com.bratanex.box.features.rider.models.Rider
import com.bratanex.box.features.rider.models.RiderCuriosity
import com.bratanex.box.features.rider.models.RiderStatistics

/**
 * This is a mutable list of two official riders, both in category "motogp", with ids 10002210
 * and 10002125. The second id is the first result id in the race classification mock. Ids 10000121
 * and 10000127, used in the other mocks, have no entry here. Every statistics field is filled, so
 * no null path is exercised. The first rider's three curiosity titles differ, but the second
 * rider's three curiosities are identical, so anything keyed by title collapses them to one.
 */
val ridersMock = mutableListOf(
    Rider(
        category = "motogp",
        country = "ESP",
        id = "10002210",
        isBratanex = true,
        name = "Marc Márquez",
        statistics = RiderStatistics(
            championships = 8,
            races = 220,
            victories = 85,
            podiums = 90,
            poles = 138,
            points = 3463
        ),
        team = "HONDA",
        curiosities = listOf(
            RiderCuriosity(
                title = "6 victorias",
                description = "El piloto del equipo Bratanex Honda ha subido al podio de Misano en siete ocasiones, logrando seis victorias (1 en Moto3, 2 en Moto2 y 3 en MotoGP) y un segundo pusto en la categoría reina."
            ),
            RiderCuriosity(
                title = "6 victorias fsdf fsdf sd",
                description = "El piloto del equipo Bratanex Honda ha subido al podio de Misano en siete ocasiones, logrando seis victorias (1 en Moto3, 2 en Moto2 y 3 en MotoGP) y un segundo pusto en la categoría reina."
            ),
            RiderCuriosity(
                title = "6 victorias fsdfsd fsdfsd fds",
                description = "El piloto del equipo Bratanex Honda ha subido al podio de Misano en siete ocasiones, logrando seis victorias (1 en Moto3, 2 en Moto2 y 3 en MotoGP) y un segundo pusto en la categoría reina."
            )
        )
    ),
    Rider(
        category = "motogp",
        country = "ESP",
        id = "10002125",
        isBratanex = true,
        name = "Pol Espargaró",
        statistics = RiderStatistics(
            championships = 1,
            races = 258,
            victories = 15,
            podiums = 20,
            poles = 51,
            points = 2142
        ),
        team = "HONDA",
        curiosities = listOf(
            RiderCuriosity(
                title = "6 victorias",
                description = "El piloto del equipo Bratanex Honda ha subido al podio de Misano en siete ocasiones, logrando seis victorias (1 en Moto3, 2 en Moto2 y 3 en MotoGP) y un segundo pusto en la categoría reina."
            ),
            RiderCuriosity(
                title = "6 victorias",
                description = "El piloto del equipo Bratanex Honda ha subido al podio de Misano en siete ocasiones, logrando seis victorias (1 en Moto3, 2 en Moto2 y 3 en MotoGP) y un segundo pusto en la categoría reina."
            ),
            RiderCuriosity(
                title = "6 victorias",
                description = "El piloto del equipo Bratanex Honda ha subido al podio de Misano en siete ocasiones, logrando seis victorias (1 en Moto3, 2 en Moto2 y 3 en MotoGP) y un segundo pusto en la categoría reina."
            )
        )
    ),
)
