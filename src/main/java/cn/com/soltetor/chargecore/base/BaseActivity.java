package cn.com.soltetor.chargecore.base;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the cloud charging screens. It binds nothing: each screen calls setContentView and
 * ButterKnife.bind itself.
 */
public class BaseActivity extends FragmentActivity {
}
