package com.quaralin.ybirdsclient.common;

/**
 * Callback for a tap on a phone number item; the number arrives as a raw string.
 */
public interface TelephoneItemClickListener {
    /**
     * 拨打电话
     *
     * @param telephone 电话号码
     */
    void onTelephoneClick(String telephone);
}
