package model;

import java.util.ArrayList;

/**
 * One way to split a PDF, as listed on the split screen. mode is one of the SplitType values:
 * 1 CUSTOM_RANGE, 2 FIXED_RANGE, 3 DELETE_PAGE, 4 ALL_PAGE. isSelect marks the chosen row.
 */
public final class Split {
    public static final int CUSTOM_RANGE = 1;
    public static final int FIXED_RANGE = 2;
    public static final int DELETE_PAGE = 3;
    public static final int ALL_PAGE = 4;

    public final int mode;
    public final int name;
    public final int icon;
    public boolean isSelect;
    /** CUSTOM_RANGE: each range becomes one file. */
    public ArrayList<Range> ranges = new ArrayList<>();
    /** FIXED_RANGE: the number of pages per file, as typed. */
    public String everyText = "";
    /** DELETE_PAGE: the pages left out of the one output file. */
    public ArrayList<Range> removeRanges = new ArrayList<>();

    public Split(int mode, int name, int icon, boolean isSelect) {
        this.mode = mode;
        this.name = name;
        this.icon = icon;
        this.isSelect = isSelect;
    }

    @Override
    public String toString() {
        return "Split(mode=" + SplitType.nameOf(mode) + ", isSelect=" + isSelect + ")";
    }
}
