/*
 * Describes a failed server call for callers and the UI. One factory builds it from an HTTP
 * response through DLMServerErrorCode. The other wraps an exception thrown while parsing a
 * response. getMessageForUser then maps the error code to a localized string, with a generic
 * fallback.
 */
package app.dorvatia.server;

import android.content.Context;
import android.content.res.Resources;

import app.dorvatia.R;

import uu.toolbox.core.UUJson;
import uu.toolbox.http.UUHttpResponse;

public class DLMServerError {
    private DLMServerErrorCode errorCode;
    private String appError;
    private int httpCode;
    private UUHttpResponse baseResponse;
    private Exception parseException;

    public DLMServerErrorCode getErrorCode() {
        return errorCode;
    }

    public String getAppError() {
        return appError;
    }

    public UUHttpResponse getBaseResponse() {
        return baseResponse;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public Exception getParseException() {
        return parseException;
    }

    /**
     * Returns null exactly when DLMServerErrorCode gives no code, which is for a null response or
     * a success with no exception.
     */
    public static DLMServerError fromUUHttpResponse(UUHttpResponse baseResponse) {
        DLMServerErrorCode errorCode = DLMServerErrorCode.fromUUHttpResponse(baseResponse);
        if (errorCode != null) {
            DLMServerError error = new DLMServerError();
            error.baseResponse = baseResponse;
            error.errorCode = errorCode;
            error.httpCode = baseResponse.getHttpResponseCode();

            // Server error text is read only from non-success bodies, under the JSON key "error",
            // so a success carrying an exception keeps appError null.
            if (!baseResponse.isSuccessResponse()) {
                error.appError = UUJson.safeGetString(baseResponse.getResponseAsJson(), "error");
            }

            return error;
        }
        return null;
    }

    /**
     * No response is attached, so httpCode stays 0 and baseResponse stays null.
     */
    public static DLMServerError fromParseException(Exception exception) {
        DLMServerError error = new DLMServerError();
        error.errorCode = DLMServerErrorCode.ParseError;
        error.parseException = exception;
        return error;
    }

    public String getMessageForUser(Context context) {
        String message = null;
        Resources resources = context.getResources();

        // HttpError shows the server's text, which may be null, and Unhandled has no case, so both
        // can reach the generic message below.
        switch (errorCode) {
            case HttpError:
                message = appError;
                break;

            case NetworkFailure:
                message = resources.getString(R.string.server_err_network_failure);
                break;

            case ParseError:
                message = resources.getString(R.string.server_err_parse_failure);
                break;
        }

        if (message == null) {
            message = resources.getString(R.string.server_err_unhandled);
        }
        return message;
    }
}
