/*
 * Writes a bitmap to a file and then, after an interstitial ad finishes, opens SnapDocActivity on
 * that file. The toolbar color of ViewDocumentActivity is passed along under "color_id". The file
 * write runs in the caller's coroutine context, and only the ad and the launch move to the main
 * thread.
 */
package com.torvozo.ui.handlefile.view

import ads.InterstitialAds
import ads.InterstitialCallback
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.utils.BitmapUtils
import com.torvozo.ui.snap.SnapDocActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ViewDocumentSnapshotSaver(
    private val bitmap: Bitmap, private val activity: ViewDocumentActivity
) {
    suspend fun saveSnapshot() {
        val file = BitmapUtils.saveBitmap(bitmap, "Snap_doc", 4)
        // A bitmap that could not be written opens nothing.
        if (!file.exists()) return

        // The ad and the activity start are UI work, so they run on the main thread.
        withContext(Dispatchers.Main) {
            InterstitialAds.showInterstitial(
                activity,
                object : InterstitialCallback {
                    override fun onFinished() {
                        // The saved file is passed to SnapDocActivity as a file URI.
                        val uri = Uri.fromFile(file)
                        val color = activity.toolbarColor
                        val intent = Intent(activity, SnapDocActivity::class.java)
                        intent.setData(uri)
                        intent.putExtra("color_id", color)
                        activity.startActivity(intent)
                    }
                },
                false
            )
        }
    }
}
