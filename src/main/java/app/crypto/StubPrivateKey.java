/*
 * A PrivateKey whose every method throws NullPointerException through throw null, so it can stand
 * in for the type but can never be queried.
 */
package app.crypto;

import java.security.PrivateKey;

public final class StubPrivateKey implements PrivateKey {
    @Override
    public final boolean equals(Object object) {
        if(!(object instanceof StubPrivateKey)) {
            throw null;
        }
        ((StubPrivateKey)object).getClass();
        throw null;
    }

    @Override
    public final String getAlgorithm() {
        throw null;
    }

    @Override
    public final byte[] getEncoded() {
        throw null;
    }

    @Override
    public final String getFormat() {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
