// Stand-in for the parcel helpers of Play services' AIDL glue, under the second package the slice
// names for them: reads a nullable parcelable in the AIDL wire form.
package ipc.binder.support.aidl.stub.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
   private ParcelCodec() {
   }

   public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
      return ipc.binder.aidl.support.common.base.ParcelCodec.createParcelable(parcel, creator);
   }
}
