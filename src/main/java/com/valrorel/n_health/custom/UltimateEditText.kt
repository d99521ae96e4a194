package com.valrorel.n_health.custom

import android.text.Editable

/**
 * Private to this file with an empty body, so calling it has no effect.
 */
private fun Editable?.toString(text: String) {
}
