/*
 * Describes one image to load: an id that alone decides equality, a url that is either full or
 * relative, a requested width and height that default to 300 by 200, and the module and method
 * path parts used for relative urls. The static helpers build ids and full urls by plain string
 * joining.
 */
package com.quaralin.ybirdsclient.glide;

public class ImageIdUrl {


    /**
     * Both type codes are nonzero, so they pass the fetcher's check that rejects type 0, which is
     * the value an object made by the no-argument constructor has.
     */
    public static final int TYPE_ABSOLUTE = 0xff000e01;
    public static final int TYPE_RELATIVE = 0xff000e02;
    public static final String PREFIX_COMMUNITY_INFO_PRIME = "community_info_prime";


    public String mImgId;
    public String mUrl;
    /**
     * These defaults apply only to the no-argument constructor; the fetcher sends them as size
     * parameters and the loader uses them in its cache key.
     */
    public int mW = 300;
    public int mH = 200;
    public String mModuleName;
    public String mMethodName;
    public int mUrlType;

    public ImageIdUrl() {
    }

    public ImageIdUrl(String pModuleName, String pMethodName, String pUrl, int pUrlType, String pImgId, int pW, int pH) {
        mModuleName = pModuleName;
        mMethodName = pMethodName;
        mUrl = pUrl;
        mUrlType = pUrlType;
        mImgId = pImgId;
        mW = pW;
        mH = pH;
    }

    @Override
    public boolean equals(Object o) {

        // mImgId must be non-null here, since it is dereferenced for the comparison.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageIdUrl nPoJo = (ImageIdUrl) o;

        return mImgId.equals(nPoJo.mImgId);
    }

    @Override
    public int hashCode() {

        int result = 0;

        // Every type value gives the same result: the id's hash times 31 plus the type itself. For
        // example, id hash 10 with type 5 gives 315.
        switch (mUrlType) {
            case TYPE_RELATIVE:
            case TYPE_ABSOLUTE:
                result = mImgId.hashCode() * 31 + Integer.valueOf(mUrlType).hashCode();
                break;
            default:
                result = mImgId.hashCode() * 31 + Integer.valueOf(mUrlType).hashCode();
                break;
        }

        return result;
    }

    @Override
    public String toString() {

        StringBuilder nBuilder = new StringBuilder(50 + 58);

        // For module "m", method "n", id "x" and url "/a.jpg" this gives "Api-m-n/x/a.jpg". Any
        // null field appears as "null".
        nBuilder.append("Api-")
                .append(mModuleName).append("-")
                .append(mMethodName).append("/")
                .append(mImgId)
                .append(mUrl);

        return nBuilder.toString();
    }

    public String getImgId() {
        return mImgId;
    }

    public void setImgId(String pImgId) {
        mImgId = pImgId;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String pUrl) {
        mUrl = pUrl;
    }

    public String getModuleName() {
        return mModuleName;
    }

    public void setModuleName(String pModule_name) {
        mModuleName = pModule_name;
    }

    public String getMethodName() {
        return mMethodName;
    }

    public void setMethodName(String pMethodName) {
        mMethodName = pMethodName;
    }

    public int getUrlType() {
        return mUrlType;
    }

    public void setUrlType(int pUrlType) {
        mUrlType = pUrlType;
    }

    public int getW() {
        return mW;
    }

    public void setW(int pW) {
        mW = pW;
    }

    public int getH() {
        return mH;
    }

    public void setH(int pH) {
        mH = pH;
    }

    /**
     * For example, PREFIX_COMMUNITY_INFO_PRIME with "42" gives "community_info_prime42". A null
     * prefix or null id throws NullPointerException.
     */
    public static String makeImageId(String pPrefix, String pInfoId) {
        return pPrefix.concat(pInfoId);
    }

    /**
     * Joins with nothing in between, so any separator must already be in one of the parts. For
     * example, "base/" with "a.jpg" gives "base/a.jpg".
     */
    public static String makeImageObsoluteUrl(String pBaseUrl, String pRelativeUrl) {
        return pBaseUrl.concat(pRelativeUrl);
    }

}
