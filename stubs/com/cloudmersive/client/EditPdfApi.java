// Stand-in for the Cloudmersive conversion client (not served here): edits on this machine with pdfbox-android (LocalConversions), no network; a file it can't read fails with an ApiException.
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

    /** The PDF with its images re-encoded at the quality (0.0 lowest to 1.0 highest), saved again. */
    public byte[] editPdfReduceFileSize(File inputFile, BigDecimal quality) throws ApiException {
        return LocalConversions.reduceSize(inputFile, quality.floatValue());
    }
}
