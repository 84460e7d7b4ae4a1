/*
 * Sudoku menu screen that inflates its layout, binds four views through ButterKnife and wires
 * their clicks once the activity exists. The continue button and the difficulty dialog both end in
 * startGame, which opens SudokuGameActivity with an int "difficulty" extra. The other two views
 * open the FAQ screen and the remove-ad screen.
 */
package com.jaltelor.jaltelor.ui.x.sudoku1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.mvc.fragment.BaseInitialFragment;
import com.music.yizuu.ui.activity.wwtech_RemoveADActivity;
import com.jaltelor.jaltelor.ui.x.FaqActivity;

public class SudokuMenuFragment extends BaseInitialFragment {

    @BindView(R.id.dgEE)
    TextView tv_go_search;
    @BindView(R.id.dDLf)
    TextView tv_continue_game;
    @BindView(R.id.dclH)
    TextView tv_new_game;
    @BindView(R.id.dfRe)
    ImageView iv_remove_ad;

    Unbinder unbinder;

    private void bindListeners() {
        tv_go_search.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                FaqActivity.start(mContext);
            }
        });
        tv_continue_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 continues the saved game
                startGame(-1);
            }
        });
        tv_new_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDifficultyDialog();
            }
        });
        iv_remove_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, wwtech_RemoveADActivity.class));
            }
        });
    }

    /**
     * An empty arguments bundle is still attached, so getArguments returns a bundle rather than
     * null for fragments made here.
     */
    public static SudokuMenuFragment newInstance() {

        Bundle args = new Bundle();

        SudokuMenuFragment fragment = new SudokuMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The tapped row's position, counted from 0 over R.array.difficulty, becomes the difficulty;
     * tapping the third row, for example, calls startGame(2).
     */
    private void showDifficultyDialog() {

        new AlertDialog.Builder(mContext,R.style.MenuDialog)
                .setTitle("Choose difficulty")
                .setItems(R.array.difficulty,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                startGame(which);
                            }
                        })
                .show();
    }

    /**
     * Receives -1 from the continue button or a row position of 0 or more from the dialog, and
     * puts it unchanged into the Intent under the key "difficulty".
     */
    protected void startGame(int i) {
        Intent intent = new Intent(mContext, SudokuGameActivity.class);
        intent.putExtra("difficulty", i);
        startActivity(intent);
    }

    /**
     * Nothing is loaded lazily; the menu needs no data.
     */
    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners attach here, after onCreateView has let ButterKnife fill the view fields;
        // attached any earlier, the fields would still be null.
        bindListeners();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.g5control_sourly, container, false);
        // The Unbinder is kept so the bound fields can be cleared later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
