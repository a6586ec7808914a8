/*
 * Binds each dispatch-box device entry into an item_dispatch_box_detail_device row that shows a
 * title and three labelled current readings.
 */
package cn.com.soltetor.x_smartcharge.mvp.adapter;

import cn.com.agree.commonlib.StringUtil;
import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DispatchBoxGroupDetailAdapter extends BaseQuickAdapter<DispatchBoxDetailBean, BaseViewHolder> {
    public DispatchBoxGroupDetailAdapter() {
        super(R.layout.item_dispatch_box_detail_device);
    }

    @Override
    protected void convert(BaseViewHolder holder, DispatchBoxDetailBean item) {
        // The title uses pileName and falls back to chargePointSerialNumber when pileName is null
        // or empty. The labels L1, L2 and L3 are fixed text and sit beside current, current2 and
        // current3, in that order.
        holder.setText(R.id.tv_title, StringUtil.isEmpty(item.pileName)?item.chargePointSerialNumber:item.pileName)
                .setText(R.id.tv_l1_t,"L1")
                .setText(R.id.tv_l2_t,"L2")
                .setText(R.id.tv_l3_t,"L3")
                .setText(R.id.tv_l1_v, item.current)
                .setText(R.id.tv_l2_v, item.current2)
                .setText(R.id.tv_l3_v, item.current3);
    }
}
