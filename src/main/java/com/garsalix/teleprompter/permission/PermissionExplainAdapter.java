package com.garsalix.teleprompter.permission;

import com.garsalix.teleprompter.R;

/**
 * The rows of the permission explanation dialog: icon, name and what the permission is for.
 */
public class PermissionExplainAdapter extends BaseRecyclerAdapter<PermissionExplainBean> {

    @Override
    public int getItemLayoutId() {
        return R.layout.item_permission_explain;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        PermissionExplainBean bean = get(position);
        holder.setImageResource2(R.id.iv_permission_icon, bean.getIconRes());
        holder.setText2(R.id.tv_permission_name, bean.getName());
        holder.setText2(R.id.tv_permission_explain, bean.getExplain());
    }
}
