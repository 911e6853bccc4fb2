package com.mapbox.maps.pigeons;

import java.util.ArrayList;

/**
 * Stand-in for the outer class of the map plugin's generated point-annotation channel code (the
 * FLTPointAnnotationMessager$* files beside it; the plugin is not served): the Result callback, the
 * PointAnnotation type and wrapError, which turns an error into a reply list.
 */
public class FLTPointAnnotationMessager {

    public interface Result<T> {
        void success(T pResult);

        void error(Throwable pError);
    }

    public static class PointAnnotation {
    }

    /**
     * The reply list holds the error's class name and its message.
     */
    public static ArrayList<Object> wrapError(Throwable pError) {
        return FLTMapInterfaces.wrapError(pError);
    }
}
