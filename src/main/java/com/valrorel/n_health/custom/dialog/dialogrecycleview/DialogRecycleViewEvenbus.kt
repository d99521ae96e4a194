/*
 * Pairs an optional item of type OUT, which can be reassigned, with a fixed integer position.
 */
package com.valrorel.n_health.custom.dialog.dialogrecycleview

class DialogRecycleViewEvenbus<OUT>(var item : OUT?,val position : Int)
