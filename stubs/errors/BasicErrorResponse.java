// Stand-in for the help-center SDK's basic error response (not served): a reason and a status code.
package errors;

import service.ServiceError;

public final class BasicErrorResponse implements ServiceError {
    public final String reason;
    public final int status;

    public BasicErrorResponse(String reason, int status) {
        this.reason = reason;
        this.status = status;
    }

    @Override
    public String getReason() {
        return reason;
    }
}
