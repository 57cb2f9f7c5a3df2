/*
 * Immutable help-center settings copied from a Builder. The Builder takes the JVM's default locale
 * when it is created and starts with a DefaultUserStore. Only the user store can be reassigned on
 * the builder.
 */
package helpcenter;

import java.util.Locale;

public final class HelpCenterConfig {
	public final Locale locale;
	public final UserStore userStore;

	public static final class Builder {
		public final Locale locale = Locale.getDefault();
		public UserStore userStore = new DefaultUserStore();
	}

	public HelpCenterConfig(Builder builder) {
		this.locale = builder.locale;
		this.userStore = builder.userStore;
	}
}
