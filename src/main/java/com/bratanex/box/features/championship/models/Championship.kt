/*
 * Date and state of a championship as optional strings; defaulting every property allows an empty
 * instance.
 */
package com.bratanex.box.features.championship.models

data class Championship(
  val date: String? = null,
  val state: String? = null
)
