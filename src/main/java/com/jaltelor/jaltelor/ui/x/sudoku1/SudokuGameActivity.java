package com.jaltelor.jaltelor.ui.x.sudoku1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.base.BaseActivity;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.util.ToastUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The review-mode sudoku game that SudokuMenuFragment starts. Its "difficulty" extra is an index
 * into R.array.difficulty, or -1 to go on with the saved game (a new game of the first difficulty
 * when none is saved). A tap on an open cell shows the NumberPickerDialog; with hints on, the
 * numbers that the cell's row, column or box already hold are left out of it. The game is saved
 * after every move; a board filled right is recorded as a SudokuRecord, and the saved game is
 * cleared. Music plays while the game is in front, as the music setting allows.
 */
public class SudokuGameActivity extends BaseActivity implements BaseDialog {

    static final String KEY_DIFFICULTY = "difficulty";
    static final int DIFFICULTY_CONTINUE = -1;

    private static final String PREFS = "sudoku";
    private static final String PREF_DIFFICULTY = "difficulty";
    private static final String PREF_PUZZLE = "puzzle";
    private static final String PREF_BOARD = "board";
    private static final String PREF_SOLUTION = "solution";
    private static final String PREF_RECORDS = "records";

    /**
     * Cells left open per difficulty, in the order of R.array.difficulty. Cells are only opened
     * while the puzzle keeps one solution.
     */
    static final int[] OPEN_CELLS = {40, 48, 54};

    private final Random random = new Random();
    private SharedPreferences prefs;
    private int difficulty;
    /**
     * Row by row: the given numbers (0 for an open cell), the board as played, and the solution.
     */
    int[] puzzle;
    int[] board;
    int[] solution;
    final TextView[] cells = new TextView[81];
    private TextView statusView;
    private int selectedCell = -1;
    private boolean solved;

    @Override
    protected int getLayoutResId() {
        return R.layout.sudoku_game;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        int requested = getIntent().getIntExtra(KEY_DIFFICULTY, DIFFICULTY_CONTINUE);
        // A recreated screen goes on with the saved game too, rather than dealing a new one.
        if ((requested != DIFFICULTY_CONTINUE && savedInstanceState == null) || !loadGame()) {
            newGame(Math.max(0, Math.min(requested, OPEN_CELLS.length - 1)));
        }
        ((TextView) findViewById(R.id.sudoku_title)).setText(getDifficultyName());
        statusView = findViewById(R.id.sudoku_status);
        buildBoard((LinearLayout) findViewById(R.id.sudoku_board));
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicPlayer.play(this, R.raw.sudoku_game);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MusicPlayer.stop(this);
    }

    /**
     * The number picked for the selected cell; 0 clears it.
     */
    @Override
    public void setSelectedTile(int tile) {
        if (selectedCell < 0 || solved) {
            return;
        }
        board[selectedCell] = tile;
        saveGame();
        refresh();
        if (countOpenCells() == 0) {
            checkBoard();
        }
    }

    private void onCellClick(int index) {
        if (solved || puzzle[index] != 0) {
            return;
        }
        selectedCell = index;
        int[] excluded = SettingsPrefs.isHintsEnabled(this) ? getUsedTiles(index) : new int[0];
        new NumberPickerDialog(this, excluded, this).show();
    }

    // ---- the game ----

