/*
 * Declares eight constants, with ordinals 0 to 7 in declaration order.
 */
package com.valrorel.n_health.ui.main

enum class MenuType {
    MAIN_MENU, CATALOG, APPOINTMENT, REPORT, HEALTH_PACKET, HEALTH_ARTIC, SPACE_SHOP, SPACE_SHOP2
}
