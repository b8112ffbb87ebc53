/*
 * Supplies the furniture category to LearningFragment: 11 LetterItem entries that share one colour
 * and one second sound, the row layout, the Furniture card type, 4 preview columns, a spacing
 * taken from R.integer.numbers_list_preview_columns, and an analytics-logging title. Colour
 * reloads end with notifyDataSetChanged so that rows rebind. A lazily built id-to-View map serves
 * getCachedView, and onDestroyView and clearViewCache empty it so that it never outlives its view
 * hierarchy.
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

public final class FurnitureFragment extends LearningFragment {
    /**
     * Raw map from view id to View. It is created on the first getCachedView call and emptied, but
     * never nulled, by the two clearing methods.
     */
    public HashMap viewCache10;

    @Override
    public void onDestroyView() {
        // Cached views are dropped after the superclass tear-down, so that a recreated view is
        // searched afresh.
        super.onDestroyView();
        HashMap cache = this.viewCache10;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void loadBackgroundColor() {
        super.loadBackgroundColor();
        // Refreshes every bound row once the superclass has finished its work.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadCardColor() {
        super.loadCardColor();
        // Same ordering as loadBackgroundColor: superclass, then a full adapter refresh.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemLayout() {
        return R.layout.afb_list_raw;
    }

    @Override
    public AnimalAdapter.CardType getCardType() {
        return AnimalAdapter.CardType.Furniture.INSTANCE;
    }

    @Override
    public List<LetterItem> getItems() {
        // A new list on each call. All 11 items receive "#ff0000" and "a.mp3", because the
        // reassignments only restore the initial values. The arguments are text, image drawable,
        // R.drawable.circle, sound name, colour and second sound.
        List<LetterItem> items = new ArrayList<>();
        String colorCode = "#ff0000";
        String secondSound = "a.mp3";
        items.add(new LetterItem("STOOL", R.drawable.stool, R.drawable.circle, "stool.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("CHAIR", R.drawable.chair, R.drawable.circle, "chair.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("HANGING CHAIR", R.drawable.hanging_chair, R.drawable.circle, "hanging_chair.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("BEAN BAG", R.drawable.bean_bag, R.drawable.circle, "bean_bag.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("BED", R.drawable.bed, R.drawable.circle, "bed.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("METRESS", R.drawable.metress, R.drawable.circle, "metress.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("CRADLE", R.drawable.cradle, R.drawable.circle, "cradle.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("SOFA", R.drawable.sofa, R.drawable.circle, "sofa.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("TABLE", R.drawable.table, R.drawable.circle, "table.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("SHOE RACK", R.drawable.shoe_rack, R.drawable.circle, "shoe_rack.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        // The text, drawable and sound name are three independent strings, as here, where WORDROPE
        // uses R.drawable.wardrope and "wardrobe.mp3". Each one must match its own resource or
        // asset.
        items.add(new LetterItem("WORDROPE", R.drawable.wardrope, R.drawable.circle, "wardrobe.mp3", colorCode, secondSound));
        return items;
    }

    @Override
    public int getPreviewColumns() {
        // Constant 4, not read from resources.
        return 4;
    }

    @Override
    public int getSpacing() {
        // This screen reads R.integer.numbers_list_preview_columns, while the electronics, fruits
        // and groceries screens read animals_list_preview_columns, so changing either resource
        // affects a different set of screens.
        return this.getResources().getInteger(R.integer.numbers_list_preview_columns);
    }

    @Override
    public String getTitle() {
        // With getContext() null this throws. The analytics call receives R.string.furnitue, while the
        // returned title is R.string.furnitue_learning.
        Context context = this.getContext();
        if(context != null) {
            FirebaseAnalytics.getInstance(context).logEvent(this.getString(R.string.furnitue), null);
            String title = this.getString(R.string.furnitue_learning);
            return title;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public View getCachedView(int id) {
        if(this.viewCache10 == null) {
            this.viewCache10 = new HashMap();
        }

        // The raw map needs the cast to View; a null result covers both a missing key and a stored
        // null.
        View view = (View)this.viewCache10.get(id);
        if(view == null) {
            // With getView() null, null is returned and nothing is cached.
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null from findViewById is stored as well, and because null reads as a miss, the
            // next call searches again.
            this.viewCache10.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        // Empties the map without a lifecycle callback; later lookups rebuild entries on demand.
        HashMap cache = this.viewCache10;
        if(cache != null) {
            cache.clear();
        }

    }
}
