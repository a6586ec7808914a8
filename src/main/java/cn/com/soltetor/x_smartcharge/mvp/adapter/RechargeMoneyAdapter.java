/*
 * Shows balance-change records as item_recharge_money rows with a formatted creation time and a
 * signed energy amount.
 */
package cn.com.soltetor.x_smartcharge.mvp.adapter;

import android.widget.TextView;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.app.utils.TimeUtils;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.RechargeMoneyBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RechargeMoneyAdapter extends BaseQuickAdapter<RechargeMoneyBean, BaseViewHolder> {

    public RechargeMoneyAdapter() {
        super(R.layout.item_recharge_money);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeMoneyBean item) {
        TextView tvEnergy = helper.getView(R.id.tv_energy);
        double increase = item.getIncrease();
        String energy;
        // 65535 shows no_limit. A positive value gets "+", so 5.0 becomes "+5.0". Zero or a
        // negative value gets "-" before the absolute value, so 0 becomes "-0.0" and -3.5 becomes
        // "-3.5".
        if(increase ==65535){
            energy =getContext().getString(R.string.no_limit);
        }else if(increase>0){
            energy = "+"+increase+"";
        }else{
            energy = "-"+Math.abs(increase)+"";
        }
        helper.setText(R.id.tv_recharge_time, TimeUtils.getRechargeHistoryFormatTime(item.getCreateTime()))
                .setText(R.id.tv_energy,energy);
        // setSelected is true only for negative amounts, so zero and positive rows stay
        // unselected.
        tvEnergy.setSelected(increase<0);
    }
}
