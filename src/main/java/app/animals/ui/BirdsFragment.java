/*
 * Builds a birds learning screen from seventeen entries, each with its own label, picture, name
 * audio, colour string and call sound. The other overrides return the shared row layout, grid
 * numbers, the Birds card type and a title. Looked-up child views are memoised in viewCache and
 * dropped in onDestroyView, and the colour reloads refresh the adapter so that visible cards pick
 * up new colours.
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

public final class BirdsFragment extends LearningFragment {
    /**
     * Lazily created raw map from boxed view id to View; null until getCachedView first runs.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so that cached views from the old hierarchy are gone before any new
        // view is built.
        this.clearViewCache();
    }

    @Override
    public List<LetterItem> getItems() {
        List<LetterItem> list = new ArrayList<>();
        // Unlike the other item screens, colours vary per bird and the last argument is a distinct
        // call sound for each one, mixing .mp3 and .wav files.
        list.add(new LetterItem("CROW", R.drawable.crow, R.drawable.circle, "crow.mp3", "#ff0000", "crow_sound.mp3"));
        list.add(new LetterItem("DUCK", R.drawable.duck, R.drawable.circle, "duck.mp3", "#000080", "duck_sound.mp3"));
        list.add(new LetterItem("EAGLE", R.drawable.eagle, R.drawable.circle, "eagle.mp3", "#Ffff00", "eagle_sound.mp3"));

        list.add(new LetterItem("KINGFISHER", R.drawable.kingfisher, R.drawable.circle, "kingfisher.mp3", "#16C2F0", "kingfisher.wav"));
        list.add(new LetterItem("PAROT", R.drawable.parot, R.drawable.circle, "parrot.mp3", "#00ff00", "parrot_sound.wav"));
        list.add(new LetterItem("PENGUIN", R.drawable.penguin, R.drawable.circle, "penguin.mp3", "#000000", "penguin_sound.wav"));

        list.add(new LetterItem("PIGEON", R.drawable.pigeon, R.drawable.circle, "pigeon.mp3", "#ffffff", "pigeon_sound.mp3"));
        list.add(new LetterItem("ROOSTER", R.drawable.rooster, R.drawable.circle, "rooster.mp3", "#FF00ff", "rooster_sound.mp3"));
        list.add(new LetterItem("PEACOCK", R.drawable.pp, R.drawable.circle, "peacock.mp3", "#FF6700", "peacock_sound.mp3"));

		// From here on, all eight entries share colour "#000080", and each name audio carries a
		// "_1" suffix that separates it from its call sound.
		list.add(new LetterItem("CUCKOO", R.drawable.cuckoo, R.drawable.circle, "kuku.mp3", "#000080", "cuckoo_sund.mp3"));
		list.add(new LetterItem("BLUEBIRD", R.drawable.bluebird, R.drawable.circle, "bluebird_1.mp3", "#000080", "bluebird.mp3"));
		list.add(new LetterItem("EMU", R.drawable.emu, R.drawable.circle, "emu_1.mp3", "#000080", "emu.mp3"));
		list.add(new LetterItem("OWL", R.drawable.owl, R.drawable.circle, "owl_1.mp3", "#000080", "owl.mp3"));
		list.add(new LetterItem("ROBIN", R.drawable.robin, R.drawable.circle, "robin_1.mp3", "#000080", "robin.mp3"));
		list.add(new LetterItem("SPARROW", R.drawable.sparrow, R.drawable.circle, "sparrow_1.mp3", "#000080", "sparrow.mp3"));
		list.add(new LetterItem("TOUCAN", R.drawable.toucan, R.drawable.circle, "toucan_1.mp3", "#000080", "toucan.mp3"));
		list.add(new LetterItem("TURKEY", R.drawable.turkey, R.drawable.circle, "turkey_1.mp3", "#000080", "turkey.mp3"));

        return list;
    }

    @Override
    public int getItemLayout() {
        return R.layout.afb_list_raw;
    }

    @Override
    public int getSpacing() {
        // Comes from an integer resource and can vary by configuration, unlike the constant 4 from
        // getPreviewColumns.
        return this.getResources().getInteger(R.integer.animals_list_preview_columns);
    }

    @Override
    public AnimalAdapter.CardType getCardType() {
        return AnimalAdapter.CardType.Birds.INSTANCE;
    }

    @Override
    public int getPreviewColumns() {
        return 4;
    }

    @Override
    public String getTitle() {
        Context context = this.getContext();
        // Fails fast while detached, because both FirebaseAnalytics.getInstance and getString need
        // the fragment's context.
        if (context == null) {
            throw new NullPointerException();
        }

        // One parameterless analytics event, named by the birds string, is sent on every getTitle
        // call.
        FirebaseAnalytics.getInstance(context).logEvent(this.getString(R.string.birds), null);
        String title = this.getString(R.string.birds_learning);
        return title;
    }

    @Override
    public void loadBackgroundColor() {
        super.loadBackgroundColor();
        // Forces every visible row to rebind so that it picks up the colour loaded by super.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadCardColor() {
        super.loadCardColor();
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void clearViewCache() {
        // The map may still be null if no view was ever looked up.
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

        // A failed findViewById stores null, which reads the same as a miss, so unknown ids are
        // looked up again each time.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Returning before any put keeps a detached call from caching anything.
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
