/*
 * Matcher that picks out recipients of type AesKeyUnwrapper. It has no state, so every instance
 * equals every other and all share hash code 3, which lets any instance serve as one shared map
 * key.
 */
package cms;

import recipients.RecipientCandidate;

public final class KeyWrapAlgorithm extends RecipientBase
{
    @Override
    public final boolean accepts(RecipientCandidate recipientInfo) {
        return (Object) recipientInfo instanceof AesKeyUnwrapper;
    }

    @Override
    public final Object clone() {
        return new KeyWrapAlgorithm();
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof KeyWrapAlgorithm)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 3;
    }
}
