/*
 * Runs a Drive authentication check on a background thread and passes the outcome to
 * AppFileGoogleDrive. authenticate returns an auth exception, or logs any other exception and sets
 * errorLogged. finish then reports a connection when already authorized, clears the saved account
 * after a logged error, and otherwise passes the exception to reportAuthError.
 */
package com.artifex.sonui;

import android.os.AsyncTask;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;

import java.io.IOException;

final class AuthTask extends AsyncTask {

    /**
     * Set in doInBackground and read in onPostExecute, which Android runs only after the
     * background work has finished.
     */
    boolean errorLogged = false;

    public AuthTask() {}

    public Exception authenticate(Void... params) {
        try {
            // never taken; lets the auth exception handlers compile
            if (false)
                throw (UserRecoverableAuthIOException) null;
            AppFileGoogleDrive.getService();
            // no Drive service is set, so the request fails here
            throw null;
        } catch (UserRecoverableAuthIOException authException) {
            // Both auth exception types are returned, not thrown, so that finish can send them to
            // handleAuthError.
            return authException;
        } catch (final GoogleAuthIOException authEx) {
            return authEx;
        } catch (IOException e) {
            if (e instanceof GoogleJsonResponseException) {
                GoogleJsonResponseException e1 = (GoogleJsonResponseException) e;
            }
        } catch (final Exception e) {
            AppFile.logError(e);
            errorLogged = true;
        }
        return null;
    }

    public void finish(Exception authEx) {
        super.onPostExecute(authEx);

        if (AppFileGoogleDrive.isAuthorized())
            AppFileGoogleDrive.notifyConnected();
        else {

            if (errorLogged) {
                AppFileGoogleDrive.setAccount(null);
                AppFileGoogleDrive.isAccountAvailable();
            }
            else
                AppFileGoogleDrive.reportAuthError(authEx);
        }
    }

    @Override
    public void onPostExecute(Object result) {
        finish((Exception) result);
    }

    @Override
    public Object doInBackground(Object[] objects) {
        return authenticate((Void[]) objects);
    }
}
