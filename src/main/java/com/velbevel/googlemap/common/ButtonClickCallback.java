/*
 * Lets a caller supply both outcomes of a confirm and cancel button pair.
 */
package com.velbevel.googlemap.common;

/**
 *
 * 按钮点击事件回调接口
 */
public interface ButtonClickCallback
{
    void onSure(); //点击确认后的操作
    void onCancel();//点击取消后的操作
}
