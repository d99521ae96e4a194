/*
 * Declares an open, memberless class that other classes can extend.
 */
package com.valrorel.n_health.api

open class BaseSender
