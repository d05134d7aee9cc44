/*
 * Concrete binding for the three-D video layout. Static tables place the header include and six
 * views with ids into eight slots, mapBindings fills them from the inflated tree, and the
 * constructor passes them to the abstract parent. With no expressions in the layout,
 * executeBindings only clears the dirty flags and runs the header's pending bindings. The header
 * is observed as local field 0 and receives every invalidation, pending check and lifecycle owner
 * that this binding gets.
 */
package com.module.duikouxing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.module.duikouxing.BR;
import com.module.duikouxing.R;
import com.vecore.VirtualVideoView;

public class DuikouxingActivityThreeDvideoBindingImpl extends DuikouxingActivityThreeDvideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: 0 is the root, 1 is the header include, and 2 to 7 are the views mapped by id
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"duikouxing_include_head"},
            new int[] {1},
            new int[] {R.layout.duikouxing_include_head});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_Content, 2);
    sViewsWithIds.put(R.id.epvPreview, 3);
    sViewsWithIds.put(R.id.iv_play, 4);
    sViewsWithIds.put(R.id.tv_current, 5);
    sViewsWithIds.put(R.id.progress, 6);
    sViewsWithIds.put(R.id.tv_total, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DuikouxingActivityThreeDvideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns an Object[8] laid out as in the static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DuikouxingActivityThreeDvideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indexes come from the id table: for example, progress is slot 6 and tvCurrent is slot
    // 5. The count of 1 reserves observed field 0 for the include.
    super(bindingComponent, root, 1
      , (VirtualVideoView) bindings[3]
      , (DuikouxingIncludeHeadBinding) bindings[1]
      , (ImageView) bindings[4]
      , (SeekBar) bindings[6]
      , (RelativeLayout) bindings[2]
      , (TextView) bindings[5]
      , (TextView) bindings[7]
      );
    // Links the header as a child binding so that its changes flow into onFieldChange.
    setContainedBinding(this.include);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so that a later lookup on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the full-rebind marker. The assignment discards any bit 0 that was already set.
        mDirtyFlags = 0x2L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the header counts as pending work here.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No layout variables exist, so the id and the value are not used.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so any LiveData it binds is observed with this lifecycle.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeInclude((DuikouxingIncludeHeadBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(DuikouxingIncludeHeadBinding Include, int fieldId) {
    // Only a whole-object change of the header (BR._all) sets bit 0.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flags are cleared under the lock. No views here depend on their old value.
        mDirtyFlags = 0;
    }
    // Runs the header's pending bindings in this same pass.
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): null
    flag mapping end*/
}
