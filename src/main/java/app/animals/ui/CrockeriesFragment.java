/*
 * Builds a crockery learning screen from eleven kitchenware entries through LearningFragment
 * overrides for the items, row layout, grid numbers, card type and title. Views found by id are
 * kept in viewCache until onDestroyView clears them, and both colour reloads notify the adapter so
 * that existing cards redraw. getTitle throws when the fragment is detached and otherwise logs an
 * analytics event before returning the title string.
 */
package app.animals.ui;

import android.content.Context;
import android.view.View;

import com.torvirio.R;
import app.animals.adapter.AnimalAdapter;
import app.model.LetterItem;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CrockeriesFragment extends LearningFragment {
    /**
     * Raw id-to-View map, created on first lookup and emptied when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super keeps stale views of the destroyed hierarchy out of later lookups.
        this.clearViewCache();
    }

    @Override
    public List<LetterItem> getItems() {
        // A fresh list on each call; all eleven entries share the circle drawable, colour
        // "#ff0000" and "a.mp3" as the last audio name.
        List<LetterItem> list = new ArrayList<>();
        list.add(new LetterItem("SPOON", R.drawable.spoon, R.drawable.circle, "spoon.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("FORK", R.drawable.fork, R.drawable.circle, "fork.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("KNIFE", R.drawable.knife, R.drawable.circle, "knife.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("BOWL", R.drawable.bowl, R.drawable.circle, "bowl.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("PLATE", R.drawable.plate, R.drawable.circle, "plate.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("MUG", R.drawable.mug, R.drawable.circle, "mug.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("FRYING PAN", R.drawable.frying_pan, R.drawable.circle, "frying_pan.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("GLASS", R.drawable.glass, R.drawable.circle, "glass.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("KETTLE", R.drawable.kettle, R.drawable.circle, "kettle.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("BOTTLE", R.drawable.bottle, R.drawable.circle, "bottle.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("PRESSURE COOKER", R.drawable.pressure_cooker, R.drawable.circle, "pressure_cooker.mp3", "#ff0000", "a.mp3"));
        return list;
    }

    @Override
    public int getItemLayout() {
        return R.layout.afb_list_raw;
    }

    @Override
    public int getSpacing() {
        // Taken from a configurable integer resource, whereas getPreviewColumns always returns 4.
        return this.getResources().getInteger(R.integer.animals_list_preview_columns);
    }

    @Override
    public AnimalAdapter.CardType getCardType() {
        return AnimalAdapter.CardType.Crockeries.INSTANCE;
    }

    @Override
    public int getPreviewColumns() {
        return 4;
    }

    @Override
    public String getTitle() {
        Context context = this.getContext();
        // A detached fragment has no context; the throw prevents the analytics and string calls
        // that depend on one.
        if (context == null) {
            throw new NullPointerException();
        }

        // Each call sends one analytics event named by the crockeries string, with no parameters.
        FirebaseAnalytics.getInstance(context).logEvent(this.getString(R.string.crockeries), null);
        String title = this.getString(R.string.crockeries_learning);
        return title;
    }

    @Override
    public void loadBackgroundColor() {
        super.loadBackgroundColor();
        // Notifying after super lets already-bound cards redraw with the newly loaded colour.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadCardColor() {
        super.loadCardColor();
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void clearViewCache() {
        // Null-checked because the map exists only after the first getCachedView call.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Looks a view up by id in the root view and keeps it for later calls.
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A stored null from a missed lookup is treated like an absent entry, so that id is
        // searched again next time.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Returns without a put, so nothing is cached before the view exists.
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
