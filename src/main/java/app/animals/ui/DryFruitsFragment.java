/*
 * Builds a dry-fruits learning screen from eleven entries by overriding LearningFragment hooks for
 * the items, row layout, grid numbers, card type and title. A lazily created viewCache memoises
 * findViewById results until onDestroyView clears it, so lookups never reach into a discarded
 * hierarchy. Each colour reload is followed by notifyDataSetChanged so that bound cards refresh,
 * and getTitle logs analytics and needs the fragment attached.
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

public final class DryFruitsFragment extends LearningFragment {
    /**
     * Boxed view id to View, raw-typed; null until getCachedView first allocates it.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing only after super tears down the view keeps cached references from outliving
        // their hierarchy.
        this.clearViewCache();
    }

    @Override
    public List<LetterItem> getItems() {
        // Built anew on each call; every entry uses the circle drawable, colour "#ff0000" and
        // "a.mp3", with the label, picture and first audio file differing.
        List<LetterItem> list = new ArrayList<>();
        list.add(new LetterItem("ALMOND", R.drawable.almond, R.drawable.circle, "almond.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("APRICOAT", R.drawable.apricot, R.drawable.circle, "apricot.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("CAHEW", R.drawable.cashew, R.drawable.circle, "cashew.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("DATES", R.drawable.dates, R.drawable.circle, "dates.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("DRY FIGS", R.drawable.dried_figs, R.drawable.circle, "dried_figs.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("CURRANT", R.drawable.kishmish, R.drawable.circle, "currant.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("PEANUT", R.drawable.peanut, R.drawable.circle, "peanut.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("PISTA", R.drawable.pistachios, R.drawable.circle, "pista.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("PUMKIN SEEDS", R.drawable.pumpkin_seeds, R.drawable.circle, "pumpkin_seeds.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("SAFFRON", R.drawable.saffron, R.drawable.circle, "saffron.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("WALNUT", R.drawable.walnut, R.drawable.circle, "walnut.mp3", "#ff0000", "a.mp3"));
        return list;
    }

    @Override
    public int getItemLayout() {
        return R.layout.afb_list_raw;
    }

    @Override
    public int getSpacing() {
        // Integer resource value that can vary per configuration, unlike the fixed 4 column count
        // below.
        return this.getResources().getInteger(R.integer.animals_list_preview_columns);
    }

    @Override
    public AnimalAdapter.CardType getCardType() {
        return AnimalAdapter.CardType.DryFruits.INSTANCE;
    }

    @Override
    public int getPreviewColumns() {
        return 4;
    }

    @Override
    public String getTitle() {
        Context context = this.getContext();
        // Throws while detached, before FirebaseAnalytics.getInstance or getString can run without
        // a context.
        if (context == null) {
            throw new NullPointerException();
        }

        // Sends one parameterless event named by the dry_fruits string every time the title is
        // requested.
        FirebaseAnalytics.getInstance(context).logEvent(this.getString(R.string.dry_fruits), null);
        String title = this.getString(R.string.dry_fruits_learning);
        return title;
    }

    @Override
    public void loadBackgroundColor() {
        super.loadBackgroundColor();
        // Makes the adapter rebind all rows so the colour loaded by super is applied.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadCardColor() {
        super.loadCardColor();
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void clearViewCache() {
        // Guards the case where no lookup has created the map yet.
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

        // Cached nulls look like misses, so an id absent from the layout costs a findViewById on
        // every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Exits before caching, so a lookup after the view is created still succeeds.
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
