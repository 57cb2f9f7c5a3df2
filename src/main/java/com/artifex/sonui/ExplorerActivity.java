/*
 * Runs a document browser screen with four panels: a storage list of local and cloud folders, a
 * grid of recently opened files, a grid of blank documents and templates, and a page preview of
 * one chosen file. onCreate calls initialize, which may ask for storage write permission and then
 * calls setupViews to inflate the layout, attach the listeners and build the refresh runnable that
 * lists the current folder. Folder navigation rests on the static current file and the breadcrumb
 * path; the refresh runnable reads both, fills the list, filters it by the search box and sorts it
 * by the chosen order. Tapping a file copies it locally and opens a preview, from which editing,
 * slideshow, copy, rename, delete, share and print start. Recent-file records in SOFileDatabase
 * feed the recent grid, are pruned when their files vanish and are moved to the new path on
 * rename.
 */
package com.artifex.sonui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.artifex.solib.ConfigOptions;
import com.artifex.solib.FileUtils;
import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.NUIActivity;
import com.artifex.sonui.editor.PrintHelperPdf;
import com.artifex.sonui.editor.SODocSession;
import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.SOEditTextOnEditorActionListener;
import com.artifex.sonui.editor.SOFileDatabase;
import com.artifex.sonui.editor.SOFileState;
import com.artifex.sonui.editor.SOTextView;
import com.artifex.sonui.editor.SlideShowActivity;
import com.artifex.sonui.editor.ToolbarButton;
import com.artifex.sonui.editor.Utilities;
import com.artifex.sonui.pro.ProHelper;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static resources.ResourceHelper.getColorId;
import static resources.ResourceHelper.getDimenId;
import static resources.ResourceHelper.getDrawableId;
import static resources.ResourceHelper.getIntegerId;
import static resources.ResourceHelper.getLayoutId;
import static resources.ResourceHelper.getResourceId;
import static resources.ResourceHelper.getStringId;
import static resources.ResourceHelper.getStyleId;

/**
 * The layout exists only once setupViews has run, which can wait for a permission answer, so code
 * reached from onResume checks initialized or null views before it touches the screen.
 */
public class ExplorerActivity extends BaseActivity {
    /**
     * mode only ever holds 0 to 3, because showMode(4) swaps panels without assigning it; leaving
     * a preview calls setMode(mode), which brings back whichever list panel was showing before the
     * preview opened.
     */
    private int mode = 0; // 1=storage, 2=recent, 3=create new, 4=preview
	/**
	 * Every use of this helper is guarded by a null check, so the class works with it left null.
	 */
	private LifecycleHelper lifecycleHelper = null;

	SOTextView pageCounter;
	private RecyclerView previewPager;
	private ToolbarButton copyButton;
	private ToolbarButton deleteButton;
	private ToolbarButton printButton;
	private ToolbarButton renameButton;
	private ToolbarButton presentButton;
	private ToolbarButton shareButton;
	private ArrayList<ToolbarButton> toolbarButtons;
    private ConfigOptions configOptions;
	private SOFileGrid recentGrid;
	private ExplorerAdapter recentGridAdapter;
	private SOTextView noDocumentsText;
	private SOTextView noRecentText;
	/**
	 * Set at the start of setupViews; refreshOnResume skips list refreshes until then, because
	 * onResume can run while the permission request is still open and no views exist yet.
	 */
	private boolean initialized = false;
	/**
	 * True while a folder enumeration is in flight; the refresh runnable returns at once while it
	 * is set, so a second posted refresh cannot start a parallel enumeration. The enumeration
	 * callback clears it.
	 */
	private boolean refreshing = false;
	/**
	 * Set once setupViews has found the toolbar buttons; the layout listener hides or shows button
	 * text only after that, since before it the button fields are still null.
	 */
	private boolean ready = false;
	private ActivityResultHandler resultHandler = null;
	/**
	 * The widest toolbar button width measured by layoutToolbarButtons, which then gives every
	 * toolbar button that width.
	 */
	private int toolbarButtonWidth = 0;
	private SOEditText searchText;

	// the files of the current folder, before the search query is applied
	ArrayList<AppFile> filteredFiles = new ArrayList<>();

    // where the app looks for files when My Files is tapped
    List<AppFile> locations;

    // the folders leading to the current one, for the breadcrumbs
    List<AppFile> breadcrumbPath = new ArrayList<>();

    // do we show folders where files can be imported i.e. app Files and Documents
    protected boolean showLocalFolders = true;

	// handling status of preview page
	private AppFile previewFile = null;
	/**
	 * True once a preview page has opened the editor; it stops the page counter updating, and on
	 * return refreshOnResume uses it to leave the preview and redraw the list panel.
	 */
	private boolean previewing = false;

	// the scroll listener currently attached to the preview pager
	private RecyclerView.OnScrollListener previewScrollListener = null;

	// search
	private TextWatcher searchWatcher = null;

    /**
     * One button per breadcrumb, with the Storage button first; back navigation clicks the
     * second-to-last one to climb a level, and rebuildBreadcrumbs replaces the list each time.
     */
    private ArrayList<Button> breadcrumbButtons = new ArrayList<>();

	// callback that receives a chosen or changed file
	public interface FileSelectionCallback {
		/**
		 * Called with the chosen or renamed file; the copy picker passes null when no destination
		 * was chosen.
		 */
		void onFileSelected(AppFile file);
	}
	/**
	 * Created in setupViews; refreshList posts nothing while it is still null.
	 */
	private Handler handler;
	/**
	 * Lists the current folder, or the storage locations at the top level; it is always posted
	 * through handler, never called directly.
	 */
	private Runnable refreshRunnable;
	private ExplorerListView fileListView;
	private FileListAdapter fileAdapter;
	/**
	 * Blocks a second tap in the file list while an earlier tap's permission check or remote copy
	 * is still running; the callbacks clear it.
	 */
	private boolean opening = false;
	/**
	 * Set by the SortOrderMenu listener; compareFiles gives meaning to 2 through 8 and treats any
	 * other value, including this starting 1, as name ascending.
	 */
	private int sortOrder = 1;
    private SortOrderMenu sortMenu;
	/**
	 * The folder listed last; when the same folder is listed again the list keeps its first
	 * visible row instead of jumping to the top.
	 */
	private AppFile lastSelected = null;
	/**
	 * Static, so it is shared by every instance of this screen and outlives the activity; null
	 * means the top level of storage locations. setupViews resets it to null so a new screen
	 * starts at the top.
	 */
	private static AppFile currentFile;

	/**
	 * Filled by populateTemplates with six blank-document entries and shown in the create-new
	 * grid; being static, its contents are shared by all instances.
	 */
	public static final ExplorerEntry[] blankTemplates = new ExplorerEntry[6];

	/**
	 * Filled by populateTemplates with twelve template entries for the templates grid; opening one
	 * goes through openTemplate just like a blank entry.
	 */
	public static final ExplorerEntry[] templates = new ExplorerEntry[12];

