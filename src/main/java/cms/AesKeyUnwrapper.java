/*
 * Describes one recipient whose content key is wrapped with a symmetric key-wrap algorithm, and
 * turns a caller's key into that recipient's result. A static table maps each wrap algorithm's
 * object id to its key length in bits. unwrapKey finds the wrap algorithm nested inside the
 * key-encryption algorithm's parameters and looks up its length there. It then drives the supplied
 * unwrapper through begin, check and build, in that order. The constructor sets the inherited
 * wrapper to a KeyWrapAlgorithm, which RecipientCollection uses as the grouping key for such
 * recipients.
 */
package cms;

import com.google.android.gms.internal.ads.gi1;

import algorithms.AlgorithmId;
import asn1.ObjectId;
import cmsasn1.RecipientParams;
import keys.RecipientKey;

import java.util.HashMap;

public final class AesKeyUnwrapper extends RecipientInfo
{
    /**
     * Key length in bits for each of the four wrap algorithm ids: 192 for triple DES, and 128, 192
     * and 256 for the three AES ids.
     */
    public static final HashMap keySizes;
    public final RecipientParams params;
    
    static {
        keySizes = new HashMap();
        final HashMap blockSizes = new HashMap();
        final ObjectId tripleDes = WrapAlgorithms.tripleDes;
        blockSizes.put(tripleDes, 8);
        final ObjectId aes128 = WrapAlgorithms.aes128;
        blockSizes.put(aes128, 16);
        final ObjectId aes192 = WrapAlgorithms.aes192;
        blockSizes.put(aes192, 16);
        final ObjectId aes256 = WrapAlgorithms.aes256;
        blockSizes.put(aes256, 16);
        AesKeyUnwrapper.keySizes.put(tripleDes, 192);
        AesKeyUnwrapper.keySizes.put(aes128, 128);
        AesKeyUnwrapper.keySizes.put(aes192, 192);
        AesKeyUnwrapper.keySizes.put(aes256, 256);
    }
    
    public AesKeyUnwrapper(final RecipientParams params, final AlgorithmId contentEncryption, final ContentHolder.Data content) {
        super(params.keyEncryptionAlgorithm, contentEncryption, content);
        // KeyWrapAlgorithm.accepts recognises instances of this class, so every recipient built
        // here matches that one matcher.
        this.wrapper = new KeyWrapAlgorithm();
        this.params = params;
    }
    
    @Override
    public final gi1 unwrapKey(final RecipientKey recipientKey) {
        // The caller must pass a key that is also a KeyUnwrapper; any other type makes this cast
        // throw ClassCastException.
        final KeyUnwrapper unwrapper = (KeyUnwrapper)(Object)recipientKey;
        final RecipientParams params = this.params;
        // The key-encryption algorithm's parameters hold a second algorithm identifier, the wrap
        // algorithm, so they are parsed again. An id missing from keySizes makes the following get
        // return null, and the int unboxing then throws NullPointerException.
        final AlgorithmId n = AlgorithmId.of(AlgorithmId.of(params.keyEncryptionAlgorithm).parameters);
        ((Integer) AesKeyUnwrapper.keySizes.get(n.oid)).intValue();
        // begin must come before check, and both before build, whose value is the method's result.
        unwrapper.begin();
        unwrapper.check();
        final byte[] encryptedKey = params.encryptedKey.octets;
        return unwrapper.build();
    }
}
