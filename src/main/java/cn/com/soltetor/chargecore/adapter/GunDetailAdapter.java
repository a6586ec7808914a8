/*
 * Turns a list of price periods into RecyclerView rows. onCreateViewHolder inflates a row, and its
 * ViewHolder caches the two text views once. onBindViewHolder then fills them from the PriceList
 * at that position. The currency given to the constructor wins; only when it is null are the
 * preferences read, and that happens again for every bound row.
 */
package cn.com.soltetor.chargecore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.gt.evc.x_smartcharge.R;
import cn.com.soltetor.chargecore.bean.response.PriceList;

import java.util.List;

/**
 * One row per price period of a connector: its time span and its price per kWh with the currency.
 * Without a currency of its own it shows the one saved in the "userinfo" preferences.
 */
public class GunDetailAdapter extends RecyclerView.Adapter<GunDetailAdapter.ViewHolder> {

    private final Context context;
    private final List<PriceList> list;
    private final String currency;

    public GunDetailAdapter(Context context, List<PriceList> list, String currency) {
        this.context = context;
        this.list = list;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but leaves attaching it to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cc_price, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PriceList price = list.get(position);
        // An empty currency passed in is kept as it is; only null falls back to the preferences,
        // whose default is "". With price "0.5" that prints "0.5 /kWh".
        String rowCurrency = currency != null ? currency
                : context.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("currency", "");
        // Times are shown as received, e.g. "08:00 - 12:00"; string concatenation prints a null
        // time as "null".
        holder.tv_price_time.setText(price.getStartTime() + " - " + price.getEndTime());
        holder.tv_price.setText(price.getPrice() + " " + rowCurrency + "/kWh");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_price_time;
        TextView tv_price;

        ViewHolder(View itemView) {
            super(itemView);
            tv_price_time = itemView.findViewById(R.id.tv_price_time);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
