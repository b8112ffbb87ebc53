/*
 * Supplies the groceries category to LearningFragment: 15 LetterItem entries that all share one
 * colour and one second sound, the row layout, the Groceries card type, 4 preview columns, a
 * resource-based spacing, and a title that logs an analytics event whenever it is read. After
 * either colour reload in the superclass, the adapter is notified so that rows are rebound.
 * getCachedView keeps found views in a lazily created map keyed by id. onDestroyView and
 * clearViewCache empty that map, which ties its contents to the current view hierarchy.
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

public final class GroceriesFragment extends LearningFragment {
    /**
     * Raw id-to-View map, null until the first lookup and afterwards only cleared, so its entries
     * always come from whichever hierarchy existed when they were found.
     */
    public HashMap viewCache11;

    @Override
    public void onDestroyView() {
        // The superclass runs first; clearing afterwards keeps destroyed views from being served
        // to later getCachedView calls.
        super.onDestroyView();
        HashMap cache = this.viewCache11;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void loadBackgroundColor() {
        super.loadBackgroundColor();
        // The adapter refresh follows the superclass step, so that rows are rebound after it
        // completes.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadCardColor() {
        super.loadCardColor();
        // Same sequence for card colour: superclass first, then every bound row is rebound.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemLayout() {
        return R.layout.afb_list_raw;
    }

    @Override
    public AnimalAdapter.CardType getCardType() {
        return AnimalAdapter.CardType.Groceries.INSTANCE;
    }

    @Override
    public List<LetterItem> getItems() {
        // A new list each call, in this fixed order. Every item gets "#ff0000" and "a.mp3", since
        // each reassignment writes the same values again. The arguments are text, image drawable,
        // R.drawable.circle, sound name, colour string and second sound.
        List<LetterItem> items = new ArrayList<>();
        String colorCode = "#ff0000";
        String secondSound = "a.mp3";
        items.add(
                new LetterItem("BISCUIT", R.drawable.biscuits, R.drawable.circle, "biscuits.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("WAFERS", R.drawable.wafers, R.drawable.circle, "wafers.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("CHOCOLATE", R.drawable.chocolate, R.drawable.circle, "chocolate.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        // The sound name is passed exactly as written, here "brade.mp3", and it has to match an
        // asset name, not the displayed text.
        items.add(
                new LetterItem("BREAD", R.drawable.bread, R.drawable.circle, "brade.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("CAKE", R.drawable.cake, R.drawable.circle, "cake.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("CHIPS", R.drawable.chips, R.drawable.circle, "chips.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        // The drawable name need not follow the text: ICE CREAM uses R.drawable.ii, and COLD
        // DRINKS uses R.drawable.coldrinks.
        items.add(
                new LetterItem("ICE CREAM", R.drawable.ii, R.drawable.circle, "ice_cream.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("COLD DRINKS", R.drawable.coldrinks, R.drawable.circle, "coldrinks.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("MILK", R.drawable.milk, R.drawable.circle, "milk.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("OIL", R.drawable.oil, R.drawable.circle, "oil.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("PEANUT BUTTER", R.drawable.peanut_butter, R.drawable.circle, "peanut_butter.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("RICE", R.drawable.rice, R.drawable.circle, "rice.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("WHEAT", R.drawable.wheat, R.drawable.circle, "wheat.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(
                new LetterItem("SAUCE", R.drawable.sauce, R.drawable.circle, "sauce.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ff0000";
        items.add(new LetterItem("SUGAR", R.drawable.sugar, R.drawable.circle, "sugar.mp3", colorCode, secondSound));
        return items;
    }

    @Override
    public int getPreviewColumns() {
        // Constant 4, unaffected by resources.
        return 4;
    }

    @Override
    public int getSpacing() {
        // Reads R.integer.animals_list_preview_columns through getResources(), so the value
        // follows the active configuration.
        return this.getResources().getInteger(R.integer.animals_list_preview_columns);
    }

    @Override
    public String getTitle() {
        // With getContext() null this throws. The analytics call receives R.string.groceries, while the
        // returned title is R.string.groceries_learning.
        Context context = this.getContext();
        if(context != null) {
            FirebaseAnalytics.getInstance(context).logEvent(this.getString(R.string.groceries), null);
            String title = this.getString(R.string.groceries_learning);
            return title;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public View getCachedView(int id) {
        if(this.viewCache11 == null) {
            this.viewCache11 = new HashMap();
        }

        // The cast is required by the raw map; a null result means either no entry or a stored
        // null, and both lead to a fresh search.
        View view = (View)this.viewCache11.get(id);
        if(view == null) {
            // With getView() null, null is returned and nothing is cached, so a later call can still find
            // the view.
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            // When findViewById returns null, that null is stored too, and it is treated as a miss
            // on the next call.
            this.viewCache11.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        // Clears entries on demand while keeping the map object, so the next getCachedView refills
        // it without allocating a new one.
        HashMap cache = this.viewCache11;
        if(cache != null) {
            cache.clear();
        }

    }
}
