/*
 * Fallback recipient with a null id, an empty name and priority 1. All instances equal each other
 * and hash to 0, so a hash set holds at most one of them; active starts true.
 */
package helpcenter;

public final class DefaultRecipient implements Recipient {
	public boolean active;

	public DefaultRecipient() {
		this.active = true;
	}

	@Override // java.lang.Object
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		return obj != null && DefaultRecipient.class == obj.getClass();
	}

	@Override
	public final Long getId() {
		return null;
	}

	@Override
	public final String getName() {
		return "";
	}

	@Override // java.lang.Object
	public final int hashCode() {
		return 0;
	}

	@Override
	public final int priority() {
		return 1;
	}
}
