/*
 * Parity check, and display text that shows a dash for null.
 */
package com.bratanex.box.core.extensions

fun Int.isEven(): Boolean = this % 2 == 0

fun Int?.toUIFormat(): String = this?.toString() ?: "-"
