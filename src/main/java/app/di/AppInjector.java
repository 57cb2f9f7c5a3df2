package app.di;

import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.common.component.notify.NotificationReceive;

/**
 * Member injection of the application and of the reminder receiver.
 */
public interface AppInjector {
    void injectApp(App app);

    void injectNotificationReceive(NotificationReceive receive);
}
