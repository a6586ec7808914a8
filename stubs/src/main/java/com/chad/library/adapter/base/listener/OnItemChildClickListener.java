/*
 * STAND-IN for BaseRecyclerViewAdapterHelper (com.chad.library), an outside library no registry serves:
 * only the members this app calls, written from its callers.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {

    void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
