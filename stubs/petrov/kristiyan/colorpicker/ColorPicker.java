/*
 * Stand-in for the colour-picker library that ThemeActivity drives, which no registry here serves:
 * a dialog of colour swatches, the preselected one ringed. A tap on a swatch closes the dialog and
 * reports the swatch to the listener; cancelling reports that instead.
 */
package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import java.util.ArrayList;

public class ColorPicker {

    /** Told of the picked swatch, or of the cancel. */
    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    private final Activity activity;
    private final ArrayList<Integer> colors = new ArrayList<>();
    private OnChooseColorListener listener;
    private int defaultColor;
    private int columns = 5;
    private String title;
    private boolean roundButtons;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    /** Sets the swatches, as colour strings such as "#7D26CD". */
    public ColorPicker setColors(ArrayList<String> colorStrings) {
        colors.clear();
        for (String color : colorStrings) colors.add(Color.parseColor(color));
        return this;
    }

    /** Sets the preselected colour. */
    public ColorPicker setDefaultColorButton(int color) {
        defaultColor = color;
        return this;
    }

    /** Sets the swatches per row. */
    public ColorPicker setColumns(int columns) {
        this.columns = columns;
        return this;
    }

    public ColorPicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
        this.listener = listener;
        return this;
    }

    /** Round swatches, else square ones. */
    public ColorPicker setRoundColorButton(boolean round) {
        roundButtons = round;
        return this;
    }

    /** Shows the dialog. */
    public void show() {
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(columns);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(grid)
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (listener != null) listener.onCancel();
                })
                .create();
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        for (int position = 0; position < colors.size(); position++) {
            final int index = position;
            final int color = colors.get(position);
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(roundButtons ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            swatch.setColor(color);
            if (color == defaultColor) swatch.setStroke(size / 8, Color.DKGRAY);
            View view = new View(activity);
            view.setBackground(swatch);
            view.setSelected(color == defaultColor);
            // A tap here closes the dialog and reports the swatch to an OnChooseColorListener at
            // once; the library reports only on its OK button, and only its
            // OnFastChooseColorListener is told on the tap itself.
            view.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) listener.onChooseColor(index, color);
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 4, size / 4, size / 4, size / 4);
            grid.addView(view, params);
        }
        dialog.show();
    }
}
