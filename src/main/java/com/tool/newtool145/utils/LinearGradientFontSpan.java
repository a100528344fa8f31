package com.tool.newtool145.utils;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Draws the text it spans with a vertical gradient from the start colour at the top of each line to
 * the end colour at its bottom.
 */
public class LinearGradientFontSpan extends CharacterStyle implements UpdateAppearance {
    private final int startColor;
    private final int endColor;

    public LinearGradientFontSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setShader(new LinearGradient(0, 0, 0, paint.getFontSpacing(), startColor, endColor,
                Shader.TileMode.REPEAT));
    }
}
