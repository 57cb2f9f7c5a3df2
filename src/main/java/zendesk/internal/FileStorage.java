/*
 * Groups the SDK's stores and folders so that clear can wipe them together: cache storage, the
 * identity and settings key-value stores, the OkHttp Cache and three directories. getDirectory
 * creates the main directory on demand and returns it even when mkdirs fails; only the outcome is
 * logged.
 */
package zendesk.internal;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import logging.Logger;
import okhttp3.Cache;

public final class FileStorage implements SdkStorage {

  public final CacheStorage cache;
  public final KeyValueStorage identityStorage;
  public final Cache client;
  public final File directory;
  public final KeyValueStorage settingsStorage;
  public final ArrayList<File> directories;

  public FileStorage(
      File cacheDirectory,
      File directory,
      File supportDirectory,
      Cache client,
      KeyValueStorage identityStorage,
      KeyValueStorage settingsStorage,
      CacheStorage  cacheStorage
  ) {
    this.cache = cacheStorage;
    this.identityStorage = identityStorage;
    this.client = client;
    this.directory = directory;
    this.settingsStorage = settingsStorage;
    // The main directory is in this list too, so clear deletes it and a later getDirectory call
    // recreates it.
    directories = new ArrayList<>(Arrays.asList(cacheDirectory, directory, supportDirectory));
  }

  @Override
  public File getDirectory() {
    File directory = this.directory;

    if (!directory.exists()) {
      boolean success = directory.mkdirs();
      Logger.log("Created dir %s, success: %s", directory.getAbsolutePath(), success);
    }

    return directory;
  }

  @Override
  public KeyValueStorage getIdentityStorage() {
    return identityStorage;
  }

  @Override
  public void clear() {
    cache.clear();
    identityStorage.clear();
    settingsStorage.clear();
    try {
      // An IOException from deleting the HTTP cache is caught so that the directory deletion below
      // still runs.
      client.delete();
    } catch (IOException ignored) {
    }
    for (File file : directories) {
      deleteRecursively(file);
    }
  }


  /**
   * Depth-first: children go before their parent, because File.delete fails on a non-empty
   * directory. A null or missing path is ignored, and failed deletions are not reported.
   */
  public static void deleteRecursively(File fileOrDirectory) {
    if (fileOrDirectory != null && fileOrDirectory.exists()) {
      final File[] files = fileOrDirectory.listFiles();
      if (files != null && fileOrDirectory.isDirectory()
          && !(files.length == 0)) {
        for (File child : files) {
          deleteRecursively(child);
        }
      }
      fileOrDirectory.delete();
    }
  }
}
