/*
 * STAND-IN for BaseRecyclerViewAdapterHelper (com.chad.library), an outside library no registry serves:
 * only the members this app calls, written from its callers.
 */
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** The row's view of that id; it must be there. */
    public <T extends View> T getView(int viewId) {
        T view = findView(viewId);
        if (view == null) {
            throw new IllegalStateException("No view found with id " + viewId);
        }
        return view;
    }

    /** The row's view of that id, or null. */
    public <T extends View> T findView(int viewId) {
        return itemView.findViewById(viewId);
    }
}
