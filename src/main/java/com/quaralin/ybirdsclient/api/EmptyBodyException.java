/*
 * Unchecked exception with the four standard RuntimeException constructors and no extra state or
 * behaviour, so only its type tells it apart from other failures.
 */
package com.quaralin.ybirdsclient.api;

public class EmptyBodyException extends RuntimeException {
    public EmptyBodyException() {
    }

    public EmptyBodyException(String detailMessage) {
        super(detailMessage);
    }

    public EmptyBodyException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public EmptyBodyException(Throwable throwable) {
        super(throwable);
    }
}
