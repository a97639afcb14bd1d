/*
 * Defines the three fixed onboarding slides. Each object pairs a drawable resource id from R with
 * the title and description text shown for it. Because the class is sealed, its subclasses are
 * fixed at compile time, so a when over OnBoardingPage can cover First, Second and Third without
 * an else branch.
 */
package com.bratanex.box.features.onboarding

import com.calrobex.R

sealed class OnBoardingPage(
    val image: Int,
    val title: String,
    val description: String
) {
    object First : OnBoardingPage(
        image = R.drawable.onboarding1,
        title = "Vive la carrera vuelta a vuelta",
        description = "Disfruta de la experiencia de la carrera a través de nuestros comentarios en directo vuelta a vuelta."
    )

    object Second : OnBoardingPage(
        image = R.drawable.onboarding2,
        title = "Acompáñanos toda la temporada",
        description = "Consulta el calendario, los resultados y revive los vuelta a vuelta de todas las competiciones de la temporada."
    )

    object Third : OnBoardingPage(
        image = R.drawable.onboarding3,
        title = "Estate al tanto de todo",
        description = "Descubre todas las noticias del equipo Bratanex Honda. Mantente al día con toda la información de última hora."
    )
}
