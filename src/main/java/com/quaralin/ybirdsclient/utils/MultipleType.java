/*
 * Two negative int codes, for a loading failure and for content.
 */
package com.quaralin.ybirdsclient.utils;

public class MultipleType {
    public final static int TYPE_LOADING_FAILURE = -1;
    public final static int TYPE_CONTENT = -2;
}
