/*
 * Concrete binding for the detail-photo layout. Static tables map the header include and four
 * views with ids to slots, mapBindings fills those slots from the inflated tree, and the
 * constructor hands them to the abstract parent. The layout binds no expressions of its own, so a
 * rebind only clears the dirty flags and then runs the header's pending bindings. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the header, which is observed as
 * local field 0 so that its changes mark this binding dirty.
 */
package com.module.duikouxing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.module.duikouxing.BR;
import com.module.duikouxing.R;

public class DuikouxingActivityThreeDdetailPhotoBindingImpl extends DuikouxingActivityThreeDdetailPhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 is the root LinearLayout, 1 is the header include placed inside slot 0, and 2
    // to 5 are the views listed by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"duikouxing_include_head"},
            new int[] {1},
            new int[] {R.layout.duikouxing_include_head});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_Content, 2);
    sViewsWithIds.put(R.id.video, 3);
    sViewsWithIds.put(R.id.iv_content, 4);
    sViewsWithIds.put(R.id.iv_play, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DuikouxingActivityThreeDdetailPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns an Object[6] laid out according to sIncludes and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DuikouxingActivityThreeDdetailPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed slot, index 0, for the include. Array indexes follow the id
    // table: for example, ivContent comes from slot 4 because iv_content maps to 4.
    super(bindingComponent, root, 1
      , (DuikouxingIncludeHeadBinding) bindings[1]
      , (ImageView) bindings[4]
      , (ImageView) bindings[5]
      , (RelativeLayout) bindings[2]
      , (VideoView) bindings[3]
      );
    // Registers the header as a child binding so that its changes reach onFieldChange and its
    // bindings run during this binding's passes.
    setContainedBinding(this.include);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the layout tag on the root view. setRootTag then stores this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 (0x2) has no variable behind it and marks a full rebind. The assignment replaces
        // any earlier flags rather than adding to them.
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
    // Even when this binding's own flags are clear, it still reports pending work while the header
    // has any.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared for this layout, so variableId and variable are not used.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
    // Only a whole-object change of the header (BR._all) sets bit 0. Any other field id returns
    // false and leaves the flags unchanged.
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
        // Flags are cleared under the lock before the work starts, so a change that arrives during
        // the pass sets them again and triggers another rebind.
        mDirtyFlags = 0;
    }
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): null
    flag mapping end*/
}
