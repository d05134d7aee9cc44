/*
 * Exposes the views of the duikouxing_activity_three_ddetail_photo layout as typed fields, and
 * creates that object either by inflating the layout or by attaching to a view already inflated
 * from it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. When the caller passes no binding component,
 * DataBindingUtil's default component is used.
 */
package com.module.duikouxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.duikouxing.R;

public abstract class DuikouxingActivityThreeDdetailPhotoBinding extends ViewDataBinding {

  /**
   * The header is held as its own binding object, not as a plain view, so it carries its own
   * pending bindings and lifecycle owner.
   */
  @NonNull
  public final DuikouxingIncludeHeadBinding include;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final VideoView video;

  /**
   * Stores the views the subclass resolved from the inflated tree. _localFieldCount tells the base
   * class how many observed slots to reserve.
   */
  protected DuikouxingActivityThreeDdetailPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DuikouxingIncludeHeadBinding include, ImageView ivContent,
      ImageView ivPlay, RelativeLayout rlContent, VideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivContent = ivContent;
    this.ivPlay = ivPlay;
    this.rlContent = rlContent;
    this.video = video;
  }

  @NonNull
  public static DuikouxingActivityThreeDdetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DuikouxingActivityThreeDdetailPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DuikouxingActivityThreeDdetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DuikouxingActivityThreeDdetailPhotoBinding>inflateInternal(inflater, R.layout.duikouxing_activity_three_ddetail_photo, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DuikouxingActivityThreeDdetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DuikouxingActivityThreeDdetailPhotoBinding>inflateInternal(inflater, R.layout.duikouxing_activity_three_ddetail_photo, null, false, _bindingComponent);
  }

  /**
   * The view must be the root of this same layout, because the result of ViewDataBinding.bind is
   * cast to this type.
   */
  public static DuikouxingActivityThreeDdetailPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DuikouxingActivityThreeDdetailPhotoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (DuikouxingActivityThreeDdetailPhotoBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.duikouxing_activity_three_ddetail_photo);
  }
  }
