package app.dorvatia.server;

import uu.toolbox.core.UUException;
import uu.toolbox.http.UUHttpResponse;

public enum DLMServerErrorCode {
    NetworkFailure,
    HttpError,
    ParseError,
    Unhandled;

    /**
     * Returns null for a null response or a success with no exception. A non-success status maps to
     * HttpError unless it carries a network timeout or failure exception, which maps to NetworkFailure.
     */
    public static DLMServerErrorCode fromUUHttpResponse(UUHttpResponse response) {
        DLMServerErrorCode code = null;
        if (response != null) {
            Exception responseException = response.getException();
            if (!response.isSuccessResponse() && !(responseException != null &&
                    (UUException.isNetworkTimeoutException(responseException) || UUException.isNetworkFailureException(responseException)))) {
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
