// Stand-in for the help-center SDK's plain error (not served): a reason and a status code.
package errors;

import service.ServiceError;

public final class SimpleFailure implements ServiceError {
    public final String reason;
    public final int status;

    public SimpleFailure(String reason, int status) {
        this.reason = reason;
        this.status = status;
    }

    @Override
    public String getReason() {
        return reason;
    }
}
