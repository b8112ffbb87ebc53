/*
 * Supplies the fruits category to LearningFragment: 19 LetterItem entries with varying colour
 * strings, the row layout, the Fruits card type, 4 preview columns, a resource-based spacing, and
 * a title that logs an analytics event on each read. Colour reloads in the superclass are followed
 * by a full adapter refresh, so bound rows pick up the change. Views looked up by id are kept in
 * one lazily created map. onDestroyView and clearViewCache empty it, so that no view from a
 * destroyed hierarchy is returned.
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

public final class FruitsFragment extends LearningFragment {
    /**
     * Raw id-to-View map shared by getCachedView, onDestroyView and clearViewCache. It is null
     * until first used and afterwards only cleared.
     */
    public HashMap viewCache9;

    @Override
    public void onDestroyView() {
        // Clearing after the superclass call keeps views of the old hierarchy out of later
        // lookups.
        super.onDestroyView();
        HashMap cache = this.viewCache9;
        if(cache != null) {
            cache.clear();
        }

    }

    @Override
    public void loadBackgroundColor() {
        super.loadBackgroundColor();
        // Runs after super.loadBackgroundColor() so that the rows are rebound once the superclass
        // step has finished.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadCardColor() {
        super.loadCardColor();
        // Same pattern for the card colour: superclass first, then notifyDataSetChanged so the
        // visible cards are bound again.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public int getItemLayout() {
        return R.layout.afb_list_raw;
    }

    @Override
    public AnimalAdapter.CardType getCardType() {
        return AnimalAdapter.CardType.Fruits.INSTANCE;
    }

    @Override
    public List<LetterItem> getItems() {
        // The list is rebuilt on every call. Unlike the other categories here, colours change
        // between items, and each item takes the values held by colorCode and secondSound at the
        // moment its constructor runs. For example, GRAPES gets "#000080" and JACKFRUIT gets
        // "#Ffff00".
        List<LetterItem> items = new ArrayList<>();
        String colorCode = "#ff0000";
        String secondSound = "a.mp3";
        items.add(new LetterItem("CHERRY", R.drawable.cherry, R.drawable.circle, "cherry.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#000080";
        items.add(new LetterItem("GRAPES", R.drawable.grapes, R.drawable.circle, "grapes.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#Ffff00";
        items.add(
                new LetterItem("JACKFRUIT", R.drawable.jackfruit, R.drawable.circle, "jackfruit.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#FF00ff";
        items.add(new LetterItem("APPLE", R.drawable.aa, R.drawable.circle, "apple.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#16C2F0";
        items.add(new LetterItem("KIWI", R.drawable.kiwi, R.drawable.circle, "kiwi.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#00ff00";
        items.add(new LetterItem("MANGO", R.drawable.mango, R.drawable.circle, "mango.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#000000";
        items.add(new LetterItem("PAPAYA", R.drawable.papaya, R.drawable.circle, "papaya.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#ffffff";
        items.add(
                new LetterItem("PINEAPPLE", R.drawable.pineapple, R.drawable.circle, "pineapple.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#000080";
        items.add(new LetterItem("DRAGON FRUIT", R.drawable.dragon_fruit, R.drawable.circle, "dragonfruit.mp3", colorCode, secondSound));
        // ORANGE is the only item whose second sound is "a.m4a", and its own sound is
        // "orange.m4a". The next item sets secondSound back to "a.mp3".
        secondSound = "a.m4a";
        colorCode = "#FF6700";
        items.add(new LetterItem("ORANGE", R.drawable.oo, R.drawable.circle, "orange.m4a", colorCode, secondSound));
        secondSound = "a.mp3";
        // From ORANGE through MUSK MELON, every item receives "#FF6700", so eleven entries share
        // one colour string.
        colorCode = "#FF6700";
        items.add(new LetterItem("WATER MELON", R.drawable.ww, R.drawable.circle, "watermelon.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#FF6700";
        items.add(new LetterItem("COCONUT", R.drawable.coconut, R.drawable.circle, "coconut.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#FF6700";
        items.add(
                new LetterItem("POMEGRANATE", R.drawable.pomegranate, R.drawable.circle, "pomegranate.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#FF6700";
        items.add(
                new LetterItem("STRAWBERRY", R.drawable.strawberry, R.drawable.circle, "strawberry.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#FF6700";
        items.add(new LetterItem("AVOCADO", R.drawable.avocado, R.drawable.circle, "avocado.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#FF6700";
        items.add(new LetterItem("BANANA", R.drawable.banana, R.drawable.circle, "banana.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#FF6700";
        items.add(new LetterItem("CORN", R.drawable.corn, R.drawable.circle, "corn.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#FF6700";
        items.add(new LetterItem("LEMON", R.drawable.lemon, R.drawable.circle, "lemon.mp3", colorCode, secondSound));
        secondSound = "a.mp3";
        colorCode = "#FF6700";
        items.add(
                new LetterItem("MUSK MELON", R.drawable.musk_melon, R.drawable.circle, "musk_melon.mp3", colorCode, secondSound));
        return items;
    }

    @Override
    public int getPreviewColumns() {
        // Fixed at 4, independent of resources.
        return 4;
    }

    @Override
    public int getSpacing() {
        // Reads R.integer.animals_list_preview_columns, so the result follows the active resource
        // configuration.
        return this.getResources().getInteger(R.integer.animals_list_preview_columns);
    }

    @Override
    public String getTitle() {
        // With getContext() null this throws instead of returning a title. The analytics call receives
        // R.string.fruits, while the returned title is R.string.fruits_learning.
        Context context = this.getContext();
        if(context != null) {
            FirebaseAnalytics.getInstance(context).logEvent(this.getString(R.string.fruits), null);
            String title = this.getString(R.string.fruits_learning);
            return title;
        } else {
            throw new NullPointerException();
        }
    }

    @Override
    public View getCachedView(int id) {
        if(this.viewCache9 == null) {
            this.viewCache9 = new HashMap();
        }

        // The cast is needed because the map is raw. A stored null and an absent key both count as
        // a miss here.
        View view = (View)this.viewCache9.get(id);
        if(view == null) {
            // With getView() null, null is returned and nothing is cached.
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A failed findViewById puts null under the id, so the next call repeats the search
            // instead of returning a cached hit.
            this.viewCache9.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        // Same clearing as onDestroyView, usable at any time; the map instance is kept.
        HashMap cache = this.viewCache9;
        if(cache != null) {
            cache.clear();
        }

    }
}
