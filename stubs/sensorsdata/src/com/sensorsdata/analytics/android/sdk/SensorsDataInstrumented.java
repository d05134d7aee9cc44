// Stand-in for Sensors Analytics SDK (com.sensorsdata.analytics.android, not served by the registry):
// the marker its build plugin puts on the methods it instrumented.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SensorsDataInstrumented {
}
