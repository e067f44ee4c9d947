/*
 * Shows one owner list that mixes single-character index headers with full owner rows. Each item
 * goes to one of two delegates by the length of its real name. getLetterPosition lets a caller
 * jump to the header that matches a letter.
 */
package com.jalrolio.solaragent.adapter;

import android.content.Context;

import com.jalrolio.common.bean.Owner;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class OwnerAdapter extends MultiItemTypeAdapter<Owner> {
    private List<Owner> data;

    public OwnerAdapter(Context context, List<Owner> datas) {
        super(context, datas);
        this.data = datas;
        // The two delegates claim complementary items, so each owner is matched by exactly one of
        // them.
        addItemViewDelegate(new OwnerNameLetterDelegate());
        addItemViewDelegate(new OwnerNameDelegate());
    }

    /**
     * Scans the list from the start and returns the index of the first owner whose real name
     * equals the letter. It returns -1 when nothing matches, including when the letter is null or
     * the list is empty.
     */
    public int getLetterPosition(String letter) {
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            Owner owner = data.get(i);
            String userRealName = owner.getUserRealName();
            if (null != userRealName) {
                if (userRealName.equals(letter)) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }
}
