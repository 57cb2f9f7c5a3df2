/*
 * One-argument callback that the tool adapter receives in its constructor. For the tapped ToolFile
 * it stores the selection in the shared view model, then opens a new ToolInfoFragment with the
 * tool under "bundle_tool_file" and DEFAULT_POSITION (0) under "bundle_case_start". It always
 * returns Unit.
 */
package app.toolinfo;

import androidx.core.os.BundleKt;

import app.di.FragmentNavigator;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.ToolFile;

public final class ToolSelectionHandler extends Lambda implements Function1 {
    public final ToolListFragment fragment;
    @Override
    public Object invoke(Object o) {
        ToolFile it = (ToolFile) o;
        Intrinsics.checkNotNullParameter(it, "it");
        int DEFAULT_POSITION_VALUE = ToolListFragment.DEFAULT_POSITION;
        ToolListFragment fragment = this.fragment;
        fragment.getViewModel().selectedTool = it;
        ToolInfoFragment fragment2 = new ToolInfoFragment();
        // Boxed to an Integer because bundleOf takes Pair values of any type.
        final Object s2 = DEFAULT_POSITION_VALUE;
        fragment2.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("bundle_tool_file", it), new Pair("bundle_case_start", s2)}));
        FragmentNavigator.open(fragment, fragment2);
        return Unit.INSTANCE;
    }

    public ToolSelectionHandler(ToolListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
