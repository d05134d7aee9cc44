// Stand-in for the binder stub base class of Play services' AIDL glue, under the second package the
// slice names for it: the same work as ipc.binder.aidl.support.common.base.BaseStub.
package ipc.binder.support.aidl.stub.common;

public class BaseStub extends ipc.binder.aidl.support.common.base.BaseStub {
   protected BaseStub(String descriptor) {
      super(descriptor);
   }
}
