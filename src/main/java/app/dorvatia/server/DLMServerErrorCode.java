package app.dorvatia.server;

import uu.toolbox.core.UUException;
import uu.toolbox.http.UUHttpResponse;

public enum DLMServerErrorCode {
    NetworkFailure,
    HttpError,
    ParseError,
    Unhandled;

    /**
     * Returns null for a null response or a success with no exception. A non-success status always
     * maps to HttpError, whatever exception it carries.
     */
    public static DLMServerErrorCode fromUUHttpResponse(UUHttpResponse response) {
        DLMServerErrorCode code = null;
        if (response != null) {
            if (!response.isSuccessResponse()) {
                code = HttpError;
            }
            else  {
                Exception e = response.getException();
                if (e != null) {
                    if (UUException.isNetworkTimeoutException(e) || UUException.isNetworkFailureException(e)) {
                        code = NetworkFailure;
                    }
                    else {
                        code = Unhandled;
                    }
                }
            }
        }
        return code;
    }
}
