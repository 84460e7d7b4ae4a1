package app.view;

/**
 * The screen CoinsPresenter drives: the coins and VIP state it shows.
 */
public interface CoinsView {

    void onRequestStart();

    void onRequestFinish();

    /**
     * isVip: a month or year subscription is active; enoughCoins: the balance covers one spend;
     * rememberExpend: the user chose to spend without asking again.
     */
    void onStateChanged(boolean isVip, boolean enoughCoins, boolean rememberExpend);
}
