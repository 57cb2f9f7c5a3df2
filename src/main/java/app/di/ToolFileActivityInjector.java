package app.di;

import com.torvozo.ui.wellenia.ToolFileActivity;

/** Injects the tool screen's fields (its preferences and banner helper), as Hilt's generated base does. */
public interface ToolFileActivityInjector {
    void injectToolFileActivity(ToolFileActivity activity);
}
