package com.valrorel.n_health.utils;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's event bus (Otto) on the main thread: date pickers and list dialogs post their picks to it.
 */
public class EvenBusUtils {
    private final Bus instance = new Bus(ThreadEnforcer.MAIN);

    public Bus getInstance() {
        return instance;
    }
}
