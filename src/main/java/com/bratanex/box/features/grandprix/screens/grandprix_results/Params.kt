/*
 * Wraps a single grand prix id as a parameter object.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_results

data class Params (
	val grandPrixID: String
)
