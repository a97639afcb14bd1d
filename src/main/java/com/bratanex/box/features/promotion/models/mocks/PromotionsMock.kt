/*
 * Supplies a fixed sample list of promotions, here one Spanish-language promotion with a single
 * participant.
 */
package com.bratanex.box.features.promotion.models.mocks

import com.bratanex.box.features.participant.models.Participant
import com.bratanex.box.features.promotion.models.Promotion

/**
 * Typed as a read-only List over a mutable list; the fields left out, such as the dates and the
 * image URL, keep Promotion's empty-string defaults.
 */
val promotionsMock: List<Promotion> = mutableListOf(
    Promotion(
        id = "10002210",
        shortTitle = "10 entradas dobles para el Gran Premio de España.",
        detailedTitle = "¿Quieres venir al GP de España? ¡Sorteamos 10 entradas dobles!",
        description = "El Mundial 2022 de MotoGP ya está en marcha y el Circuito de Jerez - Ángel Nieto " +
                "volverá a ser una gran fiesta del motociclismo. Box Bratanex te da la oportunidad " +
                "de vivirla en primera persona. ¿Te la vas a perder?",
        participants = listOf(
            Participant("DSAJKDAS121212-12FDSFSDJKFSD")
        )
    )
)
