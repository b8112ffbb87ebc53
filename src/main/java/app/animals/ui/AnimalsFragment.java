/*
 * Supplies the animal deck to the shared LearningFragment screen: sixteen fixed LetterItem
 * entries, the Animals card type, the afb_list_raw row layout, a title and two layout numbers. It
 * keeps a map from view id to View that getCachedView fills on first use, and onDestroyView and
 * clearViewCache empty it. The flip listeners reach card_front, card_back and the image views
 * through getCachedView. onResume and loadBackgroundColor both make the adapter rebind every row,
 * so the colours the adapter reads from ColorPrefs are applied again.
 */
package app.animals.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvirio.R;

import app.animals.adapter.AnimalAdapter.CardType;
import app.model.LetterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Animal cards for the learning screen, in afb_list_raw rows.
 */
public final class AnimalsFragment extends LearningFragment {

    /**
     * Maps a boxed view id to its View. It is a raw HashMap, so values are cast back to View when
     * read. It stays null until getCachedView first runs.
     */
    public HashMap viewCache2;

    @Override
    public void onDestroyView() {
        // Clearing after super.onDestroyView drops the views of the destroyed hierarchy, so a
        // recreated view is looked up again rather than served from the old one.
        super.onDestroyView();
        if (this.viewCache2 != null)
            this.viewCache2.clear();
    }

    /**
     * The cache is created on first use. When getView() is null the method returns null without storing
     * anything, so a later call tries again.
     */
    @Override
    public View getCachedView(final int id) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }

        View view = (View) this.viewCache2.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            // An id that is not found stores null, and the next call treats that null as a miss
            // and looks it up again.
            view = rootView.findViewById(id);
            this.viewCache2.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache2 != null)
            this.viewCache2.clear();
    }

    @Override
    public List<LetterItem> getItems() {
        // Builds a new list on each call, and its order is the display order. The colour strings
        // are only read for Colors cards.
        List<LetterItem> data = new ArrayList<>();
        data.add(new LetterItem("LION", R.drawable.ll, R.drawable.circle, "lion.mp3", "#ff0000", "lion_sound.wav"));
        data.add(new LetterItem("DOG", R.drawable.dd, R.drawable.circle, "dog.mp3", "#000080", "dog_sound.mp3"));
        data.add(new LetterItem("CAT", R.drawable.cc, R.drawable.circle, "cat.m4a", "#000080", "cat_sound.wav"));
        data.add(new LetterItem("HORSE", R.drawable.hh, R.drawable.circle, "horse.mp3", "#Ffff00", "horse_sound.mp3"));
        data.add(new LetterItem("COW", R.drawable.cow, R.drawable.circle, "cow.mp3", "#16C2F0", "cow_sound.mp3"));
        data.add(new LetterItem("DONKEY", R.drawable.donkey, R.drawable.circle, "donkey.mp3", "#00ff00", "donkey_sound.mp3"));
        data.add(new LetterItem("FOX", R.drawable.fox, R.drawable.circle, "fox.mp3", "#000000", "fox_sound.mp3"));
        data.add(new LetterItem("TIGER", R.drawable.tt, R.drawable.circle, "tiger.mp3", "#ffffff", "tiger_sound.mp3"));
        data.add(new LetterItem("MOUSE", R.drawable.mouse, R.drawable.circle, "mouse.mp3", "#FF6700", "mouse_sound.wav"));
        data.add(new LetterItem("BEAR", R.drawable.bear, R.drawable.circle, "bear.mp3", "#A54C1A", "bear_sound.mp3"));
        data.add(new LetterItem("ZEBRA", R.drawable.zz, R.drawable.circle, "zebra.mp3", "#BE36E6", "zebra_sound.mp3"));
        data.add(new LetterItem("GORILLA", R.drawable.gg, R.drawable.circle, "gorilla.mp3", "#958F97", "gorilla_sound.mp3"));
        data.add(new LetterItem("ELEPHANT", R.drawable.ee, R.drawable.circle, "elephant.mp3", "#000080", "elephant_sound.mp3"));
        data.add(new LetterItem("FROG", R.drawable.ff, R.drawable.circle, "frog.mp3", "#000080", "frog_sound.mp3"));
        data.add(new LetterItem("MONKEY", R.drawable.mm, R.drawable.circle, "monkey.mp3", "#000080", "monkey_sound.mp3"));
        data.add(new LetterItem("RABBIT", R.drawable.rr, R.drawable.circle, "rabbit.mp3", "#000080", "rabbit_sound.mp3"));
        return data;
    }

    /**
     * Returns the resource integer animals_list_preview_columns as the spacing, read on every
     * call. getResources throws if the fragment is not attached.
     */
    @Override
    public int getSpacing() {
        Resources resources = this.getResources();
        return resources.getInteger(R.integer.animals_list_preview_columns);
    }

    /**
     * A fixed column count, separate from the resource value that getSpacing returns.
     */
    @Override
    public int getPreviewColumns() {
        return 4;
    }

    @Override
    public CardType getCardType() {
        // The adapter sets only the background and the image of Animals cards.
        return CardType.Animals.INSTANCE;
    }

    @Override
    public String getTitle() {
        // A null getContext() throws NullPointerException. Analytics gets the animals string, while the
        // returned title is animals_learning.
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            String title = this.getString(R.string.animals);
            // logEvent runs on every getTitle call, so each title lookup records one event.
            analytics.logEvent(title, null);
            title = this.getString(R.string.animals_learning);
            Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.animals_learning)");
            return title;
        }
    }

    /**
     * The adapter inflates this layout for every row, so it must contain raw_imageview.
     */
    @Override
    public int getItemLayout() {
        return R.layout.afb_list_raw;
    }

    /**
     * Rebinding here makes onBindViewHolder read ColorPrefs again, so colour changes made while
     * the fragment was paused appear on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.getAdapter().notifyDataSetChanged();
    }

    /**
     * After the superclass step runs, every row is rebound so the card colours read from
     * ColorPrefs are refreshed.
     */
    @Override
    public void loadBackgroundColor() {
        super.loadBackgroundColor();
        this.getAdapter().notifyDataSetChanged();
    }
}
