package home;

import com.torvozo.ui.wellenia.ToolFileActivity;

import app.binding.ItemToolMainBinding;

import convert.ConvertState;

import functions.LambdaBase;

import ij.q_2;

import model.ToolFile;

import zi.h;

public final class ToolItemBinder extends LambdaBase<h> implements q_2<ToolFile, ItemToolMainBinding, Integer, h> {
    public final HomeFragment fragment;
    public ToolItemBinder(HomeFragment fragment){
        super(3);
        this.fragment=fragment;
    }


    @Override
    public final h c(ToolFile toolFile, ItemToolMainBinding itemToolMainBinding, Integer integer) {
        // Types mapped to 1 open the activity without a tool file. All others map to 0 and pass
        // the tool file.
        switch (ToolTypeMappings.mappings[toolFile.type.ordinal()]) {
            case 1:

                this.fragment.startActivity(ToolFileActivity.IntentFactory.newIntentWithDefaults(this.fragment.getMainActivity(), null, null, 6));

                break;
            default:

                this.fragment.startActivity(ToolFileActivity.IntentFactory.newIntentWithDefaults(this.fragment.getMainActivity(), null, toolFile, 2));
        }

        return h.a;
    }

    // Maps tool type ordinals to the switch cases above
    public static final class ToolTypeMappings {
        public static final int[] mappings;

        static {
            // The array is sized by the number of ConvertState constants and indexed by the tool
            // type's ordinal.
            int[] ordinals = new int[ConvertState.values().length];

            try {
                // Only ordinal 8 maps to case 1. The catch tolerates an enum constant that no
                // longer exists at runtime.
                ordinals[8] = 1;
            } catch (NoSuchFieldError e) {
            }

            mappings = ordinals;
        }
    }


}
