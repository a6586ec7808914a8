/*
 * Renders the charge points of a dispatch-box group as item_dispatch_box_group_device rows, each
 * with a name and a check icon that follows the bean's selected flag.
 */
package cn.com.soltetor.x_smartcharge.mvp.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DispatchBoxGroupDeviceAdapter extends BaseQuickAdapter<DispatchBoxListBean, BaseViewHolder> {
    public DispatchBoxGroupDeviceAdapter() {
        super(R.layout.item_dispatch_box_group_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchBoxListBean groupDevice) {
        // 设备名称
        helper.setText(R.id.tv_group_device, TextUtils.isEmpty(groupDevice.pileName)?groupDevice.chargePointSerialNumber:groupDevice.pileName);
        ImageView iv = helper.findView(R.id.selected_imageview);
        // Both branches set a drawable, so a recycled row never keeps the previous item's check
        // state: ic_x_check1 marks an unselected row and ic_x_check2 a selected one.
        if (!groupDevice.selected) {
            iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_x_check1));
        } else {
            iv.setImageDrawable(ContextCompat.getDrawable(iv.getContext(), R.mipmap.ic_x_check2));
        }
    }
}
