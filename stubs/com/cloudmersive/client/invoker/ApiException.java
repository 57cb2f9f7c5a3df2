// Stand-in for the Cloudmersive API client (not served here): the exception its API calls throw.
package com.cloudmersive.client.invoker;

public class ApiException extends Exception {
    private int code = 0;

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
