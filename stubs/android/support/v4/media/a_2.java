// Stand-in for the help-center SDK's callback base class (not served), under the name R8 gave it: told of a result (B) or of an error (u). An error handed in as its most specific type falls through to the more general handlers until a subclass takes it; a callback that takes nothing ignores both.
package android.support.v4.media;

import callbacks.Failure;
import service.ErrorResponse;
import service.ServiceError;

public abstract class a_2<T> {
    public void B(T result) {
    }

    public void u(ServiceError error) {
        u((ErrorResponse) error);
    }

    public void u(ErrorResponse error) {
        u((Failure) error);
    }

    public void u(Failure error) {
    }
}
