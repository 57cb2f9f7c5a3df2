// Stand-in for the Artifex SmartOffice SDK's selected spreadsheet range (the SDK is not served): first row/column and counts.
package com.artifex.solib;

public class SOSelectionTableRange {
    private final int firstRow, firstColumn, rowCount, columnCount;

    public SOSelectionTableRange(int firstRow, int firstColumn, int rowCount, int columnCount) {
        this.firstRow = firstRow;
        this.firstColumn = firstColumn;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public int firstRow() { return firstRow; }
    public int firstColumn() { return firstColumn; }
    public int rowCount() { return rowCount; }
    public int columnCount() { return columnCount; }
}
