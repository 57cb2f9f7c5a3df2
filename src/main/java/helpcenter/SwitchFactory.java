/*
 * One provider class serving two bindings, chosen by which constructor built it. The RequestModule
 * constructor sets index 0, so get builds a SessionConfig from a string and a list taken from the
 * two providers. The three-provider constructor sets index 1, so get builds a RequestProvider from
 * a RequestSync, an AttachmentLoader and a RequestCache. Each get asks the providers again and
 * returns a new object.
 */
package helpcenter;

import app.di.RequestModule;

import app.pdfviewer.core.AttachmentLoader;
import app.pdfviewer.core.RequestCache;
import app.pdfviewer.core.RequestProvider;
import app.pdfviewer.core.RequestSync;

import javax.inject.Provider;

import java.util.List;

public final class SwitchFactory implements Provider
{
    public final int caseIndex;
    public final Object module;
    public final Provider provider1;
    public final Provider provider2;

    @Override
    public final Object get() {
        // Only 0 and 1 are ever set, so the default branch serves index 0.
        switch (caseIndex) {
            case 1:
                RequestSync requestSync = (RequestSync) this.provider1.get();
                AttachmentLoader attachmentLoader = (AttachmentLoader) this.provider2.get();
                // In this case module holds the third constructor argument, a Provider, which
                // supplies the cache.
                RequestCache requestCache = (RequestCache) ((Provider) this.module).get();
                return new RequestProvider(requestSync, attachmentLoader, requestCache);
            default:
                RequestModule requestModule = (RequestModule) this.module;
                String str = (String) this.provider1.get();
                List list = (List) this.provider2.get();
                requestModule.getClass();
                return new SessionConfig(str, list);
        }
    }

    public SwitchFactory(RequestModule requestModule, Provider provider, Provider provider2) {
        this.caseIndex = 0;
        this.module = requestModule;
        this.provider1 = provider;
        this.provider2 = provider2;
    }

    public SwitchFactory(Provider provider, Provider provider2, Provider provider3) {
        this.caseIndex = 1;
        this.provider1 = provider;
        this.provider2 = provider2;
        // The third provider goes into module, which get casts back to Provider in case 1.
        this.module = provider3;
    }
}
