/*
 * Exposes one permission name as a compile-time string constant.
 */
package com.valrorel.n_health;

public final class Manifest
{
  public static final class permission
  {
    public static final String MAPS_RECEIVE="com.example.permission.MAPS_RECEIVE";
  }
}
