/*
 * Lists off-peak charging windows as from/to rows and turns them into a checked list for saving.
 */
package cn.com.soltetor.x_smartcharge.mvp.adapter;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.app.utils.TimeUtils;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.OffPeakChargingChildBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OffPeakChargingAdapter extends BaseQuickAdapter<OffPeakChargingChildBean, BaseViewHolder> {

    public OffPeakChargingAdapter() {
        super(R.layout.item_add_off_peak_charging);
    }

    @Override
    protected void convert(BaseViewHolder helper, OffPeakChargingChildBean item) {
        helper.setText(R.id.tv_content_form_time, item.from)
                .setText(R.id.tv_content_to_time, item.to);
    }

    /**
     * Copies each row's from and to into a new bean, in display order. The first window where
     * TimeUtils.before(from, to) is false aborts with an Exception carrying the please_check_data
     * message, so the caller gets all windows or none. An empty list gives an empty result.
     */
    public List<OffPeakChargingChildBean> getSaveData() throws Exception {
        ArrayList<OffPeakChargingChildBean> result = new ArrayList<>();
        for (OffPeakChargingChildBean child : getData()) {
            OffPeakChargingChildBean childBean = new OffPeakChargingChildBean(child.from, child.to);
            if (TimeUtils.before(child.from, child.to)) {
                result.add(childBean);
            } else {
                throw new Exception(getContext().getString(R.string.please_check_data));
            }
        }
        return result;
    }

}
