/*
 * Subclasses NumberPicker so a wheel can show text labels. setData copies the labels, sets the
 * range 0 to size-1 and shows the labels as its displayed values; the value-change listener set in
 * the constructor maps the new index back to its label for the OnSelectListener. The label list
 * and the picker's range must always be the same size, which setData keeps.
 */
package com.tool.newtool145.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text labels (PlayAlarmAty's hour and minute wheels), handed on to the platform's
 * NumberPicker. setData shows the labels with the middle one picked (24 hours give "12", 60 minutes
 * "30", the screen's starting 12:30); each label the user turns to is reported to the OnSelectListener.
 */
public class PickerView extends NumberPicker {

    /** Told the label the wheel stops on. */
    public interface OnSelectListener {
        void onSelect(String text);
    }

    private final List<String> data = new ArrayList<>();
    /**
     * Null until set; turns made before then are not reported.
     */
    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // a wheel to turn, not a field to type in
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // Set once here, so callers must not call setOnValueChangedListener themselves, or this
        // reporting stops.
        setOnValueChangedListener((picker, oldVal, newVal) -> report());
    }

    /** Shows these labels, the middle one picked; an empty list leaves an empty wheel. */
    public void setData(List<String> labels) {
        // The labels are copied, so later changes to the caller's list do not reach the wheel.
        data.clear();
        if (labels != null) {
            data.addAll(labels);
        }
        // the displayed values must never be shorter than the range: clear them before narrowing it
        setDisplayedValues(null);
        setMinValue(0);
        if (data.isEmpty()) {
            // An empty list leaves the range 0 to 0 with no labels, and report then sends nothing.
            setMaxValue(0);
            return;
        }
        setMaxValue(data.size() - 1);
        setDisplayedValues(data.toArray(new String[0]));
        // Wrapping is turned on only for three or more labels.
        setWrapSelectorWheel(data.size() > 2);
        // size/2 picks index 12 of 24 labels, 2 of 5 and 0 of 1; setValue does not fire the
        // value-change listener, so this first pick is not reported.
        setValue(data.size() / 2);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    private void report() {
        if (onSelectListener != null && !data.isEmpty()) {
            // getValue is an index into data, because the range starts at 0.
            onSelectListener.onSelect(data.get(getValue()));
        }
    }
}
