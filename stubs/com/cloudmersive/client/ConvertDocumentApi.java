// Stand-in for the Cloudmersive conversion client (not served here): converts on this machine with pdfbox-android (LocalConversions), no network; a file it can't read fails with an ApiException.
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

    /** A .docx, .xlsx, .pptx or .txt file's text, or an image, as PDF pages. */
    public byte[] convertDocumentAutodetectToPdf(File inputFile) throws ApiException {
        return LocalConversions.toPdf(inputFile);
    }

    /** The PDF's text as a Word document. */
    public byte[] convertDocumentPdfToDocx(File inputFile) throws ApiException {
        return LocalConversions.pdfToDocx(inputFile);
    }
}
