package com.manu.mdatepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Stand-in for the mdatepicker date picker (not served), under the obfuscated names its callers use
 * (none decoded): the builder keeps each setting; ILil() gives a dialog (the system date picker, its
 * window placed by the l丨Li1LL gravity) whose pick hands that day's 00:00 local time, in
 * milliseconds, to the listener's IL1Iii.
 */
public class ILil_2 {
    private final Context context;
    private boolean I1I;
    private int l丨Li1LL;
    private boolean I丨iL;
    private boolean L丨1丨1丨I;
    private String Ilil;
    private int I丨L;
    private I1I iI丨LLL1;

    private ILil_2(Context context) {
        this.context = context;
    }

    public static ILil_2 iIlLiL(Context context) {
        return new ILil_2(context);
    }

    public ILil_2 I1I(boolean value) {
        I1I = value;
        return this;
    }

    public ILil_2 l丨Li1LL(int gravity) {
        l丨Li1LL = gravity;
        return this;
    }

    public ILil_2 I丨iL(boolean value) {
        I丨iL = value;
        return this;
    }

    public ILil_2 L丨1丨1丨I(boolean value) {
        L丨1丨1丨I = value;
        return this;
    }

    public ILil_2 Ilil(String value) {
        Ilil = value;
        return this;
    }

    public ILil_2 I丨L(int color) {
        I丨L = color;
        return this;
    }

    public ILil_2 iI丨LLL1(I1I listener) {
        iI丨LLL1 = listener;
        return this;
    }

    public Dialog ILil() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            if (iI丨LLL1 != null) {
                iI丨LLL1.IL1Iii(picked.getTimeInMillis());
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (l丨Li1LL != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(l丨Li1LL);
        }
        return dialog;
    }

    public interface I1I {
        void IL1Iii(long time);
    }
}