    private void newGame(int level) {
        difficulty = level;
        solution = new int[81];
        search(solution, 1, true);
        puzzle = solution.clone();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            order.add(i);
        }
        Collections.shuffle(order, random);
        int open = 0;
        for (int index : order) {
            if (open == OPEN_CELLS[level]) {
                break;
            }
            int given = puzzle[index];
            puzzle[index] = 0;
            if (search(puzzle.clone(), 2, false) == 1) {
                open++;
            } else {
                puzzle[index] = given;
            }
        }
        board = puzzle.clone();
        saveGame();
    }

    /**
     * Full and every number alone in its row, column and box: the board is solved and recorded.
     */
    private void checkBoard() {
        for (int i = 0; i < 81; i++) {
            if (isClash(i)) {
                statusView.setText(R.string.sudoku_not_right);
                return;
            }
        }
        solved = true;
        saveRecord();
        prefs.edit().remove(PREF_BOARD).remove(PREF_PUZZLE).remove(PREF_SOLUTION).apply();
        statusView.setText(R.string.sudoku_solved);
        ToastUtils.show(this, getString(R.string.sudoku_solved));
    }

    private boolean isClash(int index) {
        return board[index] != 0 && (getUsedMask(board, index) & (1 << board[index])) != 0;
    }

    private int countOpenCells() {
        int open = 0;
        for (int value : board) {
            if (value == 0) {
                open++;
            }
        }
        return open;
    }

    /**
     * The numbers that the other cells of the cell's row, column and box hold.
     */
    private int[] getUsedTiles(int index) {
        int mask = getUsedMask(board, index);
        int[] used = new int[Integer.bitCount(mask)];
        int n = 0;
        for (int digit = 1; digit <= 9; digit++) {
            if ((mask & (1 << digit)) != 0) {
                used[n++] = digit;
            }
        }
        return used;
    }

    /**
     * Bit d is set when another cell of the cell's row, column or 3 by 3 box holds d.
     */
    private static int getUsedMask(int[] grid, int index) {
        int row = index / 9;
        int col = index % 9;
        int boxStart = row / 3 * 27 + col / 3 * 3;
        int mask = 0;
        for (int k = 0; k < 9; k++) {
            int inRow = row * 9 + k;
            int inCol = k * 9 + col;
            int inBox = boxStart + k / 3 * 9 + k % 3;
            if (inRow != index) {
                mask |= 1 << grid[inRow];
            }
            if (inCol != index) {
                mask |= 1 << grid[inCol];
            }
            if (inBox != index) {
                mask |= 1 << grid[inBox];
            }
        }
        // Bit 0 stands for the empty cells.
        return mask & ~1;
    }

    /**
     * Fills the open cells of grid by backtracking, the cell with the fewest choices first, and
     * counts the solutions up to limit. When limit is reached grid keeps the last one found;
     * shuffle tries the numbers in random order, which deals a new full board from an empty one.
     */
    private int search(int[] grid, int limit, boolean shuffle) {
        int best = -1;
        int bestChoices = 0;
        int bestCount = 10;
        for (int i = 0; i < 81; i++) {
            if (grid[i] == 0) {
                int choices = ~getUsedMask(grid, i) & 0x3FE;
                int count = Integer.bitCount(choices);
                if (count < bestCount) {
                    best = i;
                    bestChoices = choices;
                    bestCount = count;
                }
            }
        }
        if (best < 0) {
            return 1;
        }
        List<Integer> digits = new ArrayList<>();
        for (int digit = 1; digit <= 9; digit++) {
            if ((bestChoices & (1 << digit)) != 0) {
                digits.add(digit);
            }
        }
        if (shuffle) {
            Collections.shuffle(digits, random);
        }
        int found = 0;
        for (int digit : digits) {
            grid[best] = digit;
            found += search(grid, limit - found, shuffle);
            if (found >= limit) {
                return found;
            }
        }
        grid[best] = 0;
        return found;
    }

    // ---- saving ----

    private void saveGame() {
        prefs.edit()
                .putInt(PREF_DIFFICULTY, difficulty)
                .putString(PREF_PUZZLE, encode(puzzle))
                .putString(PREF_BOARD, encode(board))
                .putString(PREF_SOLUTION, encode(solution))
                .apply();
    }

    private boolean loadGame() {
        int[] savedPuzzle = decode(prefs.getString(PREF_PUZZLE, null));
        int[] savedBoard = decode(prefs.getString(PREF_BOARD, null));
        int[] savedSolution = decode(prefs.getString(PREF_SOLUTION, null));
        if (savedPuzzle == null || savedBoard == null || savedSolution == null) {
            return false;
        }
        difficulty = Math.max(0, Math.min(prefs.getInt(PREF_DIFFICULTY, 0), OPEN_CELLS.length - 1));
        puzzle = savedPuzzle;
        board = savedBoard;
        solution = savedSolution;
        return true;
    }

    /**
     * The solved board goes to a file of its own, named by the record's path; the records are kept
     * as a JSON list.
     */
    private void saveRecord() {
        SudokuRecord record = new SudokuRecord();
        record.setName(getDifficultyName());
        record.setDescription(getString(R.string.sudoku_record_description,
                DateFormat.getDateTimeInstance().format(new Date())));
        File file = new File(new File(getFilesDir(), "sudoku"), "solved-" + System.currentTimeMillis() + ".txt");
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            for (int row = 0; row < 9; row++) {
                writer.write(encode(Arrays.copyOfRange(board, row * 9, row * 9 + 9)) + "\n");
            }
            record.setPath(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<SudokuRecord> records = getRecords(this);
        records.add(record);
        prefs.edit().putString(PREF_RECORDS, JsonUtil.toJson(records)).apply();
    }

    /**
     * The solved games, oldest first.
     */
    static List<SudokuRecord> getRecords(Context context) {
        List<SudokuRecord> records = new ArrayList<>();
        SudokuRecord[] saved = JsonUtil.fromJson(
                context.getSharedPreferences(PREFS, MODE_PRIVATE).getString(PREF_RECORDS, null), SudokuRecord[].class);
        if (saved != null) {
            records.addAll(Arrays.asList(saved));
        }
        return records;
    }

    private static String encode(int[] values) {
        StringBuilder text = new StringBuilder();
        for (int value : values) {
            text.append(value);
        }
        return text.toString();
    }

    private static int[] decode(String text) {
        if (text == null || text.length() != 81) {
            return null;
        }
        int[] values = new int[81];
        for (int i = 0; i < 81; i++) {
            values[i] = text.charAt(i) - '0';
        }
        return values;
    }

    // ---- the views ----

    private String getDifficultyName() {
        return getResources().getStringArray(R.array.difficulty)[difficulty];
    }

    /**
     * 81 cells in 9 rows; the board's background shows through the gaps as grid lines, wider
     * between the 3 by 3 boxes.
     */
    private void buildBoard(LinearLayout boardView) {
        int thin = dp(1);
        int thick = dp(2);
        for (int row = 0; row < 9; row++) {
            LinearLayout rowView = new LinearLayout(this);
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
            rowParams.topMargin = row == 0 ? 0 : (row % 3 == 0 ? thick : thin);
            boardView.addView(rowView, rowParams);
            for (int col = 0; col < 9; col++) {
                final int index = row * 9 + col;
                TextView cell = new TextView(this);
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                boolean shaded = (row / 3 + col / 3) % 2 == 1;
                cell.setBackgroundColor(ContextCompat.getColor(this, shaded ? R.color.sudoku_cell_alt : R.color.sudoku_cell));
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCellClick(index);
                    }
                });
                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                cellParams.leftMargin = col == 0 ? 0 : (col % 3 == 0 ? thick : thin);
                rowView.addView(cell, cellParams);
                cells[index] = cell;
            }
        }
    }

    private void refresh() {
        for (int i = 0; i < 81; i++) {
            TextView cell = cells[i];
            cell.setText(board[i] == 0 ? "" : String.valueOf(board[i]));
            if (puzzle[i] != 0) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
                cell.setTextColor(ContextCompat.getColor(this, R.color.main_text));
            } else {
                cell.setTypeface(Typeface.DEFAULT);
                cell.setTextColor(ContextCompat.getColor(this, isClash(i) ? R.color.main_accent : R.color.sudoku_entered));
            }
        }
        if (!solved) {
            statusView.setText(getString(R.string.sudoku_open_cells, countOpenCells()));
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
