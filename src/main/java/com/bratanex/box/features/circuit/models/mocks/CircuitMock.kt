/*
 * Holds one fixed Circuit instance built from hard-coded values and exposes it through a getter,
 * which gives a complete circuit without any Firestore read. The instance nests curiosity entries,
 * grand prix details and three record lists in the same shape that the repository maps a circuit
 * document into. Because it is a single top-level val, every call to getCircuitMock returns the
 * same object.
 */
package com.bratanex.box.features.circuit.models.mocks

import com.bratanex.box.features.circuit.models.Circuit
import com.bratanex.box.features.circuit.models.CircuitRecord
import com.bratanex.box.features.circuit.models.CircuitRecords
import com.bratanex.box.features.grandprix.models.GrandPrixCuriosity
import com.bratanex.box.features.grandprix.models.GrandPrixDetails

/**
 * Every argument is positional, so each value's meaning depends on the parameter order of Circuit
 * and its nested types, and reordering parameters of the same type would silently shift these
 * values. Each of the three record lists holds four entries that differ only in the category key,
 * such as BEST_POLE or MAX_SPEED, and share one time string and year. The three curiosity entries
 * share one text, so no entry can be told apart by content.
 */
private val circuitMock = Circuit(
    "10000127",
    "Mugello",
    "POR",
    listOf(
        GrandPrixCuriosity(
            "El tiempo que ha pasado desde el último Gran Premio celebrado en Indonesia, con victoria de Tadayuki Okada y triplete del equipo Bratanex Honda.",
            "30 años y 45 dias han sido increibles despues de trtrot dhtp",
        ), GrandPrixCuriosity(
            "El tiempo que ha pasado desde el último Gran Premio celebrado en Indonesia, con victoria de Tadayuki Okada y triplete del equipo Bratanex Honda.",
            "30 años"
        ), GrandPrixCuriosity(
            "El tiempo que ha pasado desde el último Gran Premio celebrado en Indonesia, con victoria de Tadayuki Okada y triplete del equipo Bratanex Honda.",
            "30 años"
        )
    ),
    "https://www.motogpespanya.com/files/img/mapa_CircuitBarcelonaCatalunya_motogp%20Catalunya.jpg",
    GrandPrixDetails(
        1400000,
        10,
        4266,
        700,
        3,
        13,
        12,
        1987,
        1997
    ),
    CircuitRecords(
        listOf(
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "BEST_RACE_LAP",
                "1:21.228",
                2024
            ),
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "BEST_POLE",
                "1:21.228",
                2024
            ),
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "MAX_SPEED",
                "1:21.228",
                2024
            ),
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "BEST_LAP",
                "1:21.228",
                2024
            )
        ),
        listOf(
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "BEST_RACE_LAP",
                "1:21.228",
                2024
            ),
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "BEST_POLE",
                "1:21.228",
                2024
            ),
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "MAX_SPEED",
                "1:21.228",
                2024
            ),
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "BEST_LAP",
                "1:21.228",
                2024
            )
        ),
        listOf(
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "BEST_RACE_LAP",
                "1:21.228",
                2024
            ),
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "BEST_POLE",
                "1:21.228",
                2024
            ),
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "MAX_SPEED",
                "1:21.228",
                2024
            ),
            CircuitRecord(
                "Marc Márquez",
                "HONDA",
                "BEST_LAP",
                "1:21.228",
                2024
            )
        )
    )
)

/**
 * Returns the shared instance rather than building a new one, so if Circuit exposes mutable
 * properties, a change made by one caller is seen by every later caller.
 */
fun getCircuitMock() = circuitMock
