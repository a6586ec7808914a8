/*
 * Its constructor accepts a list of PileBean entries and keeps none of them.
 */
package cn.com.soltetor.x_smartcharge.mvp.adapter;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;

import java.util.List;

public class AdapterProduct {

    public AdapterProduct(List<PileBean> data) {
    }
}
