/*
 * Stand-in for Fabric (io.fabric.sdk.android:fabric is not served). It accepts and keeps the kits it is
 * given; there is no crash-reporting service here to send anything to.
 */
package io.fabric.sdk.android;

import android.content.Context;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
  private static Fabric singleton;
  private final Context context;
  private final List<Kit> kits;
  private final boolean debuggable;

  private Fabric(Builder builder) {
    context = builder.context;
    kits = builder.kits;
    debuggable = builder.debuggable;
  }

  public static Fabric with(Fabric fabric) {
    synchronized (Fabric.class) {
      if (singleton == null) singleton = fabric;
    }
    return singleton;
  }

  public List<Kit> getKits() {
    return kits;
  }

  public static class Builder {
    private final Context context;
    private List<Kit> kits = Collections.emptyList();
    private boolean debuggable;

    public Builder(Context context) {
      this.context = context.getApplicationContext();
    }

    public Builder kits(Kit... kits) {
      this.kits = Arrays.asList(kits);
      return this;
    }

    public Builder debuggable(boolean debuggable) {
      this.debuggable = debuggable;
      return this;
    }

    public Fabric build() {
      return new Fabric(this);
    }
  }
}
