package com.prinodex.user.me.myfollowactivity;

//监听状态
public interface ItemTouchHelperCallbackOnStateChange {

    //选中
    void onItemSelected();

    //清除选中
    void onItemClear();
}
