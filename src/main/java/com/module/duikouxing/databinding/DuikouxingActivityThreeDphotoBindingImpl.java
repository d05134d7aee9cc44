/*
 * Concrete binding for the three-D photo layout. Besides resolving its views into slots, it
 * applies one variable: it passes the click listener to the four row layouts through
 * OnClickKt.onNotQuickClick. Setting the listener sets bit 1 in mDirtyFlags, notifies observers
 * and asks for a rebind. executeBindings later snapshots and clears the flags, reapplies the
 * listener only when bit 1 or the full-rebind bit 2 is set, and then runs the header include's
 * pending bindings. The header is observed as local field 0, and invalidation, pending checks and
 * the lifecycle owner are all forwarded to it.
 */
package com.module.duikouxing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.module.duikouxing.BR;
import com.module.duikouxing.R;
import com.module.duikouxing.utils.OnClickKt;

public class DuikouxingActivityThreeDphotoBindingImpl extends DuikouxingActivityThreeDphotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fourteen slots: 0 is the root, 1 to 4 are the row layouts, which are bound without an id, 5
    // is the header include, and 6 to 13 are the views listed by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
            new String[] {"duikouxing_include_head"},
            new int[] {5},
            new int[] {R.layout.duikouxing_include_head});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_Content, 6);
    sViewsWithIds.put(R.id.iv_content, 7);
    sViewsWithIds.put(R.id.tv_3d_model, 8);
    sViewsWithIds.put(R.id.view_3d_model, 9);
    sViewsWithIds.put(R.id.tv_bg_music, 10);
    sViewsWithIds.put(R.id.view_bg_music, 11);
    sViewsWithIds.put(R.id.rv_content, 12);
    sViewsWithIds.put(R.id.tv_name, 13);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DuikouxingActivityThreeDphotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds the Object[14] from a single walk of root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DuikouxingActivityThreeDphotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 1 reserves observed field 0 for the include. The row slots are not in parameter
    // order: llBgMusic is slot 2, while llAddMusic is slot 3.
    super(bindingComponent, root, 1
      , (DuikouxingIncludeHeadBinding) bindings[5]
      , (ImageView) bindings[7]
      , (LinearLayout) bindings[1]
      , (LinearLayout) bindings[3]
      , (LinearLayout) bindings[2]
      , (LinearLayout) bindings[4]
      , (RelativeLayout) bindings[6]
      , (RecyclerView) bindings[12]
      , (TextView) bindings[8]
      , (TextView) bindings[10]
      , (TextView) bindings[13]
      , (View) bindings[9]
      , (View) bindings[11]
      );
    setContainedBinding(this.include);
    // The row layouts are found by their binding tags rather than by ids. Now that the views are
    // captured, the tags are cleared.
    this.ll3dModel.setTag(null);
    this.llAddMusic.setTag(null);
    this.llBgMusic.setTag(null);
    this.llChangeMusic.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit, which sits above the two bits listed in the flag mapping.
        mDirtyFlags = 0x4L;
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
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.clickListener is handled. A value of another type under that id fails the cast with
    // ClassCastException, and any other id returns false.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    // The field is assigned before the flag is set, so a pass that sees bit 1 reads the new value.
    // Null is stored the same way and passed on to the rows.
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the clickListener property changed, before the view
    // update is scheduled.
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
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
    // Only a whole-object change of the header (BR._all) sets bit 0. Other field ids return false.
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
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under one lock, so any flags raised during the pass are
        // kept for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // 0x6 covers bit 1 (listener set) and bit 2 (invalidateAll). For example, after the
    // constructor the flags are 0x4, and 0x4 & 0x6 = 0x4, so the listener is applied. A
    // header-only change leaves 0x1, and 0x1 & 0x6 = 0, so the rows are skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        OnClickKt.onNotQuickClick(this.ll3dModel, clickListener);
        OnClickKt.onNotQuickClick(this.llAddMusic, clickListener);
        OnClickKt.onNotQuickClick(this.llBgMusic, clickListener);
        OnClickKt.onNotQuickClick(this.llChangeMusic, clickListener);
    }
    // Runs the header's pending bindings in the same pass, after the rows.
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): clickListener
    flag mapping end*/
}
