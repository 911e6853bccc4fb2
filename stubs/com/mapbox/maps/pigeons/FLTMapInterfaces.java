package com.mapbox.maps.pigeons;

import java.util.ArrayList;

/**
 * Stand-in for the outer class of the map plugin's generated channel code (the FLTMapInterfaces$*
 * files beside it; the plugin is not served): the Result callback, the value types its results
 * carry, and wrapError, which turns an error into a reply list.
 */
public class FLTMapInterfaces {

    public interface Result<T> {
        void success(T pResult);

        void error(Throwable pError);
    }

    public static class CameraOptions {
    }

    public static class FeatureExtensionValue {
    }

    public static class MbxImage {
    }

    public static class QueriedFeature {
    }

    public static class StyleObjectInfo {
    }

    public static class StylePropertyValue {
    }

    public static class TransitionOptions {
    }

    /**
     * The reply list holds the error's class name and its message.
     */
    public static ArrayList<Object> wrapError(Throwable pError) {
        ArrayList<Object> nList = new ArrayList<>();
        nList.add(pError.getClass().getSimpleName());
        nList.add(pError.getMessage());
        return nList;
    }
}
