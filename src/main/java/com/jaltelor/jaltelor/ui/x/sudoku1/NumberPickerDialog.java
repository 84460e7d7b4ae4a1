package com.jaltelor.jaltelor.ui.x.sudoku1;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.jaltelor.jaltelor.R;

/**
 * Dialog box for selecting a number from 1 to 9, or 0 to clear the tile.
 * Excluded values are hidden, and the chosen value is passed to the
 * listener's setSelectedTile().
 */
public class NumberPickerDialog extends Dialog {

    protected static final String TAG = "Sudoku";

    // Our widgets
    private final View[] numberButtons = new View[9];
    private View clearButton;

    // Array of values to exclude
    private final int excluded[];

    // Client must implement this
    private BaseDialog listener;

    /**
     * excluded must not be null; it may hold 0 and values 1 to 9, and a nonzero value hides its
     * button and blocks its key.
     */
    public NumberPickerDialog(Context context, int[] excluded, final BaseDialog listener) {
        super(context);
        this.excluded = excluded;
        this.listener=listener;
    }

    /**
     * Retrieves views by ID and puts the number buttons into the array.
     */
    private void initViews() {

        clearButton = findViewById(R.id.dgmQ);
        // Index i holds the button for value i + 1; the hiding in onCreate and the listeners in
        // bindListeners rely on this order.
        numberButtons[0] = findViewById(R.id.dkoF);
        numberButtons[1] = findViewById(R.id.dkPz);
        numberButtons[2] = findViewById(R.id.dkPm);
        numberButtons[3] = findViewById(R.id.dknE);
        numberButtons[4] = findViewById(R.id.dkMB);
        numberButtons[5] = findViewById(R.id.dkoE);
        numberButtons[6] = findViewById(R.id.dkNW);
        numberButtons[7] = findViewById(R.id.dktm);
        numberButtons[8] = findViewById(R.id.dkSU);
    }

    /**
     * Returns false when tile appears anywhere in excluded, 0 included; the clear button does not
     * go through this check.
     */
    private boolean isAllowed(int tile) {
        int i = 0;
        while (i < excluded.length) {
            if (tile == excluded[i]) {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * The listener gets the value before the dialog closes; 0 means clear the tile.
     */
    private void selectTile(int tile) {
        listener.setSelectedTile(tile);
        dismiss();
    }

    private void bindListeners() {
        for (int i = 0; i < numberButtons.length; i++) {
            // Copied into a final local so each listener keeps its own value, for example
            // numberButtons[4] selects 5.
            final int tile = i + 1;
            numberButtons[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectTile(tile);
                }
            });
        }

        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectTile(0);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.s0maneuvers_alignment);

        initViews();

        for (int i : excluded) {
            // 0 has no number button and is skipped; value v hides numberButtons[v - 1], so 7
            // hides index 6, and values above 9 would index past the array.
            if (i != 0) {
                numberButtons[i - 1].setVisibility(View.INVISIBLE);
            }
        }
        // Bound once, after the loop, so the buttons work also when nothing is excluded.
        bindListeners();
    }

    /**
     * Maps the space key and the digit keys 0 to 9 to a tile value; space and 0 clear the tile.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int selected = 0;
        switch (keyCode) {
            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_0: {
                selected = 0;
                break;
            }
            case KeyEvent.KEYCODE_1: {
                selected = 1;
                break;
            }
            case KeyEvent.KEYCODE_2: {
                selected = 2;
                break;
            }
            case KeyEvent.KEYCODE_3: {
                selected = 3;
                break;
            }
            case KeyEvent.KEYCODE_4: {
                selected = 4;
                break;
            }
            case KeyEvent.KEYCODE_5: {
                selected = 5;
                break;
            }
            case KeyEvent.KEYCODE_6: {
                selected = 6;
                break;
            }
            case KeyEvent.KEYCODE_7: {
                selected = 7;
                break;
            }
            case KeyEvent.KEYCODE_8: {
                selected = 8;
                break;
            }
            case KeyEvent.KEYCODE_9: {
                selected = 9;
                break;
            }
            default: {
                // Other keys, such as back, keep the dialog's default handling.
                return super.onKeyDown(keyCode, event);
            }
        }
        // An excluded digit typed on the keyboard is consumed without selecting anything, so the
        // dialog stays open.
        if (isAllowed(selected)) {
            selectTile(selected);
        }
        return true;
    }

}
