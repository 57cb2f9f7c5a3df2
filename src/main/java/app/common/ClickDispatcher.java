package app.common;

import android.view.View;

import app.binding.FragmentListDocBinding;
import app.docs.list.DocListFragment;

/**
 * Click listener whose type fixes what target is. Type 3 (DocListFragment's btnTop) scrolls the
 * document list back to its first row.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (type == 3) {
            DocListFragment fragment = (DocListFragment) target;
            FragmentListDocBinding binding = DocListFragment.bindingOf(fragment);
            binding.fileList.smoothScrollToPosition(0);
        }
    }
}
