/*
 * Renders a one-character owner name as a letter header row using the header layout.
 */
package com.jalrolio.solaragent.adapter;

import com.jalrolio.common.bean.Owner;
import com.jalrolio.solaragent.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class OwnerNameLetterDelegate implements ItemViewDelegate<Owner> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.layout_owner_item_0;
    }

    @Override
    public boolean isForViewType(Owner item, int position) {
        String userRealName = item.getUserRealName();
        // The default is false, so a null name is never treated as a header. Only a name of length
        // exactly 1 returns true.
        boolean result = false;
        if (null != userRealName) {
            if (userRealName.length() == 1) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public void convert(ViewHolder holder, Owner owner, int position) {
        holder.setText(R.id.tv_letter, owner.getUserRealName());
    }
}
