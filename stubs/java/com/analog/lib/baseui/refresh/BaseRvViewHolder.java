/*
 * Stand-in for the maker's base UI library (not served by any registry): its view holder.
 */
package com.analog.lib.baseui.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRvViewHolder extends RecyclerView.ViewHolder {

    public BaseRvViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
