/*
 * Shows IC cards as item_ic_card rows with name, number, energy allowance, update time and an
 * authorization switch, and reports user toggles of that switch to an OnChangeUseAbleListener. The
 * listener receives the row position, the bean, the new state and the switch itself. The adapter
 * disables the switch after reporting, leaving the caller to decide when it is usable again, and
 * setClickEnable can block all toggles at once.
 */
package cn.com.soltetor.x_smartcharge.mvp.adapter;

import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Switch;

import cn.com.agree.commonlib.StringUtil;
import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.app.utils.TimeUtils;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.ICCardBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IdCardManageAdapter extends BaseQuickAdapter<ICCardBean, BaseViewHolder> {
    /**
     * The authStatus value that shows the switch as on; any other value shows it off.
     */
    public static final int OPEN = 0;
    private OnChangeUseAbleListener listener;
    private boolean clickEnable = true;

    public IdCardManageAdapter() {
        super(R.layout.item_ic_card);
    }

    @Override
    protected void convert(BaseViewHolder holder, ICCardBean devicesBean) {

        // An energy that parses to exactly 65535 is shown as the no_limit string; any other value
        // is shown as its raw string.
        String energy = Double.parseDouble(devicesBean.getEnergy()) == 65535d ? getContext().getString(R.string.no_limit) : devicesBean.getEnergy();
        // The card name falls back to the idTag when icName is empty.
        String icName = StringUtil.isEmpty(devicesBean.getIcName()) ? String.valueOf(devicesBean.getIdTag()) : devicesBean.getIcName();
        holder.setText(R.id.tv_card_name, getContext().getString(R.string.card_name_label, icName))
                .setText(R.id.tv_card_num, getContext().getString(R.string.card_label, String.valueOf(devicesBean.getIdTag())))
                .setText(R.id.tv_able_battery, energy)
                .setText(R.id.tv_update_time, getContext().getString(R.string.label_update_time) + TimeUtils.getTime(devicesBean.getUpdateTime()));
        Switch switchBatteryLimit = holder.getView(R.id.sw_battery_limit_sw);
        switchBatteryLimit.setChecked(devicesBean.getAuthStatus() == OPEN);
        // Each rebind enables the switch again, undoing the disable applied after a previous
        // toggle.
        switchBatteryLimit.setEnabled(true);
        switchBatteryLimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed() filters out the programmatic setChecked made while binding a
                // recycled row, which would otherwise fire the listener left from the earlier
                // bind. A change is reported only for a user touch with a listener set, the switch
                // enabled and clickEnable true.
                if (null != listener && switchBatteryLimit.isEnabled() && buttonView.isPressed() && clickEnable) {
                    switchBatteryLimit.setEnabled(false);
                    Log.d("oooo", "onCheckedChanged: 第几条"+holder.getAdapterPosition());
                    listener.changeUseAble(holder.getAdapterPosition(), devicesBean, isChecked, buttonView);
                }
            }
        });
    }

    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
    }

    public void setListener(OnChangeUseAbleListener listener) {
        this.listener = listener;
    }

    public interface OnChangeUseAbleListener {
        void changeUseAble(int position, ICCardBean bean, boolean isChecked, CompoundButton buttonView);
    }

}
