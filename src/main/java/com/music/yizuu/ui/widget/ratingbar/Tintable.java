/*
 * Declares the tint operations a drawable can take: a color state list, a single color, and a
 * blending mode.
 */
package com.music.yizuu.ui.widget.ratingbar;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Tintable {

    void setTintList(@Nullable ColorStateList tint);

    void setTint(@ColorInt int tint);

    void setTintMode(@NonNull PorterDuff.Mode tintMode);
}
