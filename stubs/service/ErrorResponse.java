// Stand-in for the help-center SDK's error response (not served).
package service;

import callbacks.Failure;

public interface ErrorResponse extends Failure {
}
