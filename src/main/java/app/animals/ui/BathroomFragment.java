/*
 * Builds a bathroom-items learning screen by overriding LearningFragment hooks: getItems supplies
 * fourteen entries, and the other overrides return a row layout, grid numbers, a card type and a
 * title. Child views are found once through getCachedView and kept in viewCache until
 * onDestroyView empties it, so the cache never outlives the view hierarchy it was filled from.
 * getTitle needs an attached context and logs an analytics event on every call.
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

public final class BathroomFragment extends LearningFragment {
    /**
     * Raw map from boxed view id to the View found for it; stays null until the first
     * getCachedView call creates it.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying after super stops getCachedView from returning views of the destroyed hierarchy
        // once a new view is inflated.
        this.clearViewCache();
    }

    @Override
    public List<LetterItem> getItems() {
        // Each call builds a new list. Every entry shares the circle drawable, colour "#ff0000"
        // and second audio "a.mp3"; only the label, picture and first audio differ.
        List<LetterItem> list = new ArrayList<>();
        list.add(new LetterItem("COMB"		, R.drawable.comb, R.drawable.circle, "comb.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("BRUSH"		, R.drawable.toothbrush, R.drawable.circle, "brush.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("SOUP"	, R.drawable.soap, R.drawable.circle, "soap.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("LIQUID SOUP"	, R.drawable.liquid_soup, R.drawable.circle, "liquid_soap.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("MIRROR"  , R.drawable.mirror, R.drawable.circle, "mirror.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("SESER"  , R.drawable.seser, R.drawable.circle, "seser.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("RAZER"	, R.drawable.razor, R.drawable.circle, "razor.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("SHOWER" 	, R.drawable.shower, R.drawable.circle, "shower.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("TAP"	, R.drawable.tap, R.drawable.circle, "tap.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("TOOTHPASTE"		, R.drawable.toothpaste, R.drawable.circle, "paste.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("TOWEL"  , R.drawable.towel, R.drawable.circle, "towel.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("WASH BASIN"   , R.drawable.wash_basin, R.drawable.circle, "wash_basin.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("BATHTUB"	, R.drawable.bathtub, R.drawable.circle, "bathtub.mp3", "#ff0000", "a.mp3"));
        list.add(new LetterItem("COMMODE"	, R.drawable.commode, R.drawable.circle, "commode.mp3", "#ff0000", "a.mp3"));
        return list;
    }

    @Override
    public int getItemLayout() {
        return R.layout.afb_list_raw;
    }

    @Override
    public int getSpacing() {
        // Read from an integer resource, so the value can change with resource qualifiers, while
        // getPreviewColumns stays fixed at 4.
        return this.getResources().getInteger(R.integer.animals_list_preview_columns);
    }

    @Override
    public AnimalAdapter.CardType getCardType() {
        return AnimalAdapter.CardType.Bathroom.INSTANCE;
    }

    @Override
    public int getPreviewColumns() {
        return 4;
    }

    @Override
    public String getTitle() {
        Context context = this.getContext();
        // getContext is null while the fragment is detached; throwing here stops before the
        // analytics call.
        if (context == null) {
            throw new NullPointerException();
        }

        // Logs an event named by the bathroom string with no parameters, so each title lookup adds
        // one more event.
        FirebaseAnalytics.getInstance(context).logEvent(this.getString(R.string.bathroom), null);
        String title = this.getString(R.string.bathroom_learning);
        return title;
    }

    @Override
    public void loadBackgroundColor() {
        super.loadBackgroundColor();
        // Rebinds every row so the colours that super just loaded appear on cards already on
        // screen.
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void loadCardColor() {
        super.loadCardColor();
        this.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void clearViewCache() {
        // Needed because the map is only created lazily in getCachedView.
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

        // Null means either no entry or a stored null from a failed lookup, so an id missing from
        // the layout is searched again on each call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                // Nothing is cached on this path, so a later call made once the view exists still
                // finds and stores it.
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
