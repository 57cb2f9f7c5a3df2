// Stand-in for the Cloudmersive API client (not served here): makes no network call; every conversion fails with an ApiException saying the service can't be reached.
package com.cloudmersive.client;

import com.cloudmersive.client.invoker.ApiClient;
import com.cloudmersive.client.invoker.ApiException;
import com.cloudmersive.client.invoker.Configuration;

import java.io.File;

public class ConvertDocumentApi {
    private ApiClient apiClient;

    public ConvertDocumentApi() {
        this(Configuration.getDefaultApiClient());
    }

    public ConvertDocumentApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public byte[] convertDocumentAutodetectToPdf(File inputFile) throws ApiException {
        throw unreachable();
    }

    public byte[] convertDocumentPdfToDocx(File inputFile) throws ApiException {
        throw unreachable();
    }

    static ApiException unreachable() {
        return new ApiException(0, "The Cloudmersive service can't be reached");
    }
}
