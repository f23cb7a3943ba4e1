/*
 * Stand-in for the Fast Android Networking library's error (see AndroidNetworking): a failed
 * connection, an HTTP error status or a reply that is not a JSON object.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    /**
     * Holds only a message and a cause here, unlike the library's ANError, which also offers an
     * error code, body and detail.
     */
    public ANError(String message, Throwable cause) {
        super(message, cause);
    }
}
