/*
 * Typed handle on the duikouxing_activity_three_dvideo layout. It holds a VirtualVideoView
 * preview, the header include, a play image, a SeekBar and the two labels tvCurrent and tvTotal.
 * It declares no variables, so its only behaviour is the inflate and bind overloads, which all
 * lead to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and fall
 * back to DataBindingUtil's default component.
 */
package com.module.duikouxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.duikouxing.R;
import com.vecore.VirtualVideoView;

public abstract class DuikouxingActivityThreeDvideoBinding extends ViewDataBinding {

  /**
   * A preview view from the com.vecore library, exposed as is for the caller to drive.
   */
  @NonNull
  public final VirtualVideoView epvPreview;

  @NonNull
  public final DuikouxingIncludeHeadBinding include;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Neither a listener nor a range is set on this SeekBar here.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTotal;

  /**
   * The views arrive sorted by field name, so epvPreview comes before include. The subclass's
   * casts must keep this order.
   */
  protected DuikouxingActivityThreeDvideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VirtualVideoView epvPreview, DuikouxingIncludeHeadBinding include,
      ImageView ivPlay, SeekBar progress, RelativeLayout rlContent, TextView tvCurrent,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epvPreview = epvPreview;
    this.include = include;
    this.ivPlay = ivPlay;
    this.progress = progress;
    this.rlContent = rlContent;
    this.tvCurrent = tvCurrent;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static DuikouxingActivityThreeDvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DuikouxingActivityThreeDvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DuikouxingActivityThreeDvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DuikouxingActivityThreeDvideoBinding>inflateInternal(inflater, R.layout.duikouxing_activity_three_dvideo, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DuikouxingActivityThreeDvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DuikouxingActivityThreeDvideoBinding>inflateInternal(inflater, R.layout.duikouxing_activity_three_dvideo, null, false, _bindingComponent);
  }

  /**
   * The view must be the root of this layout; the bound object is cast to this type.
   */
  public static DuikouxingActivityThreeDvideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DuikouxingActivityThreeDvideoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (DuikouxingActivityThreeDvideoBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.duikouxing_activity_three_dvideo);
  }
  }
