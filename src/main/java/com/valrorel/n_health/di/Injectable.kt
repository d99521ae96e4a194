package com.valrorel.n_health.di

/**
 * Marker for classes that should be injected.
 */
interface Injectable
