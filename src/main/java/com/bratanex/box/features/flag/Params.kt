package com.bratanex.box.features.flag

/**
 * This class is used to encapsulate parameters required for the GetFlagUseCase.
 */
data class Params(val flagUrl: String)
