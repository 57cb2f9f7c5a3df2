// Stand-in for the Cloudmersive API client (not served here): makes no network call; every edit fails with an ApiException saying the service can't be reached.
package com.cloudmersive.client;

import com.cloudmersive.client.invoker.ApiClient;
import com.cloudmersive.client.invoker.ApiException;
import com.cloudmersive.client.invoker.Configuration;

import java.io.File;
import java.math.BigDecimal;

public class EditPdfApi {
    private ApiClient apiClient;

    public EditPdfApi() {
        this(Configuration.getDefaultApiClient());
    }

    public EditPdfApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public byte[] editPdfReduceFileSize(File inputFile, BigDecimal quality) throws ApiException {
        throw ConvertDocumentApi.unreachable();
    }
}
