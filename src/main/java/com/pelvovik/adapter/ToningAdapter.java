/*
 * Lists toning adjustments, each with an icon, a name, a seek bar and a numeric label, and reports
 * drags to a listener. Each row's last dragged value is kept in mProgress keyed by position, so
 * recycled rows show it again on bind. Rows never dragged fall back to the seek bar value read
 * from the layout when the holder was built. A user drag marks that row as lastCheck, stores the
 * value and passes the position, value and displayed name to the listener set through
 * setItemClickListener.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.model.ToningApi;
import com.pelvovik.ui.ExtFilterSeekBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ToningAdapter extends BaseRVAdapter<ToningAdapter.ToningHolder> {

    private ArrayList<ToningApi> mToningList = new ArrayList<>();
    private final Context mContext;
    private RequestManager mRequestManager;
    private OnItemClickListener onItemClickListener;
    /**
     * Keys are row positions, so stored values belong to indexes, not items. After allData
     * replaces the list, old values stay with the same indexes.
     */
    private final SparseIntArray mProgress = new SparseIntArray();


    public interface OnItemClickListener {
        void onItemClick(int position, int progress, String name);
    }

    public ToningAdapter(Context context, RequestManager requestManager) {
        this.mContext = context;
        mRequestManager = requestManager;
    }

    /**
     * Copies the entries but does not refresh the view, so callers must notify after calling it.
     * The argument must not be null.
     */
    public void allData(ArrayList<ToningApi> toningApil) {
        mToningList.clear();
        mToningList.addAll(toningApil);
    }

    @Override
    public int getItemCount() {
        return mToningList.size();
    }


    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(final ToningHolder holder, final int position) {
        ToningApi toningApi = mToningList.get(position);
        // setText and setBackgroundResource take resource ids here, so getNameId must return a
        // string id and getIconId a drawable id.
        holder.mName.setText(toningApi.getNameId());
        holder.mIcon.setBackgroundResource(toningApi.getIconId());
        // The seek bar and label show this row's last dragged value, or the layout's initial value.
        int rowProgress = mProgress.get(position, holder.mDefaultProgress);
        // Detached before the value is set so that the listener left from the row this holder last
        // showed is not called with this row's progress.
        holder.mSeekbar.setOnSeekBarChangeListener(null);
        holder.mSeekbar.setProgress(rowProgress);
        holder.mPosition.setText(Integer.toString(rowProgress));
        holder.mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls during binding arrive with fromUser false and are
                // ignored.
                if (fromUser) {
                    lastCheck = position;
                    mProgress.put(position, progress);
                    holder.mPosition.setText(Integer.toString(progress));
                    // The name is read back from the label rather than the entry, so it is the
                    // resolved text the row shows.
                    onItemClickListener.onItemClick(lastCheck, progress, holder.mName.getText().toString());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    @NonNull
    @Override
    public ToningHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.toning_list_item, parent, false);
        return new ToningHolder(view);
    }

    public class ToningHolder extends RecyclerView.ViewHolder {

        ImageView mIcon;
        TextView mName;
        TextView mPosition;
        ExtFilterSeekBar mSeekbar;
        /**
         * Captured in the constructor, before any bind moves the bar, so it holds the layout's
         * initial progress.
         */
        final int mDefaultProgress;

        public ToningHolder(@NonNull View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mName = (TextView) itemView.findViewById(R.id.name);
            mSeekbar = (ExtFilterSeekBar) itemView.findViewById(R.id.sbar_range);
            mDefaultProgress = mSeekbar.getProgress();
            mPosition = (TextView) itemView.findViewById(R.id.position);
        }
    }
}
