/*
 * Handles a tool list item callback by starting ToolFileActivity from the fragment's main
 * activity. The nested mapping table turns the tool's 1-based type into a switch case. Type 9 maps
 * to case 1 and opens the activity without a tool. Every other type passes its tool file along.
 */
package home;

import com.torvozo.ui.wellenia.ToolFileActivity;

import app.binding.ToolMainBinding;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function3;

import model.ToolFile;

import kotlin.Unit;

public final class ToolItemBinder extends Lambda<Unit> implements Function3<ToolFile, ToolMainBinding, Integer, Unit> {
    public final HomeFragment fragment;
    public ToolItemBinder(HomeFragment fragment){
        super(3);
        this.fragment=fragment;
    }


    @Override
    public final Unit invoke(ToolFile toolFile, ToolMainBinding itemToolMainBinding, Integer integer) {
        // toolFile.type must lie in 1 to 9, or the lookup throws ArrayIndexOutOfBoundsException;
        // for example, type 3 reads index 2, which holds 0, and goes to default.
        switch (ToolTypeMappings.mappings[toolFile.type - 1]) {
            case 1:

                this.fragment.startActivity(ToolFileActivity.newIntent(this.fragment.getMainActivity(), null, null));

                break;
            default:

                this.fragment.startActivity(ToolFileActivity.newIntent(this.fragment.getMainActivity(), null, toolFile));
        }

        return Unit.INSTANCE;
    }

    // Maps tool type ordinals to the switch cases above
    public static final class ToolTypeMappings {
        public static final int[] mappings;

        static {
            // One slot per tool type (1 to 9), indexed by type - 1.
            int[] ordinals = new int[9];

            try {
                // Only index 8 (type 9, the more-tools entry) maps to case 1.
                ordinals[8] = 1;
            } catch (NoSuchFieldError e) {
            }

            mappings = ordinals;
        }
    }


}
