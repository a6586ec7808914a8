package cn.com.soltetor.chargecore.ui.activity.charge;

import android.os.Bundle;

import cn.com.gt.evc.x_smartcharge.R;
import cn.com.soltetor.chargecore.base.BaseActivity;

/**
 * Opened after the server accepted a charge start. It shows that the charge started; back closes
 * it.
 */
public class StartChargingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_start_charging);
        findViewById(R.id.iv_title_back).setOnClickListener(view -> finish());
    }
}
