/*
 * Gathers what a share of a post needs: a title and its link, a text, an image given as a resource
 * id, the content url, and the site name with its url. It is a plain holder that implements
 * neither Parcelable nor Serializable, so it can be passed around in memory but cannot be put into
 * an Intent or Bundle as it is.
 */
package com.quaralin.ybirdsclient.domain.model.bean.pojo;

/**
 * What a share of a post carries: its id, title and links, a text, an image resource and the site.
 */
public class ShareBean {

    private String mId;

    private String mTitle;

    private String mTitleUrl;

    private String mText;

    /**
     * An Android resource id, not a url; it stays 0 until setImgResId is called.
     */
    private int mImgResId;

    private String mUrl;

    private String mSite;

    private String mSiteUrl;

    public void setId(String pId) {
        mId = pId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String pTitle) {
        mTitle = pTitle;
    }

    public String getTitleUrl() {
        return mTitleUrl;
    }

    public void setTitleUrl(String pTitleUrl) {
        mTitleUrl = pTitleUrl;
    }

    public String getText() {
        return mText;
    }

    public void setText(String pText) {
        mText = pText;
    }

    public int getImgResId() {
        return mImgResId;
    }

    public void setImgResId(int pImgResId) {
        mImgResId = pImgResId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String pUrl) {
        mUrl = pUrl;
    }

    public String getSite() {
        return mSite;
    }

    public void setSite(String pSite) {
        mSite = pSite;
    }

    public String getSiteUrl() {
        return mSiteUrl;
    }

    public void setSiteUrl(String pSiteUrl) {
        mSiteUrl = pSiteUrl;
    }
}
