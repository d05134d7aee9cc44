// Stand-in for the binder stub base class of Play services' AIDL glue, under the third package the
// slice names for it: the same work as ipc.binder.aidl.support.common.base.BaseStub.
package ipc.binder.aidl.base.stub.common;

public class BinderStub extends ipc.binder.aidl.support.common.base.BaseStub {
   protected BinderStub(String descriptor) {
      super(descriptor);
   }
}
