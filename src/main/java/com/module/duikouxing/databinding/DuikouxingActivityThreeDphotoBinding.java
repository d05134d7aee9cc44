/*
 * Typed handle on the duikouxing_activity_three_dphoto layout. It holds the header include, an
 * image, four row layouts, a RecyclerView and several labels, plus one bindable variable, the
 * click listener. All the static inflate and bind overloads reach ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id, falling back to DataBindingUtil's default
 * component. The listener field lives here, but it can only be set through the abstract setter, so
 * the subclass can mark it dirty and request a rebind.
 */
package com.module.duikouxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.duikouxing.R;

public abstract class DuikouxingActivityThreeDphotoBinding extends ViewDataBinding {

  @NonNull
  public final DuikouxingIncludeHeadBinding include;

  @NonNull
  public final ImageView ivContent;

  /**
   * ll3dModel, llAddMusic, llBgMusic and llChangeMusic are the rows that receive the click
   * listener in the subclass. The other views are only exposed.
   */
  @NonNull
  public final LinearLayout ll3dModel;

  @NonNull
  public final LinearLayout llAddMusic;

  @NonNull
  public final LinearLayout llBgMusic;

  @NonNull
  public final LinearLayout llChangeMusic;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The list is exposed as is. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tv3dModel;

  @NonNull
  public final TextView tvBgMusic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view3dModel;

  @NonNull
  public final View viewBgMusic;

  /**
   * The parameter order must match the subclass's casts. The four LinearLayout parameters share
   * one type, so the compiler would not notice if two of them were swapped.
   */
  protected DuikouxingActivityThreeDphotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DuikouxingIncludeHeadBinding include, ImageView ivContent,
      LinearLayout ll3dModel, LinearLayout llAddMusic, LinearLayout llBgMusic,
      LinearLayout llChangeMusic, RelativeLayout rlContent, RecyclerView rvContent,
      TextView tv3dModel, TextView tvBgMusic, TextView tvName, View view3dModel,
      View viewBgMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivContent = ivContent;
    this.ll3dModel = ll3dModel;
    this.llAddMusic = llAddMusic;
    this.llBgMusic = llBgMusic;
    this.llChangeMusic = llChangeMusic;
    this.rlContent = rlContent;
    this.rvContent = rvContent;
    this.tv3dModel = tv3dModel;
    this.tvBgMusic = tvBgMusic;
    this.tvName = tvName;
    this.view3dModel = view3dModel;
    this.viewBgMusic = viewBgMusic;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The implementation stores the listener, sets its dirty bit, notifies observers and requests a
   * rebind. A null listener is accepted and passed on.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static DuikouxingActivityThreeDphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DuikouxingActivityThreeDphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DuikouxingActivityThreeDphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DuikouxingActivityThreeDphotoBinding>inflateInternal(inflater, R.layout.duikouxing_activity_three_dphoto, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DuikouxingActivityThreeDphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<DuikouxingActivityThreeDphotoBinding>inflateInternal(inflater, R.layout.duikouxing_activity_three_dphoto, null, false, _bindingComponent);
  }

  /**
   * The view must be this layout's root; the bound object is cast to this type.
   */
  public static DuikouxingActivityThreeDphotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DuikouxingActivityThreeDphotoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (DuikouxingActivityThreeDphotoBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.duikouxing_activity_three_dphoto);
  }

  @Bindable
  protected View.OnClickListener mClickListener;
  }
