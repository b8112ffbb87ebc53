/*
 * Configures a LearningFragment screen for eighteen vegetables by overriding its hooks. getItems
 * builds the entries, and the remaining getters supply a fixed preview column count of 4, a
 * spacing read from an integer resource, the Vegetables card type, a row layout and a title. The
 * only state is viewCache13, an id-to-View map that getCachedView fills lazily and that
 * onDestroyView and clearViewCache empty. getTitle logs an analytics event as a side effect and
 * needs an attached context; the color overrides rebind the adapter after the base class runs.
 */
package app.animals.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import app.animals.adapter.AnimalAdapter;
import app.model.LetterItem;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torvirio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VegetablesFragment extends LearningFragment {
   /**
    * Null until getCachedView first runs, which is why both clearing methods check it before
    * calling clear().
    */
   public HashMap viewCache13;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache13;
      if (cache != null) {
         // Runs after the base teardown because the cached View objects belong to the hierarchy
         // that has just been destroyed; keeping them would hand stale views to later lookups.
         cache.clear();
      }

   }

   @Override
   public List<LetterItem> getItems() {
      // Each call returns a new list of eighteen entries. Every entry passes the same
      // R.drawable.circle, the same "#ff0000" color and the same "a.mp3" last argument, so only
      // the label, the first drawable and the audio file name differ between them.
      List<LetterItem> list = new ArrayList<>();
      LetterItem it = new LetterItem("CHILLI", R.drawable.chilli, R.drawable.circle, "chilli.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("TOMATO", R.drawable.tomato, R.drawable.circle, "tomato.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("POTATO", R.drawable.potato, R.drawable.circle, "potato.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("ONION", R.drawable.onion, R.drawable.circle, "onion.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("CARROT", R.drawable.carrot, R.drawable.circle, "carrot.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("BEAT ROOT", R.drawable.beat_root, R.drawable.circle, "beat_root.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("CAULIFLOWER", R.drawable.cauliflower, R.drawable.circle, "cauliflower.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("EGGPLANT", R.drawable.eggplant, R.drawable.circle, "eggplant.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("BROCCOLI", R.drawable.broccoli, R.drawable.circle, "broccoli.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("CABBAGE", R.drawable.cabbage, R.drawable.circle, "cabbage.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("CAPSICUM", R.drawable.capsicum, R.drawable.circle, "capsicum.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("BITTER GOURD", R.drawable.bitter_gourd, R.drawable.circle, "bitter_gourd.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("LADY FINGER", R.drawable.lady_finger, R.drawable.circle, "lady_finger.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("GREEN PEAS", R.drawable.green_peas, R.drawable.circle, "green_peas.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("LAUKI", R.drawable.lauki, R.drawable.circle, "lauki.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("PUMPKIN", R.drawable.pumpkin, R.drawable.circle, "pumpkin.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("SWEET POTATO", R.drawable.sweet_potato, R.drawable.circle, "sweet_potato.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("MUSHROOM", R.drawable.mashroom, R.drawable.circle, "mashroom.mp3", "#ff0000", "a.mp3");
      list.add(it);
      return list;
   }

   @Override
   public void loadCardColor() {
      super.loadCardColor();
      // Rebinding all items after the base call lets every card redraw with the updated card
      // color.
      this.getAdapter().notifyDataSetChanged();
   }

   @Override
   public void loadBackgroundColor() {
      super.loadBackgroundColor();
      // Same refresh as loadCardColor, here after the base class loads the background color.
      this.getAdapter().notifyDataSetChanged();
   }

   // Looks up views by id in the fragment's root view and caches them.
   @Override
   public View getCachedView(int id) {
      if (this.viewCache13 == null) {
         // Created lazily on first use instead of at construction.
         this.viewCache13 = new HashMap();
      }

      View view = (View)this.viewCache13.get(id);
      View result = view;
      // Missing ids are stored as null and looked up again on the next call. No caching happens
      // while this.getView() is null.
      if (view == null) {
         view = this.getView();
         if (view == null) {
            return null;
         }

         result = view.findViewById(id);
         this.viewCache13.put(id, result);
      }

      return result;
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache13;
      if (cache != null) {
         // The map object is kept and only emptied, so later lookups reuse it.
         cache.clear();
      }

   }

   @Override
   public int getPreviewColumns() {
      // A fixed value, unlike getSpacing, which reads a resource.
      return 4;
   }

   @Override
   public int getSpacing() {
      Resources resources = this.getResources();
      // Reads the integer resource numbers_list_preview_columns as the spacing value.
      int num =  resources.getInteger(R.integer.numbers_list_preview_columns);
      return num;
   }

   @Override
   public AnimalAdapter.CardType getCardType() {
      return AnimalAdapter.CardType.Vegetables.INSTANCE;
   }

   @Override
   public int getItemLayout() {
      return R.layout.afb_list_raw;
   }

   @Override
   public String getTitle() {
      Context context = this.getContext();
      if (context == null) {
         // With no attached context this throws a NullPointerException before
         // FirebaseAnalytics.getInstance is reached.
         Intrinsics.throwNpe();
      }
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      // Logs an event named by the localized R.string.vegitable text, with no parameters, each
      // time the title is requested.
      firebaseAnalytics.logEvent(this.getString(R.string.vegitable), null);
      String firebaseString = this.getString(R.string.vegitable_lerning);


      // The returned title is a different string, vegitable_lerning, from the one used as the
      // event name.
      return firebaseString;
   }
}
