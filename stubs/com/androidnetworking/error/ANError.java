// Stand-in for com.androidnetworking.error.ANError (Fast Android Networking): a failed request, with the
// server's answer (HTTP status and body) when there was one.
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int errorCode;
    private final String errorBody;

    /** The server answered with a status outside 2xx. */
    public ANError(int errorCode, String errorBody) {
        super("responseFromServerError");
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    /** No answer: the connection failed. */
    public ANError(Throwable cause) {
        super("connectionError", cause);
        this.errorCode = 0;
        this.errorBody = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
