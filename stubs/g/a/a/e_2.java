/*
 * Stand-in for the colour-picker library that ThemeActivity drives, which no registry here serves:
 * a dialog of colour swatches, the preselected one ringed. A tap on a swatch closes the dialog and
 * reports the swatch to the listener; cancelling reports that instead.
 */
package g.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import java.util.ArrayList;

public class e_2 {

    /** Told of the picked swatch, or of the cancel. */
    public interface a_2 {
        void a(int position, int color);

        void onCancel();
    }

    /** The listener. */
    public a_2 a;
    /** The preselected colour. */
    public int B;
    /** Swatches per row. */
    public int g_4 = 5;
    /** The dialog's title. */
    public String h_3;
    /** Round swatches, else square ones. */
    public boolean w;

    private final Activity activity;
    private final ArrayList<Integer> colors = new ArrayList<>();

    public e_2(Activity activity) {
        this.activity = activity;
    }

    /** Sets the swatches, as colour strings such as "#7D26CD". */
    public e_2 a(ArrayList<String> colorStrings) {
        colors.clear();
        for (String color : colorStrings) colors.add(Color.parseColor(color));
        return this;
    }

    /** Shows the dialog. */
    public void a() {
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(g_4);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(h_3)
                .setView(grid)
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (a != null) a.onCancel();
                })
                .create();
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        for (int position = 0; position < colors.size(); position++) {
            final int index = position;
            final int color = colors.get(position);
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(w ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            swatch.setColor(color);
            if (color == B) swatch.setStroke(size / 8, Color.DKGRAY);
            View view = new View(activity);
            view.setBackground(swatch);
            view.setSelected(color == B);
            view.setOnClickListener(v -> {
                dialog.dismiss();
                if (a != null) a.a(index, color);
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
