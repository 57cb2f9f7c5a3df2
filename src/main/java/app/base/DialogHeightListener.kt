/*
 * When the dialog shows, sets the bottom sheet container's height to half of state, so 1600 gives
 * 800, and does nothing if the container is null.
 */
package app.base

import android.content.DialogInterface

class DialogHeightListener(val bottomSheet: BindingBottomSheet<*>, val state: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(i: DialogInterface?) {
        bottomSheet.container?.apply {
            val params = layoutParams
            params.height = state / 2
            layoutParams = params
        }
    }

}
