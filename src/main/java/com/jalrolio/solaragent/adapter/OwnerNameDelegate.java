/*
 * Renders an ordinary owner row with the name and an integrity value. It claims every item that
 * the letter delegate does not.
 */
package com.jalrolio.solaragent.adapter;

import com.jalrolio.common.bean.Owner;
import com.jalrolio.solaragent.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class OwnerNameDelegate implements ItemViewDelegate<Owner> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_owner_item_1;
    }

    @Override
    public boolean isForViewType(Owner item, int position) {
        String userRealName = item.getUserRealName();
        // The default is true, so an owner with a null name is shown here and its name text is set
        // to null.
        boolean result = true;
        if (null != userRealName) {
            // Only a name of exactly one character is given to the letter delegate. Empty names
            // and names of two or more characters stay with this delegate.
            if (userRealName.length() == 1) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void convert(ViewHolder holder, Owner owner, int position) {
        holder.setText(R.id.tv_owner_name, owner.getUserRealName());
        holder.setText(R.id.tv_integrity, "完整度：" + owner.getIntegrity());
    }
}
