package com.bratanex.box.core.interactor

/**
 * Represents the lack of a value.
 */
class None
