/*
 * Routes analytics calls to a lazily cached DataReporter taken from DelegateHolder, and drops them
 * while no reporter is registered. Reporting and reset also need collection enabled in
 * CollectionConfig, but the legacy event call skips that check.
 */
package app.delegate;

import app.core.config.CollectionConfig;
import app.core.log.SdkLog;
import app.api.DataReporter;

import android.content.Context;

import java.util.LinkedHashMap;

public abstract class AnalyticsFacade {
   private static DataReporter delegate;

   /**
    * Keeps the first non-null reporter. While the holder has none, each call asks again; once one
    * is cached, later holder changes are not seen here.
    */
   private static synchronized DataReporter getDelegate() {
       if (delegate == null) {
           delegate = DelegateHolder.getInstance().getDelegate();
       }

       return delegate;
   }

   public static boolean isReady() {
       return DelegateHolder.getInstance().hasDelegate();
   }

   public static void report(int opType, String serviceId, LinkedHashMap<String, String> content) {
       if (getDelegate() != null && CollectionConfig.getInstance().isCollectEnabled()) {
           // Only types 0 and 1 are forwarded; type 2, for example, is logged and dropped.
           if (opType != 1 && opType != 0) {
               SdkLog.warn("hmsSdk", "Data type no longer collects range.type: " + opType);
           } else {
               delegate.report(opType, serviceId, content);
           }
       }
   }

   @Deprecated
   public static void recordLegacy(Context ctx, String eventGroupName, String eventName) {
       if (getDelegate() != null) {
           delegate.recordEvent(ctx, eventGroupName, eventName);
       }
   }

   public static void reset() {
       if (getDelegate() != null && CollectionConfig.getInstance().isCollectEnabled()) {
           delegate.reset(-1);
       }
   }
}
