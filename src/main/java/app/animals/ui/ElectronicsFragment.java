/*
 * Supplies the electronics category to LearningFragment: a newly built list of 17 LetterItem
 * entries, the row layout, the Electronics card type, a preview column count of 4, a spacing read
 * from an integer resource, and a title whose every read also logs an analytics event. After the
 * superclass reloads its background or card colour, the adapter is told its data changed so that
 * rows are bound again. Found views sit in one map keyed by view id. getCachedView fills that map
 * lazily, and onDestroyView and clearViewCache empty it, so a lookup after the view is rebuilt
 * searches the new hierarchy.
 */
package app.animals.ui;

import android.content.Context;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvirio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.animals.adapter.AnimalAdapter;
import app.model.LetterItem;

public final class ElectronicsFragment extends LearningFragment {
    /**
     * Raw map from boxed view id to the View found for it. It stays null until the first
     * getCachedView call, and after that it is only emptied, never set back to null.
     */
    public HashMap viewCache8;

    @Override
    public void onDestroyView() {
        // The superclass runs first, then the cached views are dropped, because they belong to the
        // hierarchy being destroyed and must not be handed out once a new one exists.
        super.onDestroyView();
        HashMap cache = this.viewCache8;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void loadBackgroundColor() {
        super.loadBackgroundColor();
        // The rebind comes after the superclass step, so it happens once that work is done;
        // without it, rows already bound are not redrawn.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadCardColor() {
        super.loadCardColor();
        // Same order as loadBackgroundColor: the superclass step first, then a full rebind of the
        // adapter's rows.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemLayout() {
        return R.layout.afb_list_raw;
    }

    @Override
    public AnimalAdapter.CardType getCardType() {
        return AnimalAdapter.CardType.Electronics.INSTANCE;
    }

    @Override
    public List<LetterItem> getItems() {
        // Each call builds a new list, so a caller that changes it does not affect later calls.
        // Arguments go, in order: display text, image drawable, R.drawable.circle, sound file
        // name, colour string and second sound name. Every item gets "#ff0000" and "a.mp3",
        // because each reassignment repeats the starting values.
        List<LetterItem> items = new ArrayList<>();
        String colorCode = "#ff0000";
        String secondSound = "a.mp3";
        items.add(new LetterItem("AC", R.drawable.ac, R.drawable.circle, "ac.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("BULB", R.drawable.bulb, R.drawable.circle, "bulb.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("CEILING FAN", R.drawable.ceiling_fan, R.drawable.circle, "ceiling_fan.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("CHIMNEY", R.drawable.chimney, R.drawable.circle, "chimney.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("GEASER", R.drawable.geyser, R.drawable.circle, "geyser.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("HAIR DRYER", R.drawable.hair_dryer, R.drawable.circle, "hair_dryer.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("LAMP", R.drawable.lamp, R.drawable.circle, "lamp.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("LAPTOP", R.drawable.laptop, R.drawable.circle, "laptop.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        // Sound names are passed as they stand and need not match the text: MIXER uses
        // "mixer_grinder.mp3" and TUBE LIGHT uses "tubelight.mp3", so renaming an asset means
        // checking each string.
        items.add(
                new LetterItem("MIXER", R.drawable.mixer, R.drawable.circle, "mixer_grinder.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("MOBILE", R.drawable.mobile, R.drawable.circle, "mobile.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("OVEN", R.drawable.oven, R.drawable.circle, "oven.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("REFRIGERATOR", R.drawable.refrigerator, R.drawable.circle, "refrigerator.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("TABLE FAN", R.drawable.table_fan, R.drawable.circle, "table_fan.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("TUBE LIGHT", R.drawable.tube_light, R.drawable.circle, "tubelight.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("TV", R.drawable.tv, R.drawable.circle, "tv.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("WASHING MACHINE", R.drawable.washing_machine, R.drawable.circle, "washing_machine.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("WATER PURIFIER", R.drawable.water_purifier, R.drawable.circle, "water_purifier.mp3", colorCode, secondSound));
        return items;
    }

    @Override
    public int getPreviewColumns() {
        // A fixed 4, not a resource, so it does not change with device configuration.
        return 4;
    }

    @Override
    public int getSpacing() {
        // Read through getResources(), so the value follows whichever resource configuration is
        // active.
        return this.getResources().getInteger(R.integer.animals_list_preview_columns);
    }

    @Override
    public String getTitle() {
        // With getContext() null this throws instead of returning a title. The analytics call runs on every
        // read of the title, with the category name like every other screen.
        Context context = this.getContext();
        if(context != null) {
            FirebaseAnalytics.getInstance(context).logEvent(this.getString(R.string.electronics), null);
            String title = this.getString(R.string.electronics_learning);
            return title;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public View getCachedView(int id) {
        if(this.viewCache8 == null) {
            this.viewCache8 = new HashMap();
        }

        // A missing key and a key stored with null both give null here, and either one leads on to
        // a search of the view hierarchy.
        View view = (View)this.viewCache8.get(id);
        if(view == null) {
            // With getView() null, nothing is stored, so a later call can still do the lookup.
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            // When findViewById finds nothing, null is stored under the id, and the next call
            // reads that null and searches again.
            this.viewCache8.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        // Empties the map in the same way as onDestroyView but without a lifecycle event; the map
        // object is kept for reuse.
        HashMap cache = this.viewCache8;
        if(cache != null) {
            cache.clear();
        }

    }
}
