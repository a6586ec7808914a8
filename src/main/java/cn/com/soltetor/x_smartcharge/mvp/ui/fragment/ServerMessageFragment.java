/*
 * An empty fragment class with no behaviour beyond Fragment's own.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.fragment;

import androidx.fragment.app.Fragment;

public class ServerMessageFragment extends Fragment {
}
