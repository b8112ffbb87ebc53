/*
 * Configures a LearningFragment screen for the numbers one to ten by overriding its hooks.
 * getItems builds the ten entries, and small getters supply a fixed preview column count of 4, an
 * integer spacing resource, the Numbers card type, a row layout and a title. The only state is
 * viewCache12, an id-to-View map that getCachedView fills lazily and that clearViewCache and
 * onDestroyView empty. getTitle needs the fragment attached to a context, and both color-loading
 * overrides refresh the adapter after the base class runs.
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

public final class NumbersFragment extends LearningFragment {
   /**
    * Stays null until the first getCachedView call creates it, so every reader checks for null
    * first.
    */
   public HashMap viewCache12;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache12;
      // Emptied after super.onDestroyView() because the cached views belong to the destroyed
      // hierarchy; the next lookup then searches the new root view.
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public List<LetterItem> getItems() {
      // A fresh list is built on every call, with entries added in counting order from ONE to TEN.
      List<LetterItem> list = new ArrayList<>();
      LetterItem it = new LetterItem("ONE", R.drawable.one, R.drawable.one_1, "one.mp3", "#ff0000", ".mp3");
      list.add(it);
      it = new LetterItem("TWO", R.drawable.two, R.drawable.two_1, "two.mp3", "#000080", ".mp3");
      list.add(it);
      it = new LetterItem("THREE", R.drawable.three, R.drawable.three_1, "three.mp3", "#Ffff00", ".mp3");
      list.add(it);
      it = new LetterItem("FOUR", R.drawable.four, R.drawable.four_1, "four.mp3", "#FF00ff", ".mp3");
      list.add(it);
      it = new LetterItem("FIVE", R.drawable.five, R.drawable.five_1, "five.mp3", "#16C2F0", ".mp3");
      list.add(it);
      it = new LetterItem("SIX", R.drawable.six, R.drawable.six_1, "six.mp3", "#00ff00", ".mp3");
      list.add(it);
      it = new LetterItem("SEVEN", R.drawable.seven, R.drawable.seven_1, "seven.mp3", "#000000", ".mp3");
      list.add(it);
      it = new LetterItem("EIGHT", R.drawable.eight, R.drawable.eight_1, "eight.mp3", "#ffffff", ".mp3");
      list.add(it);
      it = new LetterItem("NINE", R.drawable.nine, R.drawable.nine_1, "nine.mp3", "#000080", ".mp3");
      list.add(it);
      it = new LetterItem("TEN", R.drawable.ten, R.drawable.ten_1, "ten.mp3", "#FF6700", ".m4a");
      list.add(it);
      return list;
   }

   @Override
   public void loadCardColor() {
      super.loadCardColor();
      // notifyDataSetChanged makes the adapter rebind every item, so the cards redraw with
      // whatever the base call changed.
      this.getAdapter().notifyDataSetChanged();
   }

   @Override
   public void loadBackgroundColor() {
      super.loadBackgroundColor();
      this.getAdapter().notifyDataSetChanged();
   }

   // Looks up views by id in the fragment's root view and caches them.
   @Override
   public View getCachedView(int id) {
      if (this.viewCache12 == null) {
         this.viewCache12 = new HashMap();
      }

      // The int id is boxed to an Integer key.
      View view = (View)this.viewCache12.get(id);
      View result = view;
      // A null lookup is stored too, but get() returns null again, so missing ids are searched on
      // every call. Nothing is cached while this.getView() is null.
      if (view == null) {
         view = this.getView();
         if (view == null) {
            return null;
         }

         result = view.findViewById(id);
         this.viewCache12.put(id, result);
      }

      return result;
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache12;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public int getPreviewColumns() {
      return 4;
   }

   @Override
   public int getSpacing() {
      Resources resources = this.getResources();
      // The value comes from an integer resource, so it can differ by device configuration without
      // code changes.
      int num =  resources.getInteger(R.integer.numbers_list_preview_columns);
      return num;
   }

   @Override
   public AnimalAdapter.CardType getCardType() {
      return AnimalAdapter.CardType.Numbers.INSTANCE;
   }

   @Override
   public int getItemLayout() {
      return R.layout.abc_list_raw;
   }

   @Override
   public String getTitle() {
      Context context = this.getContext();
      if (context == null) {
         // Intrinsics.throwNpe throws a NullPointerException, so with no attached context nothing
         // is logged and no title is returned.
         Intrinsics.throwNpe();
      }
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      // The event is named by the localized R.string.numbers text and carries no parameters; the
      // returned title is a different string, numbers_learning.
      firebaseAnalytics.logEvent(this.getString(R.string.numbers), null);
      String firebaseString = this.getString(R.string.numbers_learning);
      return firebaseString;
   }
}
