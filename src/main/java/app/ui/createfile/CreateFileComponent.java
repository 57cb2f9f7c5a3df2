/*
 * Injection entry point that fills a create-file activity's dependencies.
 */
package app.ui.createfile;

import com.torvozo.ui.handlefile.create.CreateFileActivity;

public interface CreateFileComponent {
   void injectCreateFileActivity(CreateFileActivity activity);
}
