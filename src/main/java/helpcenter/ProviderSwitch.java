/*
 * One provider class serving two bindings, chosen by caseIndex. Index 0 checks that the module in
 * source is non-null and returns a new CoreDefaults on every get. Any other index returns the
 * conversations API held by the ConversationsScope in source. The cast of source depends on the
 * index, so a mismatched index and source throws ClassCastException.
 */
package helpcenter;

import com.google.android.gms.internal.ads.r60;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import support.core.CoreDefaults;

public final class ProviderSwitch implements Provider {
	public final int caseIndex;
	public final Object source;

	@Override
	public final Object get() {
		switch (this.caseIndex) {
			case 0:
				r60 module = (r60) this.source;
				module.getClass();
				return new CoreDefaults();
			default:
				ConversationsApi conversationsApi = ((ConversationsScope) this.source).conversationsRepo;
				// The API is passed to Preconditions.checkNotNullFromProvides before it is returned.
				Preconditions.checkNotNullFromProvides(conversationsApi);
				return conversationsApi;
		}
	}

	public ProviderSwitch(int i, Object obj) {
		this.caseIndex = i;
		this.source = obj;
	}
}
