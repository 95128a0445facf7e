package cn.zenrevik.show.ui.user.setting;

import cn.zenrevik.show.ui.fragment.BaseFragment;

/** Settings page of the live part; the user centre closes it on logout. */
public class SettingFragment extends BaseFragment {
}
