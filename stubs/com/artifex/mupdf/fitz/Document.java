// Stand-in for MuPDF's document (com.artifex.mupdf.fitz; the engine is not served): an opened file; a PDF is checked for a password with pdfbox-android, other formats are not read.
package com.artifex.mupdf.fitz;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.File;
import java.io.IOException;

public class Document {
    private final boolean needsPassword;

    private Document(boolean needsPassword) {
        this.needsPassword = needsPassword;
    }

    /** Opens the file; null when it is missing, or a PDF that can't be read. */
    public static Document openDocument(String path) {
        File file = new File(path);
        if (!file.isFile()) return null;
        if (!path.toLowerCase(java.util.Locale.ROOT).endsWith(".pdf")) return new Document(false);
        try (PDDocument pdf = PDDocument.load(file)) {
            return new Document(false);
        } catch (InvalidPasswordException e) {
            return new Document(true);
        } catch (IOException e) {
            return null;
        }
    }

    public boolean needsPassword() { return needsPassword; }
}
