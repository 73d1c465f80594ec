/*
 * Applies a text appearance exactly as TextAppearanceSpan does, except that drawing never
 * underlines the spanned text; the four constructors only pass their arguments to the parent.
 */
package com.telveno.oversea.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.TextAppearanceSpan;

public class CustomeTextAppearanceSpan extends TextAppearanceSpan {
    public CustomeTextAppearanceSpan(Context context, int appearance) {
        super(context, appearance);
    }

    public CustomeTextAppearanceSpan(Context context, int appearance, int colorList) {
        super(context, appearance, colorList);
    }

    public CustomeTextAppearanceSpan(String family, int style, int size, ColorStateList color, ColorStateList linkColor) {
        super(family, style, size, color, linkColor);
    }

    public CustomeTextAppearanceSpan(Parcel src) {
        super(src);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Parent styling runs first so the underline setting below overrides anything it applied;
        // a null paint is skipped.
        super.updateDrawState(ds);
        if (ds != null) {
            ds.setUnderlineText(false);
        }
    }
}