	/**
	 * Turns a search query into a regex for String.matches: each * becomes .*, and regex
	 * metacharacters are escaped so they match literally. Without any *, the result is wrapped in
	 * .* on both ends, so the query can match anywhere in the name. Examples: "rep" gives
	 * ".*rep.*", which matches "monthly report.docx"; "*.docx" gives ".*\.docx", which matches
	 * only names ending in .docx; ? is escaped, so it matches a literal question mark rather than
	 * any one character.
	 */
	public static String wildcardToRegex(String wildcard) {
		boolean isStarting = false;
		if (!wildcard.contains("*")) {
			isStarting = true;
		}
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < wildcard.length(); i++) {
			char c = wildcard.charAt(i);
			if (c == '*') {
				s.append(".*");
			} else if (c == '\\') {
				s.append("\\\\");
			} else if ("?.+[{}()^$|/".indexOf(c) >= 0) {
				// Escape the character if it's a special regex character
				s.append('\\').append(c);
			} else {
				s.append(c);
			}
		}
		// String.matches must match the whole name, so a query with no * needs the leading and
		// trailing .* to act as a substring search.
		if (isStarting) {
			s.insert(0, ".*");
			s.append(".*");
		}
		return s.toString();
	}

	/**
	 * Comparator for the folder list sort in the refresh runnable; names are compared with
	 * getDocType and case is ignored. Time and size orders use explicit comparisons rather than
	 * casting a long difference to int, so very large differences cannot flip the sign.
	 */
	private int compareFiles(AppFile f1, AppFile f2) {
		switch (sortOrder) {
			case 2: {
				// name, descending
				return f2.getDocType().compareToIgnoreCase(f1.getDocType());
			}

			// Modified time ascending, oldest first.
			case 3: {
				long time1 = f1.getModified();
				long time2 = f2.getModified();
				if (time1 > time2)
					return 1;
				if (time2 > time1)
					return -1;
				return 0;
			}

			// Modified time descending, newest first.
			case 4: {
				long time1 = f1.getModified();
				long time2 = f2.getModified();
				if (time1 > time2)
					return -1;
				if (time2 > time1)
					return 1;
				return 0;
			}

			case 5: {
				// type, ascending; folders sort as "000"
				String t1 = (f1.isReadOnly() ? "000" : FileUtils.getExtension(f1.getDocType()));
				String t2 = (f2.isReadOnly() ? "000" : FileUtils.getExtension(f2.getDocType()));

				// Entries whose isReadOnly is true become "000", which sorts before any alphabetic
				// extension because digits come before letters; for example "000" sorts ahead of
				// "docx".
				return t1.compareToIgnoreCase(t2);
			}

			case 6: {
				// type, descending
				String t1 = (f1.isReadOnly() ? "000" : FileUtils.getExtension(f1.getDocType()));
				String t2 = (f2.isReadOnly() ? "000" : FileUtils.getExtension(f2.getDocType()));

				return t2.compareToIgnoreCase(t1);
			}

			// Size ascending, smallest first.
			case 7: {
				long size1 = f1.getSize();
				long size2 = f2.getSize();
				if (size1 > size2)
					return 1;
				if (size2 > size1)
					return -1;
				return 0;
			}

			// Size descending, largest first.
			case 8: {
				long size1 = f1.getSize();
				long size2 = f2.getSize();
				if (size1 > size2)
					return -1;
				if (size2 > size1)
					return 1;
				return 0;
			}

			default:
				// name, ascending
				return f1.getDocType().compareToIgnoreCase(f2.getDocType());
		}
	}

	/**
	 * Always asks for a list refresh when switching to storage; showMode with refresh false is
	 * there for callers that must not start a new enumeration.
	 */
	private void setMode(int m) {
		showMode(m, true);
	}

	/**
	 * Hides the keyboard and the sort menu first; only the storage branch shows the sort menu
	 * again and resets it to its first item. The preview branch only swaps panels and leaves the
	 * tab selection, the mode field and the getting-started view as they were.
	 */
	private void showMode(int m, boolean refresh) {
		Utilities.hideKeyboard(this);
		sortMenu.setVisibility(View.INVISIBLE);

        int gettingStartedId = getResourceId("gettingStarted");
		int createNewPanelBtnId = getResourceId("create_new");
		int recentPanelBtnId = getResourceId("recent");
		int storagePanelBtnId = getResourceId("storage");

		int buyProPanelId = getResourceId("buy_pro_panel");
		int createNewPanelId = getResourceId("create_new_panel");
		int recentPanelId = getResourceId("recent_panel");
		int previewPanelId = getResourceId("preview_panel");
		int storagePanelId = getResourceId("storage_panel");

		if (m == 1) // storage
		{
			sortMenu.select(0);
			sortMenu.setVisibility(View.VISIBLE);
			findViewById(storagePanelBtnId).setSelected(true);
			findViewById(recentPanelBtnId).setSelected(false);
			findViewById(createNewPanelBtnId).setSelected(false);

			findViewById(storagePanelId).setVisibility(View.VISIBLE);
			findViewById(previewPanelId).setVisibility(View.GONE);
			findViewById(recentPanelId).setVisibility(View.GONE);
			findViewById(createNewPanelId).setVisibility(View.GONE);

			findViewById(buyProPanelId).setVisibility(View.GONE);
			findViewById(gettingStartedId).setVisibility(View.VISIBLE);
			mode = m;
			// The storage list is only re-enumerated when asked, while the recent branch below
			// always reloads its grid.
			if (refresh)
				refreshList();
		} else if (m == 2) // recent
		{
			findViewById(storagePanelBtnId).setSelected(false);
			findViewById(recentPanelBtnId).setSelected(true);
			findViewById(createNewPanelBtnId).setSelected(false);

			findViewById(storagePanelId).setVisibility(View.GONE);
			findViewById(previewPanelId).setVisibility(View.GONE);
			findViewById(recentPanelId).setVisibility(View.VISIBLE);
			findViewById(createNewPanelId).setVisibility(View.GONE);

			findViewById(buyProPanelId).setVisibility(View.GONE);
			findViewById(gettingStartedId).setVisibility(View.VISIBLE);
			mode = m;
			// Reloads from the database, which also prunes recent records whose file or thumbnail
			// has gone.
			refreshRecentList();
		} else if (m == 3) // create new
		{
			findViewById(storagePanelBtnId).setSelected(false);
			findViewById(recentPanelBtnId).setSelected(false);
			findViewById(createNewPanelBtnId).setSelected(true);

			findViewById(storagePanelId).setVisibility(View.GONE);
			findViewById(previewPanelId).setVisibility(View.GONE);
			findViewById(recentPanelId).setVisibility(View.GONE);
			findViewById(createNewPanelId).setVisibility(View.VISIBLE);

			findViewById(buyProPanelId).setVisibility(View.GONE);
			findViewById(gettingStartedId).setVisibility(View.VISIBLE);
			mode = m;
		} else if (m == 4) // previewing
		{
			// The preview covers the list panels, but the tab buttons keep their selection so
			// setMode(mode) can restore the same panel later.
			findViewById(storagePanelId).setVisibility(View.GONE);
			findViewById(previewPanelId).setVisibility(View.VISIBLE);
			findViewById(recentPanelId).setVisibility(View.GONE);
			findViewById(createNewPanelId).setVisibility(View.GONE);
			findViewById(buyProPanelId).setVisibility(View.GONE);
		}
	}

	/**
	 * Rebuilt on every top-level refresh. The documents directory always comes first; the app
	 * files directory is added only when it holds at least one non-hidden supported file.
	 * Download, root and SD card entries need storage access, and each of the three cloud roots
	 * appears only when AppFileFactory returns a non-null file for it.
	 */
	private void buildLocations() {
		locations = new ArrayList<AppFile>();

        locations.add(new AppLocalFile(FileUtils.getDocumentsDir(this).getAbsolutePath(), getString(getStringId("sodk_editor_my_documents"))));

		if (showLocalFolders) {
            {
                // app file folder

                File dir = this.getFilesDir();
                if (dir.exists()) {
                    // File.listFiles returns null when the directory cannot be read, hence the
                    // null check before the length test below.
                    File[] files = dir.listFiles(new FileFilter() {
                        @Override
                        public boolean accept(File pathname) {
                            String name = pathname.getName();
                            if (name.startsWith(".")) {
                                return false; // skip hidden files
                            }
							// Only supported document types count, so a files directory holding
							// just other app data does not add this location.
							return Utilities.isDocTypeSupported(ExplorerActivity.this, name);
                        }
                    });
                    if (files != null && files.length > 0) {
                        locations.add(new AppLocalFile(dir.getAbsolutePath(), getString(getStringId("sodk_editor_my_documents2"))));
                    }
                }
            }
        }

		if (FileUtils.canAccessStorage(this)) {
			{
				locations.add(new AppLocalFile(Utilities.getDownloadDirectory(this).getAbsolutePath(), getString(getStringId("sodk_editor_download"))));
			}
			// add root of local file system (can have access on some devices)
			{
				locations.add(new AppLocalFile(Utilities.getRootDirectory(this).getAbsolutePath(), getString(getStringId("sodk_editor_all"))));
			}
			// add removable SD card if it exists
			{
				// No SD card entry is added when Utilities.getSDCardPath returns null.
				String sdPath = Utilities.getSDCardPath(this);
				if (sdPath != null) {
					locations.add(new AppLocalFile(sdPath, "SD Card"));
				}
			}
		}

		AppFile file;

		// The factory returns null for a service that is not available, and that location is then
		// left out of the list.
		file = AppFileFactory.googleDriveFile("root", "Google Drive", true, true);
		if (file != null) {
			locations.add(file);
		}

		file = AppFileFactory.boxFile("0", "Box", true, true);
		if (file != null) {
			locations.add(file);
		}

		file = AppFileFactory.dropboxFile("/", "Dropbox", true, true);
		if (file != null) {
			locations.add(file);
		}
	}

	/**
	 * An empty query matches every file. Otherwise the name and the query are both lowercased, so
	 * "REP" finds "Report.docx", and the name must match the regex from wildcardToRegex in full.
	 */
	private boolean matchesSearch(AppFile file) {
		String query = getSearchQuery();
		boolean result = true;
		if (!query.isEmpty()) {
			String fileName = file.getDocType().toLowerCase();
			String searchWildcard = wildcardToRegex(query.toLowerCase());
			result = fileName.matches(searchWildcard);
		}
		return result;
	}

	/**
	 * Rebuilds the visible list from filteredFiles, which the refresh runnable has already
	 * filtered by type and sorted, keeping only names that match the search box. At the top level
	 * filteredFiles is cleared, so a non-empty query there lists nothing.
	 */
	private void updateFilteredList() {
		FileListAdapter adapter = fileAdapter;

		adapter.clear(); // clear previous list

		if (!filteredFiles.isEmpty()) {
			for (AppFile file : filteredFiles) {
				if (matchesSearch(file)) {
					FileListItem item = new FileListItem(file);
					adapter.add(item);
				}
			}
		}

		// The no-documents text is driven by what survived the search filter, not by how many
		// files the folder holds.
		if (adapter.getCount() == 0) {
			noDocumentsText.setVisibility(View.VISIBLE);
		} else {
			noDocumentsText.setVisibility(View.GONE);
		}
	}

	/**
	 * Posting, rather than running the runnable now, lets the caller's own work finish first;
	 * while a folder enumeration is running, the posted run returns early because of the
	 * refreshing flag.
	 */
	private void refreshList() {
		// refresh after a file system change
		if (handler != null)
			handler.post(refreshRunnable);
	}

	/**
	 * Called from setupViews and again on every resume, so changes to share and print settings
	 * take effect; copy, delete, rename and present are always included, while share and print
	 * join the list only when enabled. layoutToolbarButtons sizes only the buttons in this list.
	 */
	private void setupToolbar() {
		// only show the buttons that make sense for device/build configuration

		toolbarButtons = new ArrayList<>();

		toolbarButtons.add(copyButton);
		toolbarButtons.add(deleteButton);
		toolbarButtons.add(renameButton);
		toolbarButtons.add(presentButton);

		if (shareButton != null) {
			if (configOptions.isShareEnabled()) {
				shareButton.setVisibility(View.VISIBLE);
				toolbarButtons.add(shareButton);
			} else
				shareButton.setVisibility(View.GONE);
		}

		if (printButton != null) {
			if (configOptions.isPrintingEnabled() || configOptions.isSecurePrintingEnabled()) {
				printButton.setVisibility(View.VISIBLE);
				toolbarButtons.add(printButton);
			} else {
				printButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Puts each word on its own line, and a run of whitespace becomes a single newline; for
	 * example "Save  As PDF" becomes "Save\nAs\nPDF". Leading whitespace yields a leading newline.
	 */
	private void formatButtonText(ToolbarButton b) {
		// put each word of the button text on its own line
		String text = b.getText().toString();
		String formatted = new String();
		boolean prevWasWhite = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (Character.isWhitespace(c)) {
				if (!prevWasWhite) {
					formatted += "\n";
				}
				prevWasWhite = true;
			} else {
				formatted += c;
				prevWasWhite = false;
			}
		}
		b.setText(formatted);
	}

	/**
	 * Opens the editor on a local file path through a file Uri with ACTION_VIEW; templates and the
	 * guides start at page 1, and restrictions from the lifecycle helper are applied just before
	 * launch.
	 */
	private void openPath(String filePath, int page) {
		// open an existing file

		Utilities.hideKeyboard(this);

		Uri uri = Uri.fromFile(new File(filePath));

		Intent intent = new Intent(ExplorerActivity.this, AppNUIActivity.class);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(uri);
		intent.putExtra("STARTED_FROM_EXPLORER", true);
		intent.putExtra("START_PAGE", page);
		if (lifecycleHelper != null)
			lifecycleHelper.applyRestrictions();
		startActivityForResult(intent, 1);
	}

	/**
	 * Hands the preview's open session to the editor: the session goes through the static
	 * NUIActivity.setSession, while the intent carries only the SESSION flag, the start page and
	 * the AppFile string form in FOREIGN_DATA.
	 */
	private void startSessionActivity(SODocSession session, int page, AppFile file) {
		// start an NUI activity with an existing session

		Utilities.hideKeyboard(this);

		Intent intent = new Intent(ExplorerActivity.this, AppNUIActivity.class);
		intent.putExtra("SESSION", true);
		NUIActivity.setSession(session);
		intent.putExtra("STARTED_FROM_EXPLORER", true);
        intent.putExtra("START_PAGE", page );
		intent.putExtra("FOREIGN_DATA", file.toString());
		if (lifecycleHelper != null)
			lifecycleHelper.applyRestrictions();
		startActivityForResult(intent, 1);
	}

	/**
	 * Returns without any message when a non-template state points at a path that no longer
	 * exists; otherwise the whole state travels as a string made by SOFileState.toString.
	 */
	private void openFileState(SOFileState state, int page) {
		// open an existing file

		if (!state.isTemplate() && !FileUtils.fileExists(state.getUserPath()))
			return;

		Utilities.hideKeyboard(this);

		Intent intent = new Intent(ExplorerActivity.this, AppNUIActivity.class);
		intent.setAction(Intent.ACTION_VIEW);
		intent.putExtra("STARTED_FROM_EXPLORER", true);
		intent.putExtra("START_PAGE", page);
		intent.putExtra("STATE", SOFileState.toString(state));
		if (lifecycleHelper != null)
			lifecycleHelper.applyRestrictions();
		startActivityForResult(intent, 1);
	}

	/**
	 * entry.docType names the bundled asset; FileUtils.getAssetFilePath gives a file path for it,
	 * and on null an error is shown with that asset name appended.
	 */
	private void openTemplate(ExplorerEntry entry) {
		String filePath = FileUtils.getAssetFilePath(this.getBaseContext(), entry.docType);
		if (filePath != null)
			openPath(filePath, 1);
		else
			Utilities.showMessage(this, "", getString(getStringId("sodk_editor_error_opening")) + entry.docType);
	}

	/**
	 * Each button keeps its folder in the view tag; the Storage button carries null. A click cuts
	 * breadcrumbPath back to the tapped folder, makes it current and posts a refresh, which then
	 * rebuilds the bar.
	 */
	private void addBreadcrumb(AppFile file, String text, LinearLayout bar) {
		LayoutInflater inflater = LayoutInflater.from(this);
		Button button = (Button) inflater.inflate(getLayoutId("sodk_breadcrumb_button"), null);

		if (text == null)
			text = file.getDocType();

		button.setText(text);
		button.setTag(file);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppFile f = (AppFile) v.getTag();

				if (f != null) {
					// get rid of any files deeper in the tree

					ArrayList<AppFile> previousPath = new ArrayList<>();
					for (AppFile f2 : breadcrumbPath) {
						previousPath.add(f2);
						if (f2.isSameAs(f)) {
							break;
						}
					}

					breadcrumbPath = previousPath;
				} else {
					// we clicked "Storage" so clean up all

					breadcrumbPath = new ArrayList<>();
					f = null;
				}

				// Setting the current file before posting matters, since the refresh runnable
				// reads it to decide what to list.
				setCurrentFile(f);
				handler.post(refreshRunnable);
			}
		});

		bar.addView(button);

		breadcrumbButtons.add(button);
	}

	/**
	 * The callback runs whatever the rename result. After a successful rename the recent-files
	 * record is moved from the old path to the new one, with its state pointed at the new path.
	 * Its thumbnail is copied to a fresh unique path.
	 */
	private void renameFile(final AppFile file, final String newName, final FileSelectionCallback callback) {
		final SOFileDatabase db = SOFileDatabase.getDatabase();

		// The record is read before rename, because it is keyed by the old path.
		final SOFileState state = db.getValue(file.path);
		// The rename sets file.path to the new path before it calls back.
		final String oldPath = file.path;
		file.rename(newName, this, new AppFile.AppFileListener() {
			@Override
			public void onResult(AppFile.OperationResult result) {
				if (state != null && result == AppFile.OperationResult.Success) {
					// update recent files db
					String thumbPath = state.getThumbnail();
					// The old key is removed before the state is stored under the new file.path,
					// so the record moves instead of being duplicated.
					db.deleteEntry(oldPath);
					file.docType = newName;
					state.setUserPath(file.path);
					state.setOpenedPath(file.path);
					String newThumbPath = SOFileDatabase.uniqueThumbFilePath();
					FileUtils.copyFile(thumbPath, newThumbPath);
					state.setThumbnail(newThumbPath);
					state.setForeignData(file.toString());
					db.setValue(file.path, state);
				}
				callback.onFileSelected(file);
			}
		});
	}

	/**
	 * The user edits only the base name and the extension is added back on confirm. With
	 * cancelSelect true, as from the preview, the renamed file's preview is shown again once the
	 * rename callback has run.
	 */
	private void showRenameDialog(final AppFile file, final boolean cancelSelect) {
		String filename = file.getDocType();

		// grab file extension
		final String ext = FileUtils.getExtension(filename);

		// remove file extension
		if (ext != null && !ext.isEmpty())
			filename = filename.substring(0, (filename.length() - ext.length() - 1));

		final ExplorerActivity activity = this;
		final SOEditText input = new SOEditText(this);
		input.setText(filename);
		input.setSelection(filename.length());
		input.setSingleLine();
		final String title = String.format(getString(getStringId("sodk_editor_enter_a_new_name")), filename);

		AlertDialog.Builder builder = new AlertDialog.Builder(activity, getStyleId("sodk_dialog_style"));
		int renameId = getStringId("sodk_editor_rename");
		builder.setTitle(getString(renameId));
		builder.setMessage(title);
		builder.setView(input);
		builder.setPositiveButton(renameId, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Utilities.hideKeyboard(activity, input);
				String newName = input.getText().toString();
				// Re-attaches the old extension, so entering "draft" for "notes.docx" renames it
				// to "draft.docx".
				if (ext != null && !ext.isEmpty())
					newName = newName + "." + ext;
				renameFile(file, newName, new FileSelectionCallback() {
					@Override
					public void onFileSelected(AppFile renamed) {
						refreshList();
						if (cancelSelect)
							showPreview(renamed);
					}
				});
			}
		});
		builder.setNegativeButton(getString(getStringId("sodk_editor_cancel")), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Utilities.hideKeyboard(activity, input);
			}
		});
		builder.show();
	}

	/**
	 * A new adapter is built every time, because loadRecentFiles returns a fresh array and may
	 * have removed stale records from the database.
	 */
	private void refreshRecentList() {
		ExplorerEntry [] recentFiles = loadRecentFiles();
		recentGridAdapter = new ExplorerAdapter(getBaseContext(), recentFiles, getBaseContext().getColor(getColorId("sodk_filegrid_default_text")));
		recentGrid.setAdapter(recentGridAdapter);
		noRecentText.setVisibility(recentFiles.length == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Rebuilds the bar as Storage, then a slash and a button for each folder in breadcrumbPath;
	 * for path [A, B] that is "Storage / A / B" with three buttons in breadcrumbButtons, in the
	 * same order.
	 */
	private void rebuildBreadcrumbs() {
		LinearLayout bar = (LinearLayout) findViewById(getResourceId("names_bar"));
		bar.removeAllViews();

		breadcrumbButtons = new ArrayList<>();

		addBreadcrumb(null, getString(getStringId("sodk_editor_storage")), bar);

		for (AppFile f : breadcrumbPath) {
			SOTextView slash = (SOTextView) LayoutInflater.from(this).inflate(getLayoutId("sodk_breadcrumb_slash"), null);
			bar.addView(slash);
			addBreadcrumb(f, null, bar);
		}
	}

	/**
	 * setMode(1) already posts a refresh, so this posts a second one.
	 */
	public void onClickStorage(View v) {
		closeMenuPanel();
		setMode(1);
		refreshList();
	}

	/**
	 * The grid is reloaded here before the panel switch, and setMode(2) reloads it once more.
	 */
	public void onClickRecent(View v) {
		closeMenuPanel();
		refreshRecentList();
		setMode(2);
	}

	public void onClickCreateNew(View v) {
		closeMenuPanel();
		setMode(3);
	}

	/**
	 * Same flow as onClickUserGuide, with the asset name read from a string resource referenced by
	 * its numeric id.
	 */
	public void onClickGettingStarted(View v) {
		openDocument(getString(2131623936));
	}

	/**
	 * The asset name comes from the USER_GUIDE string resource and the document opens at page 1;
	 * if the asset cannot be found, an error message is shown.
	 */
	public void onClickUserGuide(View v) {
        openDocument(getString(getStringId("USER_GUIDE")));
	}

	public void onClickTemplatesHeader(View v) {
		setTemplatesTab(2);
	}

	public void onClickCreateHeader(View v) {
		setTemplatesTab(1);
	}

	/**
	 * 1 selects the create-new tab and 2 the templates tab; any other value changes nothing.
	 */
	private void setTemplatesTab(int n) {
		int templatesSubPanelId = getResourceId("templates_sub_panel");
		int templatesPanelHeaderId = getResourceId("templates_header");
		int createNewSubPanelId = getResourceId("create_new_sub_panel");
		int createNewPanelHeaderId = getResourceId("create_new_header");

		if (n == 1) {
			findViewById(createNewPanelHeaderId).setSelected(true);
			findViewById(createNewSubPanelId).setVisibility(View.VISIBLE);
			findViewById(templatesPanelHeaderId).setSelected(false);
			findViewById(templatesSubPanelId).setVisibility(View.GONE);
		} else if (n == 2) {
			findViewById(createNewPanelHeaderId).setSelected(false);
			findViewById(createNewSubPanelId).setVisibility(View.GONE);
			findViewById(templatesPanelHeaderId).setSelected(true);
			findViewById(templatesSubPanelId).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The tapped control's tag holds the row's FileListItem; cancelSelect is false, so no preview
	 * is shown after the rename.
	 */
	public void onClickControlRename(View v) {
		FileListItem item = (FileListItem) v.getTag();

		showRenameDialog(item.file, false);
	}

	public void onClickControlCopy(View v) {
		FileListItem item = (FileListItem) v.getTag();
		AppFile sourceFile = item.file;
		chooseCopyDestination(sourceFile);
	}

	/**
	 * When both sides are local, the copy is a direct FileUtils.copyFile on the two display names.
	 * Otherwise duplicates are used so the listed files stay unchanged: the source is first
	 * brought to a local temp path, then the destination duplicate is pointed at that temp path
	 * and uploaded. The list is refreshed only after the upload callback.
	 */
	private void copyFile(AppFile source, final AppFile dest) {
		if (!source.isCloud() && !dest.isCloud()) {
			// local to local
			FileUtils.copyFile(source.getDisplayName(), dest.getDisplayName(), true);
			refreshList();
		} else {
			// first copy remote to local (temp), then copy temp to remote (actual)
			final AppFile source_final = source.duplicate();
			final AppFile copy = dest.duplicate();
			source_final.copyFromRemote(this, new AppFile.AppFileListener() {
				@Override
				public void onResult(AppFile.OperationResult result) {
					// copyToRemote uploads from copy.path, so it must point at the temp file that
					// copyFromRemote just produced.
					copy.path = source_final.path; // set temp file
					copy.copyToRemote(ExplorerActivity.this, new AppFile.AppFileListener() {
						@Override
						public void onResult(AppFile.OperationResult result) {
							refreshList();
						}
					});
				}
			});
		}
	}

	/**
	 * needsCopy is true because a listed file may exist only remotely and must be fetched before
	 * it can be sent.
	 */
	public void onClickControlShare(View v) {
		FileListItem item = (FileListItem) v.getTag();
		shareFile(item.file, true);
	}

	/**
	 * Cancel ends quietly; any other failed fetch shows the share error message.
	 */
	private void shareFile(AppFile file, boolean needsCopy) {
		if (!needsCopy) {
			sendFile(file);
		} else {
			final AppFile f = file;
			final Activity activity = this;
			file.copyFromRemote(this, new AppFile.AppFileListener() {
				@Override
				public void onResult(AppFile.OperationResult result) {
					if (result == AppFile.OperationResult.Success)
						sendFile(f);
					else {
						if (result != AppFile.OperationResult.Cancel)
							Utilities.showMessage(activity, activity.getString(getStringId("sodk_editor_share_error_title")), activity.getString(getStringId("sodk_editor_share_error_body")));
					}
				}
			});
		}
	}

	/**
	 * The file must exist locally. FileProvider gives a content Uri under the authority
	 * packageName + ".provider", and getUriForFile throws for paths outside the provider's
	 * configured roots, which here shows the share error. The read-permission flag lets whichever
	 * app the user chooses open that Uri.
	 */
	private void sendFile(AppFile file) {
		if (FileUtils.fileExists(file.getPath())) {
			String path = identityPath(file.getPath());
			File fileToSend = new File(path);
			Uri uri;

			try {
				uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", fileToSend);
			} catch (Exception e) {
				Utilities.showMessage(this, getString(getStringId("sodk_editor_share_error_title")), getString(getStringId("sodk_editor_no_documents_found")));
				return;
			}

			String mimeType = Utilities.getMimeType(uri.toString());
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.setType(mimeType);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(Intent.createChooser(intent, getString(getStringId("sodk_editor_share_with"))));
		} else {
			Utilities.showMessage(this, getString(getStringId("sodk_editor_share_error_title")), getString(getStringId("sodk_editor_no_documents_found")));
		}
	}

	/**
	 * ChoosePathActivity hands the chosen folder to the callback; null means nothing was chosen
	 * and no copy happens.
	 */
	private void chooseCopyDestination(AppFile file) {
		final AppFile sourceFile = file;
		final ExplorerActivity activity = this;

		FileSelectionCallback handler = new FileSelectionCallback() {
			@Override
			public void onFileSelected(AppFile destFile) {
				if (destFile == null)
					return;
				copyFile(sourceFile, destFile);
				Utilities.hideKeyboard(activity);  // make sure the keyboard is not still visible
			}
		};

		// start the file dialog

		ChoosePathActivity.show(this, 3, false, handler, file.getDocType());
	}

	/**
	 * Entries whose isReadOnly is true only get an explanatory message. A file is deleted after a
	 * yes, and the list refreshes whatever result the delete reports.
	 */
	public void onClickControlDelete(View v) {
		FileListItem item = (FileListItem) v.getTag();
		final AppFile target = item.file;
		String title = target.getDocType();
		final String message;
		final String OK = getString(getStringId("sodk_editor_delete"));
		final String CANCEL = getString(getStringId("sodk_editor_cancel"));

		if (target.isReadOnly()) {
			message = getString(getStringId("sodk_editor_is_a_directory"));
			String formatted = String.format(message, title);
			Utilities.showMessage(this, getString(getStringId("sodk_editor_delete")), formatted);
		} else {
			message = getString(getStringId("sodk_editor_do_you_really_want_to_delete"));
			String formatted = String.format(message, title);
			final ExplorerActivity activity = this;

			Utilities.yesNoMessage(this, getString(getStringId("sodk_editor_delete")), formatted, OK, CANCEL, new Runnable() {
				public void run() {
					target.deleteFile(activity, new AppFile.AppFileListener() {
						public void onResult(AppFile.OperationResult result) {
							refreshList();
						}
					});
				}
			}, null);
		}
	}

	/**
	 * Both answers hide the row controls: yes hides them after the logout completes, no hides them
	 * right away.
	 */
	public void onClickControlLogout(View v) {
		FileListItem item = (FileListItem) v.getTag();
		final AppFile target = item.file;
		final String message = String.format(getString(getStringId("sodk_editor_confirm_logout_message")));
		String title = String.format(getString(getStringId("sodk_editor_confirm_logout_title")), target.getDocType());
		final String OK = getString(getStringId("sodk_editor_log_out"));
		final String CANCEL = getString(getStringId("sodk_editor_cancel"));
		Utilities.yesNoMessage(this, title, message, OK, CANCEL, new Runnable() {
			public void run() {
				target.Logout(new AppFile.LogoutListener() {
					public void onLogout() {
						ChooseDocListItemView.hideAllControls(fileListView);
					}
				});
			}
		}, new Runnable() {
			public void run() {
				ChooseDocListItemView.hideAllControls(fileListView);
			}
		});
	}

	// preview operations

	public void onPreviewSlideshow(View v) {
		Utilities.hideKeyboard(this);
		SODocSession session = ((PreviewAdapter) (previewPager.getAdapter())).getDocSession();
		SlideShowActivity.setSession(session);
		Intent intent = new Intent(ExplorerActivity.this, SlideShowActivity.class);
		intent.putExtra("SESSION", true);
		startActivityForResult(intent, 1);
	}

	public void onPreviewCopy(View v) {
		chooseCopyDestination(previewFile);
	}

	/**
	 * The preview is closed and its session aborted before the file is deleted. The callback
	 * refreshes the list and leaves the preview through setMode(mode).
	 */
	public void onPreviewDelete(View v) {
		String title = previewFile.getDocType();
		final String message;
		final String OK = getString(getStringId("sodk_editor_delete"));
		final String CANCEL = getString(getStringId("sodk_editor_cancel"));

		message = getString(getStringId("sodk_editor_do_you_really_want_to_delete"));
		String formatted = String.format(message, title);
		final ExplorerActivity activity = this;

		Utilities.yesNoMessage(this, getString(getStringId("sodk_editor_delete")), formatted, OK, CANCEL, new Runnable() {
			public void run() {
				((PreviewAdapter) (previewPager.getAdapter())).close();
				SODocSession s = ((PreviewAdapter) (previewPager.getAdapter())).getDocSession();
				if (s != null)
					s.abort();

				previewFile.deleteFile(activity, new AppFile.AppFileListener() {
					public void onResult(AppFile.OperationResult result) {
						refreshList();
						setMode(mode);
					}
				});
			}
		}, null);
	}

	/**
	 * No fetch is needed: a preview only opens after its file was copied locally or comes from the
	 * recent grid, which lists local files only.
	 */
	public void onPreviewShare(View v) {
		if (!configOptions.isShareEnabled()) {
			return;
		}
		shareFile(previewFile, false);
	}

	/**
	 * Returns quietly when both printing modes are off. The preview file's database state is
	 * handed to Utilities as a string before the print handler gets the preview document.
	 */
	public void onPreviewPrint(View v) {
		if (!configOptions.isPrintingEnabled() && !configOptions.isSecurePrintingEnabled()) {
			return;
		}

		// Printing goes through the data-leak handlers, which must be DataLeakHandlersImpl. With none
		// installed this throws. Failures after that are reported to the user in a message.
		DataLeakHandlersImpl appSettings = (DataLeakHandlersImpl) Utilities.getDataLeakHandlers();

		if (appSettings == null) {
			throw new UnsupportedOperationException();
		} else {
			try {
				SOFileDatabase db = SOFileDatabase.getDatabase();
				SOFileState fs = db.getValue(previewFile.getPath());
				Utilities.setFileStateForPrint(SOFileState.toString(fs));
				appSettings.initDataLeakHandlers(this);
				appSettings.printHandler(((PreviewAdapter) (previewPager.getAdapter())).getDoc2());
			} catch (Exception ex) {
				// failed
				Log.e("ExplorerActivity", "onPreviewPrint: " + ex.getMessage());
				Utilities.showMessage(this, getString(getStringId("sodk_editor_error")), ex.getMessage() != null ? ex.getMessage() : ex.toString());
			}
		}
	}

	public void onPreviewRename(View v) {
		showRenameDialog(previewFile, true);
	}

	/**
	 * Closes the preview and releases its session before the list panel comes back; v is null when
	 * this runs from the preview error listener.
	 */
	public void onClickPreviewGoBack(View v) {
		PreviewAdapter adapter = (PreviewAdapter) previewPager.getAdapter();
		adapter.close();

		adapter.releaseSession();
		setMode(mode);
	}

	// pro purchases

	public void onClickBuyPro(View v) {

	}

	public void onClickRestorePurchase(View v) {

	}

	public void onClickSubscribeMonth(View v) {

	}

	public void onClickSubscribeYear(View v) {

	}

	/**
	 * Shows the cover and sets the right panel's right margin to minus the menu panel width, so
	 * the right panel keeps its place while the menu appears; closeMenuPanel sets the margin back
	 * to 0.
	 */
	private void openMenuPanel() {
		View panel = findViewById(getResourceId("menu_panel"));
		View container = findViewById(getResourceId("right_panel"));
		View cover = findViewById(getResourceId("menu_cover"));
		cover.setVisibility(View.VISIBLE);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
		params.rightMargin = -panel.getLayoutParams().width;
		container.setLayoutParams(params);
		panel.setTranslationX(0);
		panel.setVisibility(View.VISIBLE);
	}

	/**
	 * Tapping the cover calls this. The menu panel itself is hidden only on phones, since on
	 * larger screens it stays in view beside the list.
	 */
	private void closeMenuPanel() {
		View panel = findViewById(getResourceId("menu_panel"));
		View container = findViewById(getResourceId("right_panel"));
		View cover = findViewById(getResourceId("menu_cover"));
		cover.setVisibility(View.GONE);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
		params.rightMargin = 0;
		container.setLayoutParams(params);

		if (Utilities.isPhoneDevice(this))
			panel.setVisibility(View.GONE);
	}

	public void onClickMenuCover(View v) {
		closeMenuPanel();
	}

	/**
	 * The listener removes itself on its first call, so it runs once for each registration;
	 * onConfigurationChanged registers a new one so each orientation is laid out again. Phones get
	 * the compact menu buttons, phone backgrounds and margins, 10sp preview text and icon-only
	 * toolbar buttons; larger screens get the fixed menu panel, 18sp text and labelled buttons.
	 */
	private void addLayoutListener() {
		final ExplorerActivity activity = this;

		// Adjust some layout variables according to device

		final View v = findViewById(getResourceId("main_explorer_layout"));
		if (v == null)
			return;
		v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				v.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				boolean isPhone = Utilities.isPhoneDevice(activity);

				int deviceFilesHeaderId = getResourceId("device_files_header");
				int menu3Id = getResourceId("menu3");
				int menu2Id = getResourceId("menu2");
				int menu1Id = getResourceId("menu");
				int searchLayoutId = getResourceId("menu_and_search");
				int proBuyPanelId = getResourceId("buy_pro_container");
				int recentFilesOuterMarginId = getDimenId("sodk_recent_files_top_margin");
				int recentFilesContainerId = getResourceId("recent_file_container");
				int menuPanelId = getResourceId("menu_panel");
				int createNewContainerId = getResourceId("create_new_container");

				if (isPhone) {
					int width = (int) getBaseContext().getResources().getDimension(getDimenId("sodk_menu_panel_width"));
					findViewById(menuPanelId).getLayoutParams().width = width;
					findViewById(menuPanelId).setVisibility(View.GONE);
					findViewById(menu1Id).setVisibility(View.VISIBLE);
					findViewById(menu2Id).setVisibility(View.VISIBLE);
					findViewById(menu3Id).setVisibility(View.VISIBLE);

					findViewById(deviceFilesHeaderId).setVisibility(View.GONE);
					findViewById(getResourceId("device_files_container")).setBackgroundResource(getDrawableId("sodk_explorer_my_documents_phone"));

					int padding = (int) getBaseContext().getResources().getDimension(getDimenId("sodk_my_doc_padding_phone"));
					findViewById(getResourceId("storage_panel")).setPadding(padding, 0, padding, 0);

					int trans = (int) getBaseContext().getResources().getDimension(getDimenId("sodk_sort_menu_y_trans_phone"));
					findViewById(getResourceId("sort_menu")).setTranslationY(trans);

					findViewById(getResourceId("recent_files_header")).setVisibility(View.GONE);
					findViewById(getResourceId("recent_file_grid")).setBackgroundResource(getDrawableId("sodk_explorer_recent_file_grid_wrapper_phone"));
					int recentFilesInnerMarginId = getDimenId("sodk_recent_files_margin_phone");
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(recentFilesContainerId).getLayoutParams();
					int margin = (int) getBaseContext().getResources().getDimension(recentFilesOuterMarginId);
					int margin2 = (int) getBaseContext().getResources().getDimension(recentFilesInnerMarginId);
					params.setMargins(margin2, margin, margin2, margin2);
					findViewById(recentFilesContainerId).setLayoutParams(params);

					LinearLayout card = (LinearLayout) findViewById(proBuyPanelId);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) card.getLayoutParams();
					layoutParams.setMargins(margin2, margin, margin2, margin2);
					findViewById(proBuyPanelId).setLayoutParams(layoutParams);

					View card2 = findViewById(createNewContainerId);
					LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) card2.getLayoutParams();
					margin = (int) getBaseContext().getResources().getDimension(getDimenId("sodk_create_new_top_margin"));
					margin2 = (int) getBaseContext().getResources().getDimension(getDimenId("sodk_create_new_margin_phone"));
					layoutParams2.setMargins(margin2, margin, margin2, margin2);
					findViewById(createNewContainerId).setLayoutParams(layoutParams2);

					findViewById(getResourceId("create_new_sub_panel")).setBackgroundResource(getDrawableId("sodk_explorer_file_grid_wrapper_phone"));
					findViewById(createNewContainerId).setBackgroundResource(getDrawableId("sodk_explorer_create_panel_bg_phone"));
					findViewById(getResourceId("create_new_header")).setBackgroundResource(getDrawableId("sodk_create_new_header_bg_phone"));
					findViewById(getResourceId("templates_header")).setBackgroundResource(getDrawableId("sodk_templates_header_bg_phone"));

					LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) findViewById(searchLayoutId).getLayoutParams();
					params2.gravity = Gravity.NO_GRAVITY;
					findViewById(searchLayoutId).setLayoutParams(params2);

					// hide the text of the toolbar buttons
					if (ready) {
						copyButton.hideText();
						deleteButton.hideText();
						printButton.hideText();
						renameButton.hideText();
						shareButton.hideText();
						presentButton.hideText();
					}

					((SOTextView)(findViewById(getResourceId("preview_short_name")))).setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
					((SOTextView)(findViewById(getResourceId("preview_long_name")))).setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
					pageCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
					int px = Utilities.convertDpToPixel(1);
					findViewById(getResourceId("box2")).setPadding(px,px,px,px);
				} else {
					int width = (int) getBaseContext().getResources().getDimension(getDimenId("sodk_menu_panel_width_phone"));
					findViewById(menuPanelId).getLayoutParams().width = width;
					findViewById(menuPanelId).setVisibility(View.VISIBLE);
					findViewById(menu1Id).setVisibility(View.GONE);
					findViewById(menu2Id).setVisibility(View.GONE);
					findViewById(menu3Id).setVisibility(View.GONE);
					findViewById(deviceFilesHeaderId).setVisibility(View.VISIBLE);

					findViewById(getResourceId("device_files_container")).setBackgroundResource(getDrawableId("sodk_explorer_my_documents"));

					int padding = (int) getBaseContext().getResources().getDimension(getDimenId("sodk_my_doc_padding"));
					findViewById(getResourceId("storage_panel")).setPadding(padding, 0, padding, 0);

					int trans = (int) getBaseContext().getResources().getDimension(getDimenId("sodk_sort_menu_y_trans"));
					findViewById(getResourceId("sort_menu")).setTranslationY(trans);

					findViewById(getResourceId("recent_files_header")).setVisibility(View.VISIBLE);
					findViewById(getResourceId("recent_file_grid")).setBackgroundResource(getDrawableId("sodk_explorer_recent_file_grid_wrapper"));
					int recentFilesInnerMarginId = getDimenId("sodk_recent_files_margin");
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(recentFilesContainerId).getLayoutParams();
					int margin = (int) getBaseContext().getResources().getDimension(recentFilesOuterMarginId);
					int margin2 = (int) getBaseContext().getResources().getDimension(recentFilesInnerMarginId);
					params.setMargins(margin2, margin, margin2, margin2);
					findViewById(recentFilesContainerId).setLayoutParams(params);

					LinearLayout card = (LinearLayout) findViewById(proBuyPanelId);
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) card.getLayoutParams();
					layoutParams.setMargins(margin2, margin, margin2, margin2);
					findViewById(proBuyPanelId).setLayoutParams(layoutParams);

					View card2 = findViewById(createNewContainerId);
					LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) card2.getLayoutParams();
					margin = (int) getBaseContext().getResources().getDimension(getDimenId("sodk_create_new_top_margin"));
					margin2 = (int) getBaseContext().getResources().getDimension(getDimenId("sodk_create_new_margin"));
					layoutParams2.setMargins(margin2, margin, margin2, margin2);
					findViewById(createNewContainerId).setLayoutParams(layoutParams2);

					findViewById(getResourceId("create_new_sub_panel")).setBackgroundResource(getDrawableId("sodk_explorer_file_grid_wrapper"));
					findViewById(createNewContainerId).setBackgroundResource(getDrawableId("sodk_explorer_create_panel_bg"));
					findViewById(getResourceId("create_new_header")).setBackgroundResource(getDrawableId("sodk_create_new_header_bg"));
					findViewById(getResourceId("templates_header")).setBackgroundResource(getDrawableId("sodk_templates_header_bg"));

					LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) findViewById(searchLayoutId).getLayoutParams();
					params2.gravity = Gravity.RIGHT;
					findViewById(searchLayoutId).setLayoutParams(params2);

					// show the text of the toolbar buttons
					if (ready) {
						copyButton.showText();
						deleteButton.showText();
						printButton.showText();
						renameButton.showText();
						shareButton.showText();
						presentButton.showText();
					}
					((SOTextView)(findViewById(getResourceId("preview_short_name")))).setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
					((SOTextView)(findViewById(getResourceId("preview_long_name")))).setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
					pageCounter.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
					int px = Utilities.convertDpToPixel(10);
					findViewById(getResourceId("box2")).setPadding(px,px,px,px);

					closeMenuPanel();
				}

				// The right panel gets what the menu panel leaves; for example, a 1200 px layout
				// with a 300 px menu gives the right panel 900 px.
				int width = findViewById(getResourceId("main_explorer_layout")).getWidth();

				int px = Utilities.convertDpToPixel(activity.getResources().getInteger(getIntegerId("sodk_editor_explorer_left_width")));

			    ((LinearLayout.LayoutParams)findViewById(menuPanelId).getLayoutParams()).width = px;

				((LinearLayout.LayoutParams)findViewById(getResourceId("right_panel")).getLayoutParams()).width = width - px;


				// now that the layout is fixed (for this orientation) lay out the toolbar buttons

				v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						sortMenu.select(0);
					}
				});
				layoutToolbarButtons();
			}
		});
	}

	/**
	 * Every button in toolbarButtons gets the widest one's width, and the button row's weight sum
	 * equals the button count; for example five buttons give a weight sum of 5.
	 */
	private void layoutToolbarButtons() {
		int size = toolbarButtons.size();
		toolbarButtonWidth = ToolbarButton.getMaxWidth(toolbarButtons.toArray(new ToolbarButton[size]));
		ToolbarButton.setAllSameSize(toolbarButtonWidth, toolbarButtons.toArray(new ToolbarButton[toolbarButtons.size()]));
		LinearLayout panel = (LinearLayout) findViewById(getResourceId("box5"));
		panel.setWeightSum(size);
	}

	/**
	 * Looks up a support screen by reflection and calls its static show(Activity); when the class
	 * does not exist nothing happens and nothing is logged, while other reflection errors are only
	 * logged.
	 */
	public void onClickSupport(View v) {
		String TAG = "ExplorerActivity";
		Class<?> DoSupportActivity;
		Method m;
		try {
			if (null != (DoSupportActivity = Class.forName("com.artifex.sonui.DoSupportActivity"))
					&& null != (m = DoSupportActivity.getMethod(
					"show", Activity.class))) {
				// The receiver is null because show is static.
				m.invoke(null, this);
			}
		} catch (LinkageError e) {
			Log.e(TAG, "onClickSupport:  LinkageError");
		} catch (ClassNotFoundException e1) {
		} catch (NoSuchMethodException e) {
			Log.e(TAG, "onClickSupport: NoSuchMethodException");
		} catch (SecurityException e) {
			Log.e(TAG, "onClickSupport: SecurityException");
		} catch (IllegalAccessException e) {
			Log.e(TAG, "onClickSupport: IllegalAccessException");
		} catch (InvocationTargetException e) {
			Log.e(TAG, "onClickSupport: InvocationTargetException");
		}
	}

	/**
	 * Does its steps in an order the rest depends on. initialized and ready are set before
	 * anything can read them; the sort menu is found before setMode(1), because showMode uses it;
	 * populateTemplates fills the static arrays before the template adapters read them; handler
	 * and refreshRunnable are created before the final refreshList.
	 */
	private void setupViews() {
		initialized = true;

		setContentView(getLayoutId("sodk_explorer"));

		// make sure our local File store exists

		File dirMyDocs = FileUtils.getDocumentsDir(this);
		// mkdir creates only the last path level, so its parent must already exist.
		if (!dirMyDocs.exists())
			dirMyDocs.mkdir();

		pageCounter = (SOTextView) findViewById(getResourceId("preview_page_counter"));
		copyButton = (ToolbarButton) findViewById(getResourceId("preview_copy_button"));
		deleteButton = (ToolbarButton) findViewById(getResourceId("preview_delete_button"));
		printButton = (ToolbarButton) findViewById(getResourceId("preview_print_button"));
		renameButton = (ToolbarButton) findViewById(getResourceId("preview_rename_button"));
		shareButton = (ToolbarButton) findViewById(getResourceId("preview_share_button"));
		presentButton = (ToolbarButton) findViewById(getResourceId("preview_present_button"));

		// Set before the layout listener is added, so that listener can change button text.
		ready = true;
		formatButtonText(copyButton);
		formatButtonText(deleteButton);
		formatButtonText(printButton);
		formatButtonText(renameButton);
		formatButtonText(shareButton);
		formatButtonText(presentButton);

		if (lifecycleHelper != null) {
			lifecycleHelper.applyRestrictions();
		}
		setupToolbar();

		FileUtils.init(this);

		// get a handle to the recent files db

		SOFileDatabase.init(this);

		// make sure we are not opening with a file already set

		setCurrentFile(null);

		// populate the templates lists

		populateTemplates();

		// Each change of sort order re-enumerates the folder, since sorting happens inside the
		// refresh runnable.
		sortMenu = (SortOrderMenu) findViewById(getResourceId("sort_menu"));
		sortMenu.setSortOrderListener(new SortOrderMenu.SortOrderListener() {
			@Override
			public void onSortOrderChanged(int order) {
				sortOrder = order;
				refreshList();
			}
		});

		// show storage panel

		setMode(1);

		setTemplatesTab(1);

		int templateTextColor = getColor(getColorId("sodk_filegrid_template_text"));

        SOFileGrid createNewGrid = (SOFileGrid) findViewById(getResourceId("create_new_grid"));
		final ExplorerAdapter blankAdapter = new ExplorerAdapter(this.getBaseContext(), blankTemplates, templateTextColor);
		createNewGrid.setAdapter(blankAdapter);
		createNewGrid.setListener(new SOFileGrid.Listener() {
			@Override
			public void onItemSelected(int pos) {
				// Template and blank grids both open their asset through openTemplate.
				ExplorerEntry entry = (ExplorerEntry) blankAdapter.getItem(pos);
				openTemplate(entry);
			}
		});

		SOFileGrid templatesGrid = (SOFileGrid) findViewById(getResourceId("templates_grid"));
		final ExplorerAdapter templatesAdapter = new ExplorerAdapter(this.getBaseContext(), templates, templateTextColor);
		templatesGrid.setAdapter(templatesAdapter);
		templatesGrid.setListener(new SOFileGrid.Listener() {
			@Override
			public void onItemSelected(int pos) {
				ExplorerEntry entry = (ExplorerEntry) templatesAdapter.getItem(pos);
				openTemplate(entry);
			}
		});

		// load recent files

		ExplorerEntry[] recentFiles = loadRecentFiles();
        recentGrid = (SOFileGrid) findViewById(getResourceId("recent_grid"));
        recentGridAdapter = new ExplorerAdapter(this.getBaseContext(), recentFiles, getColor(getColorId("sodk_filegrid_default_text")));
        recentGrid.setAdapter(recentGridAdapter);
        recentGrid.setListener(new SOFileGrid.Listener() {
			@Override
			public void onItemSelected(int pos) {
				ExplorerEntry entry = (ExplorerEntry) recentGridAdapter.getItem(pos);

				// The record is looked up by the entry's path; when the record or its foreign data
				// is missing, the tap does nothing. The foreign data is parsed back into an
				// AppFile for the preview.
				SOFileState state = SOFileDatabase.getDatabase().getValue(entry.file.getPath());
				if (state == null || state.getForeignData() == null)
					return;

				AppFile file = AppFile.parseFile(state.getForeignData());
				showPreview(file);
			}
		});

		findViewById(getResourceId("storage_icon")).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The storage icon climbs one folder, like the back key on the storage panel.
				goBack();
			}
		});

		// enable horizontal scrolling

		LinearLayoutManager lm = new MyLinearLayoutManager(this);
		lm.setOrientation(LinearLayoutManager.HORIZONTAL);

		previewPager = (RecyclerView) findViewById(getResourceId("preview_pager"));
		previewPager.setLayoutManager(lm);
		previewPager.setItemAnimator(new DefaultItemAnimator());

		fileListView = (ExplorerListView) findViewById(getResourceId("fileListView"));
		fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onFileClicked(fileListView, view, position, id);
			}
		});
		// The adapter is filled by the refresh runnable, the search watcher and the clear-search
		// button.
		fileAdapter = new FileListAdapter(getLayoutInflater(), true);
		fileListView.setAdapter(fileAdapter);
		noDocumentsText = (SOTextView) findViewById(getResourceId("explorer_no_documents_found"));
        noRecentText = (SOTextView) findViewById(getResourceId("no_recent_documents_found"));

		handler = new Handler();
		final Activity that = this;

		refreshRunnable = new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
					return;
				}

				// The cloud cache is cleared on every refresh, so cloud folders are fetched anew.
				AppFile.clearCloudCache(that);

				int progressId = getResourceId("enumerate_progress");
				findViewById(progressId).setVisibility(View.GONE);

                noDocumentsText.setVisibility(View.GONE);

                // The top level lists the locations directly; filteredFiles is cleared so a search
                // here has nothing to filter.
                if (getCurrentFile() == null) {
					// top level: show the storage locations

					filteredFiles.clear();

					buildLocations();

					fileAdapter.clear();
					for (int i = 0; i < locations.size(); i++) {
						fileAdapter.add(new FileListItem(locations.get(i)));
					}
					AppFile.enumerateListener = null;
					breadcrumbPath.clear();
					rebuildBreadcrumbs();
				} else {
					// When the current folder's service is gone, it drops back to the top level
					// and posts a fresh refresh instead of enumerating.
					if (!getCurrentFile().serviceAvailable()) {
						setCurrentFile(null);
						refreshList();
						return;
					}

					// entered a folder (will auto-login if needed)

					refreshing = true;

					// Captured before the adapter is cleared, so the old scroll position survives
					// when the same folder is listed again.
					final int pos = fileListView.getFirstVisiblePosition();

					findViewById(progressId).setVisibility(View.VISIBLE);
					noDocumentsText.setVisibility(View.GONE);
					fileAdapter.clear();

					getCurrentFile().enumerateDir(new AppFile.EnumerateListener() {
						@Override
						public void onEnumerated(ArrayList<AppFile> fileList) {

							int progress = getResourceId("enumerate_progress");
							// A null list is treated as a failed enumeration: navigation resets to
							// the top, but the list is not re-filled here.
							if (fileList != null) {

								filteredFiles = new ArrayList<>();

								for (AppFile f : fileList) {

									// only add folders and supported files

									if (f.isReadOnly() || f.isDocTypeSupported(that)) {
										filteredFiles.add(f);
									}
								}

								// sort the list here

								Collections.sort(filteredFiles, new Comparator<AppFile>() {
									@Override
									public int compare(AppFile f1, AppFile f2) {
										return compareFiles(f1, f2);
									}
								});

								updateFilteredList();

								findViewById(progress).setVisibility(View.GONE);

								// Re-listing the folder shown last keeps the saved row; entering a
								// different folder starts at row 0.
								if (lastSelected != null && getCurrentFile() != null && lastSelected.isSameAs(getCurrentFile()))
									fileListView.setSelection(pos);
								else
									fileListView.setSelection(0);
								lastSelected = getCurrentFile();
							} else {
								setCurrentFile(null);
								breadcrumbPath = new ArrayList<AppFile>();
								findViewById(progress).setVisibility(View.GONE);
								fileListView.setSelection(0);
							}
							// Cleared only here, in the enumeration callback, so a later posted
							// refresh is allowed to run.
							refreshing = false;
						}
					});
				}

				// Runs right after the enumeration starts rather than when it ends, so the bar
				// reflects breadcrumbPath as it was at that moment.
				rebuildBreadcrumbs();
            }
        };

		addLayoutListener();

		// Any touch event, including the first touch down, opens the menu, and returning true
		// consumes the event.
		findViewById(getResourceId("menu")).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				openMenuPanel();
				return true;
			}

		});
		findViewById(getResourceId("menu2")).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				openMenuPanel();
				return true;
			}

		});
		findViewById(getResourceId("menu3")).setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				openMenuPanel();
				return true;
			}

		});

		final Context c = this;

		// search related

		searchText = (SOEditText) findViewById(getResourceId("explorer_search_text_input"));
		addSearchWatcher();
		searchText.setOnEditorActionListener(new SOEditTextOnEditorActionListener() {
			@Override
			public boolean onEditorAction(SOEditText v, int actionId, KeyEvent event) {
				// Done only hides the keyboard; filtering already happens on each text change in
				// the watcher.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					Utilities.hideKeyboard(c);
					return true;
				}
				return false;
			}
		});


		ImageView clearSearch = (ImageView) findViewById(getResourceId("search_text_clear"));

		// Clears the query and restores the list: the locations at the top level, otherwise the
		// folder's files filtered by the now empty query.
		clearSearch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// clear out the txt and reload the list
				searchText.setText("");
				if (getCurrentFile() == null) {

					filteredFiles.clear();
					// reset the list view to the top level. Do not filter if on top level.

					fileAdapter.clear();

					if (locations != null) {
						for (int i = 0; i < locations.size(); i++) {
							fileAdapter.add(new FileListItem(locations.get(i)));
						}
					}
					noDocumentsText.setVisibility(View.GONE);
				} else {
					// filter this
					updateFilteredList();
				}
			}
		});

		{
			ImageView btn;
			// Tapping the search icon focuses the text box and opens the keyboard.
			btn = (ImageView) findViewById(getResourceId("search_icon"));

			btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					searchText.requestFocus();
					Utilities.showKeyboard(getBaseContext());
				}
			});
		}

		refreshList();

		refreshRecentList();

		// With no result handler, or when its check passes, the main layout is shown and any
		// pending auto-open state is opened. Otherwise the layout stays as it is until
		// onActivityResult decides.
		if (resultHandler == null || resultHandler.check(this)) {

			View mainLayout = findViewById(getResourceId("main_explorer_layout"));
			if (mainLayout != null)
				mainLayout.setVisibility(View.VISIBLE);

			SOFileState state = SOFileState.getAutoOpen(this);
			if (state != null) {
				// The auto-open state is cleared before opening, so it is opened only once.
				SOFileState.clearAutoOpen(this);
				openFileState(state, 0);
			}

		}

		ProHelper.updateUi(this, true);
	}

	/**
	 * Runs only while a preview adapter exists. After the next layout, the pager is given 80% of
	 * its container's height, so a 1000 px container gives 800 px; the adapter is reset and
	 * scrolled back to the page that was first visible before the change.
	 */
	private void updatePreviewSize() {
		final RecyclerView pager = previewPager;

		if (pager == null)
			return;

		final PreviewAdapter adapter = (PreviewAdapter) pager.getAdapter();

		if (adapter == null) {
			return;
		}

		final int first = adapter.getFirstVisiblePosition();

		final View container = findViewById(getResourceId("preview_pager_container"));
		container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				int cw = container.getWidth();
				int ch = container.getHeight();

				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) previewPager.getLayoutParams();
				params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
				params.height = ch * 8 / 10;
				previewPager.setLayoutParams(params);

				adapter.reset();

				previewPager.scrollToPosition(first);
			}
		});
	}

	/**
	 * configOptions must be set before checkPermissions, because setupViews, which it may call at
	 * once, reads configOptions in setupToolbar.
	 */
	public void initialize() {
		AppNUIActivity.installHandlers();
		configOptions = ConfigOptions.getInstance();
		getIntent().getExtras();
		checkPermissions();
		ProHelper.updateUi(this, true);
	}

	/**
	 * Returns the path unchanged; as a public method it can be overridden to share an alias of the
	 * path instead.
	 */
	public String identityPath(String path) {
		// use this to choose between the real path and an alias of it
		// this is only used just before share
		return path;
	}

	/**
	 * When write permission is missing, setupViews waits for the permission answer and runs
	 * whether or not it was granted; otherwise it runs at once.
	 */
	public void checkPermissions() {

		boolean permissionNeeded = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);

		if (permissionNeeded) {
			setPermissionResultHandler(new ClientPermissionResultHandler(this) {
				@Override
				public void onPermissionsResult(boolean allGranted) {
					setupViews();
				}
			});

			String[] permissions = new String[1];
			permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
			ActivityCompat.requestPermissions(this, permissions, 1);
			return;
		}
		setupViews();
	}

	/**
	 * Re-attaches the search watcher that onPause removed and re-applies toolbar settings. After
	 * returning from the editor opened by a preview, it leaves the preview for the list panel; in
	 * storage mode it just refreshes the list.
	 */
	public void refreshOnResume() {
		addSearchWatcher();

		if (lifecycleHelper != null)
			lifecycleHelper.applyRestrictions();
		setupToolbar();
		if (mode == 2)
			refreshRecentList();
		if (initialized) {
			if (previewing) {
				showMode(mode, true);
				previewing = false;
			} else {
				if (mode == 1)
					refreshList();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshOnResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		initialize();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The preview and the panel widths depend on orientation, so both are recomputed here.
		updatePreviewSize();
		addLayoutListener();
	}

	@Override
	public void onDestroy() {
		// Any helper is unregistered before the activity is torn down.
		if (lifecycleHelper != null)
			lifecycleHelper.unregister();
		super.onDestroy();
	}

	/**
	 * The watcher is created lazily once and reused; it is attached only when the search box
	 * exists.
	 */
	private void addSearchWatcher() {
		if (searchWatcher == null)
			createSearchWatcher();

		if (searchText != null)
			searchText.addTextChangedListener(searchWatcher);
	}

	/**
	 * Each text change re-filters the list. An empty query at the top level restores the location
	 * entries, because filteredFiles is empty there. Exceptions are logged so a failed filter does
	 * not end the activity.
	 */
	private void createSearchWatcher() {

		searchWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {

					if (getSearchQuery().isEmpty() && getCurrentFile() == null) {

						filteredFiles.clear();

						// reset the list view to the top level. Do not filter if on top level.

						fileAdapter.clear();

						if (locations != null) {
							for (int i = 0; i < locations.size(); i++) {
								fileAdapter.add(new FileListItem(locations.get(i)));
							}
						}
						noDocumentsText.setVisibility(View.GONE);

					} else {
						updateFilteredList();
					}
				} catch (Exception e) {
					Log.e("ExplorerActivity", "onTextChanged: " + e.getMessage());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		};
	}

	/**
	 * Called from onPause, so the watcher does not react while the screen is in the background.
	 */
	private void removeSearchWatcher() {
		if (searchText != null && searchWatcher != null) {
			searchText.removeTextChangedListener(searchWatcher);
		}
	}

	/**
	 * Sorts all records by last access, newest first. Templates, records without foreign data and
	 * cloud files are skipped but kept in the database. Records with a null state, or whose file
	 * or thumbnail no longer exists, are deleted along with their thumbnail file. Only the
	 * remaining local files become grid entries.
	 */
	private ExplorerEntry[] loadRecentFiles() {
		SOFileDatabase db = SOFileDatabase.getDatabase();
		ArrayList<SOFileDatabase.StateAndKey> entries = db.getStatesAndKeys();

		Collections.sort(entries, new Comparator<SOFileDatabase.StateAndKey>() {
			public int compare(SOFileDatabase.StateAndKey e1, SOFileDatabase.StateAndKey e2) {
				long t1 = e1.state.getLastAccess();
				long t2 = e2.state.getLastAccess();
				// Reversed comparison: a larger last-access time sorts earlier.
				if (t1 < t2)
					return 1;
				if (t1 > t2)
					return -1;
				return 0;
			}
		});

		ArrayList<ExplorerEntry> final_entries = new ArrayList<ExplorerEntry>();

		for (int i = 0; i < entries.size(); i++) {

			SOFileDatabase.StateAndKey stateAndKey = entries.get(i);
			SOFileState state = stateAndKey.state;

			if (state != null) {

				// entries for templates are kept but not listed
				if (state.getUserPath().contains(FileUtils.getTemplatePath(this)))
					continue;

				if (state.getForeignData() == null)
					continue;

				// cloud files are kept but not listed
				AppFile file = AppFile.parseFile(state.getForeignData());
				if (file.isCloud())
					continue;

				String userPath = file.getPath();
				String thumbPath = state.getThumbnail();
				if (FileUtils.fileExists(userPath) && FileUtils.fileExists(thumbPath)) {
					String title = file.getDocType();

					ExplorerEntry entry = new ExplorerEntry(title, thumbPath, title, file.getDisplayPath(), file);
					final_entries.add(entry);
					continue;
				}
			}

			// the file or its thumbnail is gone, so forget it
			db.deleteEntry(stateAndKey.key);
			if (state != null)
				state.deleteThumbnailFile();
		}

		ExplorerEntry[] result = new ExplorerEntry[final_entries.size()];
		final_entries.toArray(result);
		return result;
	}

	/**
	 * Writes into the two static arrays on each setupViews call; each entry names the bundled
	 * asset, its thumbnail image and the display name shown in the grid.
	 */
	private void populateTemplates() {
		ExplorerEntry[] blankEntries = ExplorerActivity.blankTemplates;
		blankEntries[0] = new ExplorerEntry("document-blank.docx", "docx-2007.png", "Document.docx");
		blankEntries[1] = new ExplorerEntry("presentation-blank.pptx", "pptx-2007.png", "Presentation.pptx");
		blankEntries[2] = new ExplorerEntry("spreadsheet-blank.xlsx", "xlsx-2007.png", "Spreadsheet.xlsx");
		blankEntries[3] = new ExplorerEntry("document-office2003.doc", "doc-1997.png", "2003 document.doc", "Document.docx");
		blankEntries[4] = new ExplorerEntry("presentation-office2003.ppt", "ppt-1997.png", "2003 presentation.ppt", "Presentation.pptx");
		blankEntries[5] = new ExplorerEntry("spreadsheet-office2003.xls", "xls-1997.png", "2003 spreadsheet.xls", "Spreadsheet.xlsx");

		ExplorerEntry[] templateEntries = ExplorerActivity.templates;
		templateEntries[0] = new ExplorerEntry("template-docx-a.docx", "template-docx-a.png", "Resume.docx");
		templateEntries[1] = new ExplorerEntry("template-docx-b.docx", "template-docx-b.png", "Report II.docx");
		templateEntries[2] = new ExplorerEntry("template-pptx-a.pptx", "template-pptx-a.png", "Dark II.pptx");
		templateEntries[3] = new ExplorerEntry("template-pptx-b.pptx", "template-pptx-b.png", "Light II.pptx");
		templateEntries[4] = new ExplorerEntry("template-xlsx-a.xlsx", "template-xlsx-a.png", "Expenses II.xlsx");
		templateEntries[5] = new ExplorerEntry("template-xlsx-b.xlsx", "template-xlsx-b.png", "Invoice.xlsx");
		templateEntries[6] = new ExplorerEntry("document-letter.docx", "document-letter.png", "Letter.docx");
		templateEntries[7] = new ExplorerEntry("document-report.docx", "document-report.png", "Report I.docx");
		templateEntries[8] = new ExplorerEntry("presentation-dark-amber.pptx", "presentation-dark-amber.png", "Dark I.pptx");
		templateEntries[9] = new ExplorerEntry("presentation-light-bubbles.pptx", "presentation-light-bubbles.png", "Light I.pptx");
		templateEntries[10] = new ExplorerEntry("spreadsheet-chart-data.xlsx", "spreadsheet-chart-data.png", "Chart.xlsx");
		templateEntries[11] = new ExplorerEntry("spreadsheet-expense-budget.xlsx", "spreadsheet-expense-budget.png", "Expenses I.xlsx");
	}

	/**
	 * Resolves a bundled asset to a file path and opens it at page 1, or reports an error with the
	 * asset name appended.
	 */
	private void openDocument(String url) {
		String filePath = FileUtils.getAssetFilePath(this.getBaseContext(), url);
		if (filePath != null)
			openPath(filePath, 1);
		else
			Utilities.showMessage(this, "", getString(getStringId("sodk_editor_error_opening")) + url);
	}

	/**
	 * Only results whose request code matches the result handler's are handled here; others go to
	 * the superclass. A good result opens any pending auto-open state, and the main layout is
	 * hidden when the handler rejects the result.
	 */
	@Override
	public void onActivityResult(int request, int result, Intent data) {
		if (resultHandler != null && request == resultHandler.getRequestCode()) {
			boolean resultOK = resultHandler.handleResult(request, result, data, this);

			// show the screen again ...

			View view = findViewById(getResourceId("main_explorer_layout"));

			if (resultOK) {
				SOFileState state = SOFileState.getAutoOpen(this);
				if (state != null) {
					SOFileState.clearAutoOpen(this);
					openFileState(state, 0);
				}
			}

			if (view != null)
				view.setVisibility(resultOK ? View.VISIBLE : View.INVISIBLE);

		} else {
			super.onActivityResult(request, result, data);
		}
	}

	/**
	 * Back is handled in order: an open preview is closed first, then a visible phone menu, then
	 * the storage panel climbs one folder. Only at the top level does the task move to the
	 * background, leaving this activity alive.
	 */
	@Override
	public void onBackPressed() {
		// if we are in the preview screen, close it
		View previewPanel = findViewById(getResourceId("preview_panel"));
		if (previewPanel.getVisibility() == View.VISIBLE) {
			PreviewAdapter adapter = (PreviewAdapter) previewPager.getAdapter();
			adapter.close();

			adapter.releaseSession();

			setMode(mode);
			return;
		}
		else if (Utilities.isPhoneDevice(this)) {
			View menuPanel = findViewById(getResourceId("menu_panel"));
			if (menuPanel.getVisibility() == View.VISIBLE) {
				closeMenuPanel();
				return;
			}
		}

		View storagePanel = findViewById(getResourceId("storage_panel"));
		if (storagePanel.getVisibility() == View.VISIBLE) {
			// More than one button means a folder is open; clicking the second-to-last button goes
			// up one level, for example Storage / A / B clicks A.
			if (breadcrumbButtons.size() > 1) {
				Button previousNav = breadcrumbButtons.get(breadcrumbButtons.size()-2);
				previousNav.performClick();
				return;
			}
		}

		// return to/behind Activity that started us
		moveTaskToBack(true);
	}

	//
	// get and set the current file
	//

	public static AppFile setCurrentFile(AppFile file) {
		// Returns its argument, so a call can be used in an expression.
		currentFile = file;
		return currentFile;
	}

	public static AppFile getCurrentFile() {
		return currentFile;
	}

	/**
	 * Cloud entries need the network first. A folder passes the cloud permission check, is pushed
	 * onto breadcrumbPath and listed. A file is fetched locally and previewed on success; Cancel
	 * stays quiet while other failures show an error. opening is cleared when the network check
	 * fails or when the permission or copy callback runs.
	 */
	private void onFileClicked(ListView listView, View view, int pos, final long id) {
		if (opening)
			return; // do not open multiple files

		opening = true;

		FileListItem item = (FileListItem) fileAdapter.getItem(pos);

		if (item != null) {
			if (item.file.isCloud() && !AppFile.isNetworkAvailable()) {
				Utilities.showMessage(this, getString(getStringId("sodk_editor_connection_error_title")), getString(getStringId("sodk_editor_connection_error_body")));
				opening = false;
				return;
			}
			if (item.file.isReadOnly()) {
				// a folder - build path
				final AppFile f = item.file;
				AppFile.checkCloudPermission(this, f,
						new AppFile.CloudPermissionChecked() {
							@Override
							public void onChecked(boolean granted) {
								if (granted) {
									breadcrumbPath.add(f);
									setCurrentFile(f);
									handler.post(refreshRunnable);
								}
								opening = false;
							}
						});
			} else {
				// a file
				final ExplorerActivity that = this;
				final AppFile f = item.file;
				f.copyFromRemote(this, new AppFile.AppFileListener() {
					@Override
					public void onResult(AppFile.OperationResult result) {
						if (result == AppFile.OperationResult.Success) {
							showPreview(f);
						} else {
							if (result != AppFile.OperationResult.Cancel)
								Utilities.showMessage(that, getString(getStringId("sodk_editor_error")), getString(getStringId("sodk_editor_error_copying_from_remote")));
						}
						opening = false;
					}
				});
			}
		}
	}

	/**
	 * Needs at least two buttons, Storage plus one folder; clicking the second-to-last climbs one
	 * level, and at the top level nothing happens.
	 */
	private void goBack() {
        if ( breadcrumbButtons.size() >= 2) {

            Button b = breadcrumbButtons.get(breadcrumbButtons.size() - 2);
            if (b != null)
                b.performClick();
        }
	}

	@Override
	public void onPause() {
		// On Chromebooks the printing flag in PrintHelperPdf is reset whenever this screen pauses.
		if (Utilities.isChromebook(this)) {
			PrintHelperPdf.setPrinting(false);
		}
		removeSearchWatcher();

		super.onPause();
	}

	/**
	 * previewing is reset and the preview panel shown before the adapter is built. The path shown
	 * replaces the documents or app files directory prefix with its label, so a path under the
	 * documents directory reads as the label followed by the rest of the path. Size is shown in
	 * thousands of bytes, so 2048 bytes reads "2.0 KB". The last-viewed time comes from the recent
	 * record when there is one, otherwise from the file's modified time.
	 */
	private void showPreview(AppFile file) {
		Utilities.hideKeyboard(this);
		previewing = false;
		setMode(4);
		previewFile = file;

		int textColor = file.getDocTypeColor(getBaseContext());
		int textIcon = file.getDocTypeIcon();

		ImageView img = (ImageView) findViewById(getResourceId("preview_icon"));
		img.setImageResource(textIcon);

		ImageView imgSize = (ImageView) findViewById(getResourceId("preview_file_size_icon"));
		imgSize.getDrawable().setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

		ImageView imgLast = (ImageView) findViewById(getResourceId("preview_last_viewed_icon"));
		imgLast.getDrawable().setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

		SOTextView longName = (SOTextView) findViewById(getResourceId("preview_long_name"));
		String path = file.getDisplayPath();
		String sopath = FileUtils.getDocumentsDir(this).getAbsolutePath();
		if (path.startsWith(sopath)) {
			path = getString(getStringId("sodk_editor_my_documents")) + path.substring(sopath.length());
		}
		String cpath = getFilesDir().getAbsolutePath();
		if (path.startsWith(cpath)) {
			path = getString(getStringId("sodk_editor_my_documents2")) + path.substring(cpath.length());
		}
		longName.setText(path);
		int previewTextColor = getColorId("sodk_explorer_preview_text_color");
		longName.setTextColor(getBaseContext().getColor(previewTextColor));

		SOTextView shortName = (SOTextView) findViewById(getResourceId("preview_short_name"));
		shortName.setText(file.getDocType());
		shortName.setTextColor(getBaseContext().getColor(previewTextColor));

		String sizeStr = String.format("%.1f KB", file.getSize() / 1000.0F);
		SOTextView size = (SOTextView) findViewById(getResourceId("preview_file_size_string"));
		size.setText(sizeStr);

		String lastStr;
		SOFileDatabase db = SOFileDatabase.getDatabase();
		SOFileState valueState = db.getValue(file.getPath());
		long lastTime;
		if (valueState != null) {
			lastTime = valueState.getLastAccess();
		} else {
			lastTime = file.getModified();
		}

		SimpleDateFormat formatter = new SimpleDateFormat("d/M/yyyy HH:mm");
		lastStr = formatter.format(new Date(lastTime));

		SOTextView last = (SOTextView) findViewById(getResourceId("preview_last_viewed_string"));
		last.setText(lastStr);

		printButton.setEnabled(true);

		previewPager.setAdapter(new PreviewAdapter(previewPager, new PreviewAdapter.PreviewClickListener() {
			@Override
			public void onPreviewClick(SODocSession session, int pageNum) {
				((PreviewAdapter) (previewPager.getAdapter())).close();
				// Set before launching the editor so refreshOnResume leaves the preview when the
				// user returns.
				previewing = true;
				startSessionActivity(session, pageNum, previewFile);
			}
		}, new PreviewAdapter.VisibleRangeListener() {
			@Override
			public void onVisibleRangeChanged(int startingRange, int endingRange, int count) {
				if (!previewing) {
					// show the last page once it is in view
					int page = (endingRange == count) ? endingRange : startingRange;
					String counter = String.format(getString(getStringId("sodk_editor_page_d_of_d")), page, count);
					pageCounter.setText(counter);
				}
			}
		}, new PreviewAdapter.PreviewErrorListener() {
			public void onLoadCancelled() {
				onClickPreviewGoBack(null);
			}

			public void onLoadError(int errorCode, int errorSubCode) {
				// Print is disabled at once, and the preview closes after the user dismisses the
				// error.
				printButton.setEnabled(false);

				Context activity = BaseActivity.getCurrentActivity();
				String title = activity.getString(getStringId("sodk_editor_unable_to_load_document_title"));
				String message = Utilities.getOpenErrorDescription(activity, errorCode);
				Utilities.showMessageAndWait(BaseActivity.getCurrentActivity(), title, message,
						new Runnable() {
							@Override
							public void run() {
								onClickPreviewGoBack(null);
							}
						});
			}
		}));

		RecyclerView pager = previewPager;
		RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				PreviewAdapter adapter = (PreviewAdapter) previewPager.getAdapter();
				adapter.updateVisibleRange();
			}
		};
		// The previous preview's scroll listener is removed first, so only one listener updates
		// the visible range.
		if (previewScrollListener != null)
			pager.removeOnScrollListener(previewScrollListener);
		previewScrollListener = scrollListener;
		pager.addOnScrollListener(scrollListener);

		PreviewAdapter adapter = (PreviewAdapter) previewPager.getAdapter();
		adapter.openDocument(this, file.getPath());
		// When the document did not open, the present and print buttons keep whatever state they
		// had.
		if (!adapter.isDocumentOpen()) {
			return;
		}

		String ext = FileUtils.getExtension(file.getPath());
		// Present appears only for ppt and pptx files, compared without case.
		if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
			presentButton.setVisibility(View.VISIBLE);
		} else {
			presentButton.setVisibility(View.GONE);
		}

		// Print needs both a printable document and printing enabled in the configuration.
		if (((PreviewAdapter) (previewPager.getAdapter())).getDocSession().getDoc().canPrint()) {
			if (configOptions.isPrintingEnabled() || configOptions.isSecurePrintingEnabled()) {
				printButton.setVisibility(View.VISIBLE);
			} else {
				printButton.setVisibility(View.GONE);
			}
		} else // cant print
		{
			printButton.setVisibility(View.GONE);
		}

		updatePreviewSize();
	}

	/**
	 * Returns an empty string before the search box exists or when it has no text, so callers
	 * never get null.
	 */
	private String getSearchQuery() {
		String search = "";
		if (searchText != null && searchText.getText() != null) {
			search = searchText.getText().toString();
		}
		return search;
	}
}
