// Stand-in for the binder stub base class of Play services' AIDL glue (the slice names it under this
// package): registers the descriptor and hands call transactions to dispatchTransact.
package ipc.binder.aidl.support.common.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {
   protected BaseStub(String descriptor) {
      if (descriptor != null) {
         attachInterface(this, descriptor);
      }
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code > LAST_CALL_TRANSACTION) {
         return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(getInterfaceDescriptor());
      return dispatchTransact(code, data, reply, flags);
   }

   protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      return false;
   }
}
