// Part of the stand-in for the Artifex SmartOffice SDK's document engine (the SDK is not served): the cells of a spreadsheet as the user edits them in this session (a fixed grid; the file's own cells are not read and edits are not written to it): the one selected cell, and each cell's text, alignment and colours.
package com.artifex.solib;

import java.util.HashMap;
import java.util.Map;

final class SheetCells {
    /** Cell size in page points. */
    static final float WIDTH = 64, HEIGHT = 20;

    static final class Cell {
        String text = "";
        int align;
        int alignV;
        String fontColor = "#000000";
        String fillColor = "transparent";
    }

    private final Map<Long, Cell> cells = new HashMap<>();
    int page = -1, row = -1, column = -1;

    private static long key(int page, int row, int column) {
        return ((long) page << 42) | ((long) row << 21) | column;
    }

    /** Selects the cell under the point (page points). */
    void select(int page, float x, float y) {
        this.page = page;
        row = Math.max(0, (int) (y / HEIGHT));
        column = Math.max(0, (int) (x / WIDTH));
    }

    boolean hasSelection() { return row >= 0; }

    void clearSelection() { row = column = -1; }

    /** The selected cell (created when first touched); null without a selection. */
    Cell selected() {
        if (!hasSelection()) return null;
        return cells.computeIfAbsent(key(page, row, column), k -> new Cell());
    }

    Cell get(int page, int row, int column) { return cells.get(key(page, row, column)); }

    /** Takes out the selected row (or column), moving the cells after it back by one. */
    void delete(boolean rows) {
        if (!hasSelection()) return;
        Map<Long, Cell> kept = new HashMap<>();
        for (Map.Entry<Long, Cell> e : cells.entrySet()) {
            long k = e.getKey();
            int p = (int) (k >> 42), r = (int) ((k >> 21) & 0x1FFFFF), c = (int) (k & 0x1FFFFF);
            int at = rows ? r : c, selectedAt = rows ? row : column;
            if (p != page || at < selectedAt) kept.put(k, e.getValue());
            else if (at > selectedAt) kept.put(rows ? key(p, r - 1, c) : key(p, r, c - 1), e.getValue());
        }
        cells.clear();
        cells.putAll(kept);
    }
}
