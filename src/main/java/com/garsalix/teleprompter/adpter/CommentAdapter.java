/*
 * Binds a list of CommentBean objects to rows that show the comment text, the phone value and a
 * circle-cropped avatar loaded with Glide. The context is taken from the parent in
 * onCreateViewHolder and reused in onBindViewHolder, which RecyclerView calls only on holders it
 * has already created.
 */
package com.garsalix.teleprompter.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garsalix.teleprompter.R;
import com.garsalix.teleprompter.model.CommentBean;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Starts empty so that an adapter built with the no-argument constructor has zero rows instead
     * of a null list.
     */
    private List<CommentBean> comments = new ArrayList<>();
    private Context context;

    public CommentAdapter() {
    }

    public CommentAdapter(List<CommentBean> comments) {
        this.comments = comments;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for the Glide call in onBindViewHolder, which has no parent view to take a context
        // from.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_layout, parent, false);
        CommentViewHolder viewHolder = new CommentViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {

        holder.commentText.setText(comments.get(position).getComment());
        // The phone value is written to the view looked up as tv_user_name.
        holder.phoneText.setText(comments.get(position).getPhone());
        // Glide clears any earlier request on the same ImageView before loading, so a recycled row
        // does not keep the previous comment's avatar.
        Glide.with(context).load(comments.get(position).getAvatarId())
                .apply(RequestOptions.circleCropTransform())
                .into(holder.avatar);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView commentText;
        TextView phoneText;
        ImageView avatar;

        CommentViewHolder(View itemView) {
            super(itemView);
            commentText = itemView.findViewById(R.id.tv_user_content);
            phoneText = itemView.findViewById(R.id.tv_user_name);
            avatar = itemView.findViewById(R.id.image_avatar);
            RelativeLayout dataLayout = itemView.findViewById(R.id.rl_data_layout);


        }
    }
}
