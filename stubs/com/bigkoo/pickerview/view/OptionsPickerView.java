// Stand-in for Android-PickerView's OptionsPickerView: a dialog with three linked option wheels; confirm hands back the indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        NumberPicker.OnValueChangeListener linker = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new choice in a column starts the columns right of it at their first item.
                if (picker == wheels[0]) {
                    wheels[1].setValue(0);
                }
                if (picker != wheels[2]) {
                    wheels[2].setValue(0);
                }
                updateLinked();
            }
        };
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel();
            wheels[i].setWrapSelectorWheel(false);
            wheels[i].setOnValueChangedListener(linker);
        }
    }

    /** Items show by toString(); the second and third lists are indexed by the choices to their left. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setItems(wheels[0], options1Items);
        updateLinked();
    }

    private void updateLinked() {
        int i1 = wheels[0].getValue();
        setItems(wheels[1], options2Items.get(i1));
        setItems(wheels[2], options3Items.get(i1).get(wheels[1].getValue()));
    }

    private void setItems(NumberPicker wheel, List<T> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
    }

    @Override
    protected void returnData(View v) {
        options.optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(),
                wheels[2].getValue(), v);
    }
}
