// Stand-in for Fast Android Networking's ANError (library not served): the failure of a request,
// either an error response (errorCode = its HTTP status, errorBody = its body) or no usable
// response at all (errorCode 0; errorBody the unparsable body, or "" when none came).
package com.androidnetworking.error;

public class ANError extends Exception {

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
        this.errorDetail = "error response " + errorCode;
    }

    public ANError(String errorDetail, String errorBody, Throwable cause) {
        super(cause.toString(), cause);
        this.errorCode = 0;
        this.errorBody = errorBody;
        this.errorDetail = errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
