// Stand-in for the help-center SDK's error of a service call (not served).
package service;

public interface ServiceError extends ErrorResponse {
}
