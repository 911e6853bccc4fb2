/*
 * Unchecked exception with the four standard RuntimeException constructors and nothing else, so
 * callers distinguish it only by its class.
 */
package com.quaralin.ybirdsclient.api;

public class ErrorBodyException extends RuntimeException {
    public ErrorBodyException() {
    }

    public ErrorBodyException(String detailMessage) {
        super(detailMessage);
    }

    public ErrorBodyException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ErrorBodyException(Throwable throwable) {
        super(throwable);
    }
}
