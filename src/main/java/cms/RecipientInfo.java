/*
 * Base for one recipient of encrypted content: it holds the key-encryption and content-encryption
 * algorithm ids and the encrypted data, and decrypts that data with a caller's key. decrypt gets
 * the subclass's unwrapKey result and reads the object in its field b. If b is a StreamWrapper it
 * wraps the content stream; otherwise b is treated as an OutputProvider. decrypt reads the content
 * through b to the end and returns the bytes. An IOException while reading is rethrown as
 * CMSException with the original as cause.
 */
package cms;

import com.google.android.gms.internal.ads.gi1;
import com.google.android.gms.internal.ads.wk0;

import algorithms.AlgorithmId;
import asn1.ObjectId;
import collections.AppUtils;
import io.tee.TeeInputStream;
import keys.RecipientKey;
import streams.OutputProvider;
import streams.StreamWrapper;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.cms.CMSException;

public abstract class RecipientInfo
{
    public final AlgorithmId contentEncryption;
    public final ContentSource recipientData;
    public final AlgorithmId keyEncryption;
    /**
     * Not set by this constructor; subclasses assign it (AesKeyUnwrapper uses a KeyWrapAlgorithm),
     * and RecipientCollection groups recipients by it.
     */
    public RecipientBase wrapper;
    
    public RecipientInfo(final AlgorithmId keyEncryption, final AlgorithmId contentEncryption, final ContentHolder.Data recipientData) {
        this.keyEncryption = keyEncryption;
        this.contentEncryption = contentEncryption;
        this.recipientData = recipientData;
    }
    
    public final byte[] decrypt(final RecipientKey recipientKey) throws CMSException {
        try {
            final gi1 unwrapKey = this.unwrapKey(recipientKey);
            final ContentSource recipientData = this.recipientData;
            final ObjectId contentType = ((ContentHolder.Data)recipientData).contentType;
            final wk0 content = ((ContentHolder.Data)recipientData).content;
            // Throws NullPointerException here when the data holds no content, before any stream
            // is opened.
            content.getClass();
            final ByteArrayInputStream input = new ByteArrayInputStream((byte[])content.c);
            final Object transform = unwrapKey.b;
            // Either wraps the content stream or copies it into the key's output stream while reading
            final InputStream stream = transform instanceof StreamWrapper ? ((StreamWrapper)transform).wrap(input)
                    : new TeeInputStream(input, ((OutputProvider)unwrapKey.b).getOutputStream());
            // The 32768-byte buffer sits above the transform, so each read from ContentStream
            // pulls content through it in chunks of up to that size.
            final ContentStream contentStream = new ContentStream(new BufferedInputStream(stream, 32768));
            final int defaultSize = BufferDefaults.size;
            // Content is only processed as this call drains the stream, so the transform sees
            // nothing before this point.
            return AppUtils.readBytes(contentStream);
        }
        catch (final IOException obj) {
            throw new CMSException("unable to parse internal stream: " + obj.getMessage(), obj);
        }
    }
    
    /**
     * Subclasses turn the caller's key into the object decrypt consumes; a CMSException thrown
     * here passes through decrypt unchanged.
     */
    public abstract gi1 unwrapKey(final RecipientKey recipientKey) throws CMSException;
}
