// Stand-in for Android-PickerView: the settings a builder collects for its picker dialog.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** Which of year, month, day, hours, minutes, seconds get a wheel. */
    public boolean[] type;
    public Calendar date;
    public String titleText = "";
    public int bgColor = Color.WHITE;
    public int titleBgColor = Color.LTGRAY;
    public int submitColor = Color.BLUE;
    public int cancelColor = Color.BLUE;
    public int textColorCenter = Color.BLACK;
    /** A centred dialog; otherwise the picker sits at the bottom of the screen. */
    public boolean isDialog;
}
