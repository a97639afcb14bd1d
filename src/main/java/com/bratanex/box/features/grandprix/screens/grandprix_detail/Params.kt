/*
 * Wraps a grand prix identifier string as a single-field value object.
 */
package com.bratanex.box.features.grandprix.screens.grandprix_detail

data class Params(val grandPrixID: String)
