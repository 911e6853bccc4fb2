/*
 * Shows short or long toasts through a single reused Toast built on the application context, so
 * new text replaces a message still on screen instead of queuing another toast. showTip accepts
 * either a String or a string resource id.
 */
package com.velbevel.googlemap.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	private Toast mToast;

	public ToastUtils(Context pContext) {
		super();
		// The application context keeps the Toast from holding on to the Activity passed in.
		mToast = Toast.makeText(pContext.getApplicationContext(), "", Toast.LENGTH_SHORT);
	}

	public void showShortToast(String pMessageText) {
		mToast.setText(pMessageText);
		mToast.show();
	}

	public void showShortToastByRes(int stringResId) {
		mToast.setText(stringResId);
		mToast.show();
	}

	public void showLongToast(String pMessageText) {
		mToast.setText(pMessageText);
		// The duration set here stays on the shared Toast after this call.
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.show();
	}

	public void showLongToastByRes(int stringResId) {
		mToast.setText(stringResId);
		mToast.setDuration(Toast.LENGTH_LONG);
		mToast.show();
	}

	public void showTip(Object pTip){
		// Returns quietly when no Toast exists.
		if(mToast == null){
			return;
		}
		// A String is shown as text and an Integer as a string resource id; any other type, and
		// null, shows nothing.
		if(pTip instanceof String){
			showShortToast(pTip.toString());
		}else if(pTip instanceof Integer){
			showShortToastByRes((int)pTip);
		}
	}

}
