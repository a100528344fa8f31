/*
 * Paints spanned text with a vertical gradient. The layout calls chooseHeight for each line the
 * span covers, which records the span's top and the current line's bottom, and each draw builds a
 * shader over that band. The span changes no line height; until chooseHeight has run, top and
 * bottom are both 0.
 */
package com.tool.newtool145.utils;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.LineHeightSpan;
import android.text.style.UpdateAppearance;

/**
 * Draws the text it spans with a vertical gradient from the start colour at its top to the end
 * colour at its bottom, over all its lines.
 */
public class LinearGradientFontSpan extends CharacterStyle implements UpdateAppearance, LineHeightSpan {
    private final int startColor;
    private final int endColor;
    /** Where the layout puts the spanned text: its first line's top, its last line's bottom. */
    private int top;
    private int bottom;

    public LinearGradientFontSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineTop,
            Paint.FontMetricsInt fm) {
        // spanstartv is the top of the span's first line, so it is the same on every call, while
        // bottom moves down with each line and ends at the last line's.
        top = spanstartv;
        // ascent is negative, so descent minus ascent is the text height: with ascent -40 and
        // descent 10, a line whose top is 100 ends at 150.
        bottom = lineTop + fm.descent - fm.ascent;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // max keeps the band at least one pixel tall when bottom is not below top; CLAMP paints
        // the end colours beyond the band.
        paint.setShader(new LinearGradient(0, top, 0, Math.max(bottom, top + 1), startColor, endColor,
                Shader.TileMode.CLAMP));
    }
}
