/* Stand-in for the Crashlytics kit (com.crashlytics.sdk.android:crashlytics is not served): Fabric keeps it. */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
