/*
 * One-argument function that ignores its value and makes its LanguageActivity load the native ad
 * again. ObserverWrapper turns it into the observer of the ad loader's adLoaded LiveData.
 */
package com.torvozo.ui.language;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdsLoadedObserver extends Lambda implements Function1 {
    public final LanguageActivity activity;

    public AdsLoadedObserver(LanguageActivity languageActivity) {
        super(1);
        this.activity = languageActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        int value = LanguageActivity.DEFAULT_VALUE;
        this.activity.loadNativeAd();
        return Unit.INSTANCE;
    }
}
