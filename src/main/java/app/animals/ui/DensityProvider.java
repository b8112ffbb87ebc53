/*
 * Returns the display density of the fragment's activity as a boxed Float, which is 1.0 at 160 dpi
 * and 2.0 at 320 dpi.
 */
package app.animals.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DensityProvider extends Lambda<Float> implements Function0<Float> {
    public final LearningFragment fragment;

    @Override
    public Float invoke() {
        // Falls back to 1.0 when no activity or metrics are available.
        float density = 1.0F;
        // The activity is read on each invoke, so a fragment with no activity yields 1.0 instead
        // of throwing.
        Activity activity = fragment.getActivity();
        Resources resources;
        if (activity != null) {
            resources = activity.getResources();
            if (resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (metrics != null) {
                    density = metrics.density;
                }
            }
        }

        return density;
    }

    public DensityProvider(LearningFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
