package com.jaltelor.jaltelor.ui.x.sudoku1;

/**
 * Receiver of the number picked in a NumberPickerDialog: the tile value 1 to 9, or 0 to clear the
 * tile.
 */
public interface BaseDialog {
    void setSelectedTile(int tile);
}
