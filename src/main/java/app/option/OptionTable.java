/*
 * Builds a fixed two-way registry between j_2 keys and option handler instances when the class is
 * first initialized. The static initializer creates anonymous TypedOption and BoolOption
 * instances. It fills optionsByKey from key to handler, then fills keysByOption with the reverse
 * pairs, and publishes both through static finals. TypedOption and BoolOption extend this class,
 * so creating an instance of either runs this initializer first. The maps are built once here and
 * this code never rebuilds them.
 */
package app.option;

import java.util.HashMap;

import ye.j_2;

public abstract class OptionTable {

    // Two-way lookup between the name keys and their option handlers.
    public static final HashMap optionsByKey;
    public static final HashMap keysByOption;
    /**
     * Static field initializers run before the static block below in textual order, so firstOption
     * and secondOption already exist when the maps are filled.
     */
    public static final TypedOption firstOption = new TypedOption() {
    };
    public static final TypedOption secondOption = new TypedOption() {
    };

    static {
        TypedOption option1 = new TypedOption() {
        };
        TypedOption option2 = new TypedOption() {
        };
        TypedOption option3 = new TypedOption() {
        };
        TypedOption option4 = new TypedOption() {
        };
        TypedOption option5 = new TypedOption() {
        };
        TypedOption optionOther1 = new TypedOption() {
        };
        TypedOption optionOther2 = new TypedOption() {
        };
        TypedOption option6 = new TypedOption() {
        };
        TypedOption option7 = new TypedOption() {
        };
        TypedOption option8 = new TypedOption() {
        };
        BoolOption optionBool1 = new BoolOption() {
        };
        BoolOption optionBool2 = new BoolOption() {
        };
        BoolOption optionBool4 = new BoolOption() {
        };
        BoolOption optionBool3 = new BoolOption() {
        };

        // Key-to-handler direction. Both N3 and U0 map to firstOption, so this map ends with 17
        // keys that point at 16 distinct handlers. The initial capacity is only a sizing hint;
        // HashMap grows as entries are added.
        HashMap optionsMap = new HashMap(13);
        j_2 firstKey = j_2.N3;
        optionsMap.put(firstKey, firstOption);
        optionsMap.put(j_2.U0, firstOption);
        j_2 secondKey = j_2.G3;
        optionsMap.put(secondKey, secondOption);
        j_2 option1Key = j_2.Y4;
        optionsMap.put(option1Key, option1);
        j_2 option2Key = j_2.j4;
        optionsMap.put(option2Key, option2);
        j_2 option3Key = j_2.f1;
        optionsMap.put(option3Key, option3);
        j_2 option4Key = j_2.i3;
        optionsMap.put(option4Key, option4);
        j_2 option5Key = j_2.Q0;
        optionsMap.put(option5Key, option5);
        j_2 optionOther1Key = j_2.P0;
        optionsMap.put(optionOther1Key, optionOther1);
        j_2 optionOther2Key = j_2.u2;
        optionsMap.put(optionOther2Key, optionOther2);
        j_2 option6Key = j_2.g5;
        optionsMap.put(option6Key, option6);
        j_2 option7Key = j_2.w1;
        optionsMap.put(option7Key, option7);
        j_2 option8Key = j_2.O1;
        optionsMap.put(option8Key, option8);
        j_2 optionBool1Key = j_2.A2;
        optionsMap.put(optionBool1Key, optionBool1);
        j_2 optionBool2Key = j_2.X4;
        optionsMap.put(optionBool2Key, optionBool2);
        j_2 optionBool3Key = j_2.o3;
        optionsMap.put(optionBool3Key, optionBool3);
        j_2 optionBool4Key = j_2.O0;
        optionsMap.put(optionBool4Key, optionBool4);
        optionsByKey = optionsMap;

        // Handler-to-key direction. The second put of firstOption stores the same key again, so
        // firstOption resolves only to N3 and U0 has no reverse entry. This map holds 16 entries.
        HashMap keysMap = new HashMap(13);
        keysMap.put(firstOption, firstKey);
        keysMap.put(firstOption, firstKey);
        keysMap.put(secondOption, secondKey);
        keysMap.put(option1, option1Key);
        keysMap.put(option2, option2Key);
        keysMap.put(option3, option3Key);
        keysMap.put(option4, option4Key);
        keysMap.put(option5, option5Key);
        keysMap.put(optionOther1, optionOther1Key);
        keysMap.put(optionOther2, optionOther2Key);
        keysMap.put(option6, option6Key);
        keysMap.put(option7, option7Key);
        keysMap.put(option8, option8Key);
        keysMap.put(optionBool1, optionBool1Key);
        keysMap.put(optionBool2, optionBool2Key);
        keysMap.put(optionBool3, optionBool3Key);
        keysMap.put(optionBool4, optionBool4Key);
        keysByOption = keysMap;
    }
}
