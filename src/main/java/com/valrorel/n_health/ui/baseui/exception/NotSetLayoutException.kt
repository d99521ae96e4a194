/*
 * Unchecked exception that carries a fixed message naming getContentView() and getLayoutView().
 */
package com.valrorel.n_health.ui.baseui.exception

class NotSetLayoutException : RuntimeException("getContentView() and getLayoutView() is not return 0")
