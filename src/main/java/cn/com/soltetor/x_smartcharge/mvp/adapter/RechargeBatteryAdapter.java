/*
 * Binds charging-energy records into item_recharge_battery rows showing start and end time,
 * duration, energy, and optionally the user email and serial number. Two flags shape each row.
 * setIsOwner shows the email line and refreshes the list at once, while setShowSN only affects
 * rows bound afterwards.
 */
package cn.com.soltetor.x_smartcharge.mvp.adapter;

import android.view.View;

import cn.com.agree.commonlib.StringUtil;
import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.app.utils.TimeUtils;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RechargeBatteryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 充电量记录
 */
public class RechargeBatteryAdapter extends BaseQuickAdapter<RechargeBatteryBean, BaseViewHolder> {

    private boolean isowner = false;
    private boolean showSN = false;

    public RechargeBatteryAdapter() {
        super(R.layout.item_recharge_battery);
    }

    public void setIsOwner(boolean isowner) {
        this.isowner = isowner;
        notifyDataSetChanged();
    }
    public void setShowSN(boolean showSN) {
        this.showSN = showSN;
    }
    @Override
    protected void convert(BaseViewHolder helper, RechargeBatteryBean item) {
        // "--" stays in place when a timestamp is 0 or formatting throws. For example, a record
        // with a start time and a stop of 0 shows the formatted start, a newline, then "--".
        String start = "--";
        String stop = "--";
        try {
            // 判断时间是否为空
            if(item.getTimestampStart() !=0){
                start = TimeUtils.getTimeNoSecond(Long.valueOf(item.getTimestampStart()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 判断结束时间是否为空
            if(item.getTimestampStop()!=0){
                stop = TimeUtils.getTimeNoSecond(Long.valueOf(item.getTimestampStop()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_start_end_time, start + "\n" + stop);
        // An energy of exactly 65535 shows the no_limit string; other values use String.valueOf,
        // so 12.5 becomes "12.5".
        helper.setText(R.id.tv_duration,item.getDuration())
                .setText(R.id.tv_energy, 65535d == item.getEnergy() ?getContext().getString(R.string.no_limit):String.valueOf(item.getEnergy()));
        helper.getView(R.id.tv_user_email).setVisibility(isowner? View.VISIBLE:View.GONE);
        // The email text is written only for owners with a non-empty email; for non-owners the
        // line above hides the view.
        if(isowner && StringUtil.isNotEmpty(item.getEmail())){
            helper.setText(R.id.tv_user_email, item.getEmail());
        }
        if(showSN) {
            helper.setText(R.id.tv_sn, item.getChargePointSerialNumber());
        }
        helper.getView(R.id.tv_sn).setVisibility(showSN?View.VISIBLE:View.GONE);
    }
}
