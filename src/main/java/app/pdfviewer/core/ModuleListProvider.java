/*
 * Supplies a Dagger-checked list of seven reducers in a fixed order. Each get() call builds new
 * reducer instances.
 */
package app.pdfviewer.core;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

public final class ModuleListProvider implements Provider {
	public static final ModuleListProvider INSTANCE = new ModuleListProvider();

	@Override
	public final Object get() {
		List reducers = Arrays.asList(new redux.Reducer[]{new RequestReducer(), new SettingsReducer(), new StatusReducer(), new LoadingReducer() , new UiStateReducer(), new MessagesReducer(), new AttachmentsReducer()});
    // Arrays.asList never yields null, so this Dagger check passes here and only guards the
    // provides contract.
    dagger.internal.Preconditions.checkNotNullFromProvides(reducers);
    return (List) reducers;
	}
}
