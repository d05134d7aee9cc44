/*
 * Shows a single-choice list of ISortApi entries, with a selected or normal icon on each row.
 * addData replaces the entries and resets the choice to the first row, and getCheckItem returns
 * the chosen entry, or null when the list is empty. Clicks go through handleItemSelected, which
 * moves the choice and notifies the listener only when a listener is set and the row changes, then
 * redraws every row.
 */
package com.pelvovik.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovik.R;
import com.pelvovik.model.ISortApi;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class UploadAdapter extends BaseRVAdapter<UploadAdapter.UploadHolder> {
    private final ArrayList<ISortApi> mISortApiList = new ArrayList<>();

    public void addData(ArrayList<ISortApi> uploadApis) {
        this.lastCheck = 0;
        mISortApiList.clear();
        if (uploadApis != null && uploadApis.size() > 0) {
            mISortApiList.addAll(uploadApis);
        }
        notifyDataSetChanged();
    }

    public ISortApi getCheckItem() {
        // Range checked because addData sets lastCheck to 0 even when the list is empty.
        if (lastCheck >= 0 && lastCheck < mISortApiList.size()) {
            return mISortApiList.get(lastCheck);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mISortApiList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull UploadHolder holder, int position) {
        ISortApi iApi = mISortApiList.get(position);
        holder.mRbName.setText(iApi.getName());
        holder.mIvIcon.setImageResource(lastCheck == position ? R.drawable.ic_voice_savelocal_sel : R.drawable.ic_voice_savelocal_nor);
        // The lambda captures the position and entry at bind time, and the full refresh in addData
        // rebinds them.
        holder.itemView.setOnClickListener(v -> handleItemSelected(position, iApi, v));
    }


    @NonNull
    @Override
    public UploadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload, parent, false);
        return new UploadHolder(view);
    }

    @SensorsDataInstrumented
    private void handleItemSelected(int position, ISortApi iApi, View view) {
        // Without a listener, clicks never move the choice, and clicking the chosen row again does
        // not notify anyone.
        if (mOnItemClickListener != null && lastCheck != position) {
            lastCheck = position;
            mOnItemClickListener.onItemClick(position, iApi);
        }
        // Full refresh so that the old and new rows both swap icons.
        notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    static class UploadHolder extends RecyclerView.ViewHolder {

        private final TextView mRbName;
        private final ImageView mIvIcon;

        public UploadHolder(@NonNull View itemView) {
            super(itemView);
            mRbName = itemView.findViewById(R.id.tv_name);
            mIvIcon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }
}
