/*
 * An empty ViewModel subclass with no state or methods.
 */
package com.valrorel.n_health.ui.main

import androidx.lifecycle.ViewModel

class MainViewModule : ViewModel()
