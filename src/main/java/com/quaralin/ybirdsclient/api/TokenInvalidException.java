/*
 * Unchecked exception with the four standard RuntimeException constructors and no added fields, so
 * callers can catch it by type without declaring it.
 */
package com.quaralin.ybirdsclient.api;

public class TokenInvalidException extends RuntimeException {
    public TokenInvalidException() {
    }

    public TokenInvalidException(String detailMessage) {
        super(detailMessage);
    }

    public TokenInvalidException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public TokenInvalidException(Throwable throwable) {
        super(throwable);
    }
}
