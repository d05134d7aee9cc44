/*
 * Shows a dialog fragment that explains the permissions about to be requested: an optional
 * function text, a RecyclerView list of permission entries, a close icon and a confirm button.
 * Callers fill a Builder with the text, the entry list and a click listener, and build() passes it
 * through newInstance into the fragment arguments. onCreate reads the builder back from the
 * arguments, and onViewCreated then fills and wires the views from it. The builder is parcelled
 * with only the function text and the list, so a Builder rebuilt from a Parcel has no click
 * listener.
 */
package com.garsalix.teleprompter.permission;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garsalix.teleprompter.util.DensityUtil2;
import com.garsalix.teleprompter.util.LogUtils;
import com.garsalix.teleprompter.util.ShapeFactory;
import com.lannovo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 权限说明的dialog
 */
public class PermissionExplainDialog extends BaseDialogFragment {

    /**
     * Set only in onCreate from the "builder" argument; onViewCreated and initRecyclerView
     * dereference it, so the fragment must be created through newInstance or Builder.build().
     */
    private Builder builder;
    /**
     * Called by the confirm button after the dialog has been dismissed, with the clicked button as
     * the argument.
     */
    public interface ExplainClickListener{

        /**
         * 点击事件的回调
         * @param view 点击的view
         */
        void onClick(View view);
    }

    /**
     * Stores the builder under the key "builder", the same key onCreate uses to read it back.
     */
    @NotNull
    public static PermissionExplainDialog newInstance(Builder builder) {

        Bundle args = new Bundle();
        args.putParcelable("builder",builder);
        PermissionExplainDialog fragment = new PermissionExplainDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses getView(), so it only works once the view exists; it is called from onViewCreated after
     * the function text is set. The list is laid out vertically, and builder.data is handed to the
     * adapter as given.
     */
    private void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = getView().findViewById(R.id.rv_permission_explain);
        recyclerView.setLayoutManager(linearLayoutManager);

        BaseRecyclerAdapter adapter = new PermissionExplainAdapter();
        recyclerView.setAdapter(adapter);
        LogUtils.debug("TAG",builder.data.toString());
        adapter.setData(builder.data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the builder stays null.
        if (getArguments()!=null){
            builder = getArguments().getParcelable("builder");
        }
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // Outside touches do not close this dialog; onViewCreated also applies the same setting
        // directly to the dialog.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission_explain;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When there is no dialog, the method returns before any view is wired.
        if(getDialog()==null) return;
        getDialog().setCanceledOnTouchOutside(false);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener(){

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PermissionExplainDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A null or empty function text hides the content view instead of showing a blank line.
        if (builder.function==null||builder.function.equals("")){
            view.findViewById(R.id.tv_content).setVisibility(View.GONE);
        }else {
            TextView tvFunction = view.findViewById(R.id.tv_content);
            tvFunction.setText(builder.function);
        }
        initRecyclerView();

        //使用代码动态生成drawable添加到按钮上
        view.findViewById(R.id.btn_px).setBackground(ShapeFactory.createSolid(Color.parseColor("#158DFF"), DensityUtil2.dp2px(getContext(),24.0F)));
        // The confirm button closes the dialog only when a listener is set; without one, a click
        // is tracked but the dialog stays open. When there is a listener, it is dismissed first
        // and then called.
        view.findViewById(R.id.btn_px).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                //如果点击回调不为null，就执行点击
                if (builder.mOnClickListener!=null){
                    PermissionExplainDialog.this.dismiss();
                    builder.mOnClickListener.onClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Carries the dialog's content and is Parcelable so it can travel in the fragment arguments;
     * each setter returns the same builder for chaining.
     */
    public static class Builder implements Parcelable{
        private String function;
        private List<PermissionExplainBean> data;
        private ExplainClickListener mOnClickListener;

        public Builder() {
        }


        public PermissionExplainDialog build(){
            return PermissionExplainDialog.newInstance(this);
        }

        public Builder setFunction(String function){
            this.function = function;
            return this;
        }

        public Builder setData(List<PermissionExplainBean> data){
            this.data = data;
            return this;
        }

        public Builder setOnClickListener2(ExplainClickListener onClickListener){
            mOnClickListener = onClickListener;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the function text, then the list; Builder(Parcel) must read them in the same
         * order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(function);
            parcel.writeList(data);
        }

        /**
         * After unparcelling, data is always a non-null list, possibly empty, and mOnClickListener
         * is null.
         */
        protected Builder(Parcel in) {
            function = in.readString();
            data = new ArrayList<PermissionExplainBean>();
            in.readList(data,PermissionExplainBean.class.getClassLoader());
        }

        /**
         * Parcelable requires this static CREATOR so getParcelable can rebuild a Builder.
         */
        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
