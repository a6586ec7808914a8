/*
 * STAND-IN for PictureSelector (com.luck.picture.lib), an outside library no registry serves: only the
 * members this app calls, written from its callers.
 */
package com.luck.picture.lib.listener;

import android.view.View;

/** Told when a cell of a media grid is tapped. */
public interface OnItemClickListener {

    void onItemClick(View v, int position);
}
