/*
 * Unchecked exception raised when an adapter gets an unrecognised view type.
 */
package com.valrorel.n_health.ui.baseui.adapter.baseadapter.exception

class TypeNotMatchException(viewType: Int) : NullPointerException("Type is not match : $viewType")
