package com.brilafen.utils.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
