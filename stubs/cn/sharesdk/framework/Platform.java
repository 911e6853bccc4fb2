package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/**
 * Stand-in for ShareSDK's Platform (a vendor share service; no registry serves it): nothing is
 * sent anywhere. share() records the parameters and reports completion to the listener, or, for
 * the two WeChat platforms when the WeChat app is not installed, a WechatClientNotExistException.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 1;
    private static final int ACTION_SHARE = 1;

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final String mName;
    private final List<ShareParams> mShared = new ArrayList<>();
    private PlatformActionListener mListener;

    Platform(String pName) {
        mName = pName;
    }

    public void setPlatformActionListener(PlatformActionListener pListener) {
        mListener = pListener;
    }

    /**
     * In this stub the listener is called at once, on the caller's thread, before share returns.
     * ShareSDK's Platform.share hands the content to the platform or its client app and reports
     * back later.
     */
    public void share(ShareParams pParams) {
        boolean nWechat = Wechat.NAME.equals(mName) || WechatMoments.NAME.equals(mName);
        if (nWechat && !isInstalled(WECHAT_PACKAGE)) {
            if (mListener != null) {
                mListener.onError(this, ACTION_SHARE, new WechatClientNotExistException());
            }
            return;
        }
        mShared.add(pParams);
        if (mListener != null) {
            mListener.onComplete(this, ACTION_SHARE, new HashMap<>(pParams.mValues));
        }
    }

    /**
     * What was shared through this platform, oldest first.
     */
    public List<ShareParams> getShared() {
        return mShared;
    }

    private static boolean isInstalled(String pPackage) {
        Context nContext = MobSDK.getContext();
        try {
            return nContext != null && nContext.getPackageManager().getPackageInfo(pPackage, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static class ShareParams {

        final HashMap<String, Object> mValues = new HashMap<>();

        public void setShareType(int pShareType) {
            mValues.put("shareType", pShareType);
        }

        public void setTitle(String pTitle) {
            mValues.put("title", pTitle);
        }

        public void setTitleUrl(String pTitleUrl) {
            mValues.put("titleUrl", pTitleUrl);
        }

        public void setText(String pText) {
            mValues.put("text", pText);
        }

        public void setImageData(Bitmap pImageData) {
            mValues.put("imageData", pImageData);
        }

        public void setUrl(String pUrl) {
            mValues.put("url", pUrl);
        }

        public void setSite(String pSite) {
            mValues.put("site", pSite);
        }

        public void setSiteUrl(String pSiteUrl) {
            mValues.put("siteUrl", pSiteUrl);
        }

        public Object get(String pKey) {
            return mValues.get(pKey);
        }
    }
}
