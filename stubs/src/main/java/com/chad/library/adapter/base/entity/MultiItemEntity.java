/*
 * STAND-IN for BaseRecyclerViewAdapterHelper (com.chad.library), an outside library no registry serves:
 * only the members this app calls, written from its callers.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
