package cn.com.soltetor.x_smartcharge.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a cell of a list is long-pressed: its holder, its adapter position and its view.
 */
public interface OnItemLongClickListener {

    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
