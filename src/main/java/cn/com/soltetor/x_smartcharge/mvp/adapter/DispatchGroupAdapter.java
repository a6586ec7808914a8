/*
 * Lists dispatch groups as item_home_dispatch_box_device rows, each showing groupName and a delete
 * icon whose visibility depends on the group id.
 */
package cn.com.soltetor.x_smartcharge.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBoxBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DispatchGroupAdapter extends BaseQuickAdapter<DevicesBoxBean, BaseViewHolder> {
    public DispatchGroupAdapter() {
        super(R.layout.item_home_dispatch_box_device);
    }
    @Override
    protected void convert(BaseViewHolder holder, DevicesBoxBean boxBean) {
        TextView tvDeviceName = holder.getView(R.id.tv_device_name);
        tvDeviceName.setText(boxBean.groupName);

        ImageView delIv = holder.getView(R.id.iv_device_del);
        // The id is compared as the string "0", not as a number. Visibility is set in both
        // branches, so a recycled row resets it, and GONE also frees the icon's space.
        if (boxBean.id.equals("0")) {
            // id 为 0 的分组不可删除
            delIv.setVisibility(View.GONE);
        } else {
            delIv.setVisibility(View.VISIBLE);
        }

    }
}
