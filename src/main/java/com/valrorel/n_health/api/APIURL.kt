/*
 * Declares an empty singleton object that holds no members or behavior.
 */
package com.valrorel.n_health.api

object APIURL
