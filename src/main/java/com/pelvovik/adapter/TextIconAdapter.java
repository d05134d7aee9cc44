/*
 * Binds a list of icon entries with optional captions to rows and keeps one checked row. Callers
 * load entries with addList, which also sets the checked index, then move the check with
 * setLastCheck or a row click, and only the affected rows are redrawn. Icons load through
 * GlideUtils either from a drawable resource id or from a path, depending on mIsRES. Only the
 * checked row shows the shared mProgress value and the brighter caption color.
 */
package com.pelvovik.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.pelvovik.R;
import com.pelvovik.model.TextIcon;
import com.pelvovik.ui.ExtRoundRectSimpleDraweeView;
import com.pelvovik.utils.glide.GlideUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.lib.ui.ExtTextView;

import java.util.ArrayList;

public class TextIconAdapter extends BaseRVAdapter<TextIconAdapter.TextIconHolder> {
    private RequestManager mRequestManager;
    private Context mContext;
    private ArrayList<TextIcon> mTextIcons = new ArrayList<>();
    private boolean mIsShowName = true;//是否显示文字
    private boolean mIsRES = false;//是否在RES目录下
    /**
     * This is shared by all rows but drawn only on the checked row. Unchecked rows draw 100
     * without changing it.
     */
    private int mProgress = 100;

    public TextIconAdapter(Context context, RequestManager requestManager) {
        this.mContext = context;
        mRequestManager = requestManager;
    }

    /**
     * Replaces the content with a copy of the given entries, and null or empty input leaves the
     * list empty. The checked index is stored without a range check, so an index past the end
     * checks no row.
     */
    public void addList(ArrayList<TextIcon> textIcons, int position) {
        this.mTextIcons.clear();
        if (null != textIcons && textIcons.size() > 0)
            this.mTextIcons.addAll(textIcons);
        this.lastCheck = position;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mTextIcons.size();
    }

    /**
     * Swaps one entry in place and redraws only that row. Out-of-range positions are ignored.
     */
    public void setIndex(int position, TextIcon textIcon) {
        if (position >= 0 && position < mTextIcons.size()) {
            mTextIcons.set(position, textIcon);
            notifyItemChanged(position);
        }
    }

    /**
     * Redraws the previously checked row first so it loses its highlight, then the new one. Either
     * index may be out of range, for example -1 to clear the check, and that row is then not
     * redrawn.
     */
    public void setLastCheck(int lastCheck) {
        if (this.lastCheck >= 0 && this.lastCheck < mTextIcons.size())
            notifyItemChanged(this.lastCheck);
        this.lastCheck = lastCheck;
        if (lastCheck >= 0 && lastCheck < mTextIcons.size())
            notifyItemChanged(this.lastCheck);
    }

    /**
     * Only the first argument picks the row to redraw, and the value is drawn on whichever row is
     * checked. For example, setProgress(2, 40) with row 2 checked draws 40 on it, but with row 3
     * checked row 2 redraws at 100 and row 3 shows 40 at its next bind.
     */
    public void setProgress(int lastCheck, int progress) {
        if (lastCheck >= 0 && lastCheck < mTextIcons.size()) {
            mProgress = progress;
            notifyItemChanged(lastCheck);
        }
    }

    /**
     * Does not redraw, so set it before addList so that the first bind uses the right kind of
     * source.
     */
    public void setRES(boolean is) {
        this.mIsRES = is;
    }

    public void setShowName(boolean isShow) {
        this.mIsShowName = isShow;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TextIconHolder holder, int position) {
        TextIcon textIcon = mTextIcons.get(position);
        // In RES mode each path must hold a decimal resource id, because Integer.parseInt throws
        // on any other text.
        if (mIsRES) {
            GlideUtils.setCover(mRequestManager, holder.mIvIcon, Integer.parseInt(textIcon.getPath()));
        } else {
            GlideUtils.setCover(mRequestManager, holder.mIvIcon, textIcon.getPath());
        }
        if (mIsShowName) {
            holder.mTvName.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(textIcon.getName())) {
                holder.mTvName.setText(textIcon.getName());
                if (lastCheck == position) {
                    holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.transparent_white));
                }
            } else {
                // An empty name clears leftover text from a recycled row, and its color stays as
                // the previous bind set it.
                holder.mTvName.setText("");
            }
        } else {
            holder.mTvName.setVisibility(View.GONE);
        }
        // The listener captures the position at bind time, so rows must be rebound after entries
        // move for clicks to report the right index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The check moves before the listener runs, so the listener already sees the new
                // selection.
                setLastCheck(position);
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(position, mTextIcons.get(position).getName());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Every row sets both progress and checked state because recycled holders would otherwise
        // keep another row's look.
        if (lastCheck == position) {
            holder.mIvIcon.setProgress(mProgress);
            holder.mIvIcon.setChecked(true);
        } else {
            holder.mIvIcon.setProgress(100);
            holder.mIvIcon.setChecked(false);
        }
    }

    @NonNull
    @Override
    public TextIconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_icon, parent, false);
        return new TextIconHolder(view);
    }

    class TextIconHolder extends RecyclerView.ViewHolder {
        ExtRoundRectSimpleDraweeView mIvIcon;
        ExtTextView mTvName;

        public TextIconHolder(View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.sdv_src);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
