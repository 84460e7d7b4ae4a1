package app.build.base.core.support;

import android.util.Patterns;

/**
 * Checks of what a user types into the account forms.
 */
public class InputValidator {

    private InputValidator() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * 8 to 16 characters without blanks, with at least one letter and one character that is not
     * a letter: "abc12345" passes, "abcdefgh" and "1234567" do not.
     */
    public static boolean isValidPassword(String password) {
        if (password == null || password.length() < 8 || password.length() > 16) {
            return false;
        }
        boolean letter = false;
        boolean other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isWhitespace(c)) {
                return false;
            }
            if (Character.isLetter(c)) {
                letter = true;
            } else {
                other = true;
            }
        }
        return letter && other;
    }
}
