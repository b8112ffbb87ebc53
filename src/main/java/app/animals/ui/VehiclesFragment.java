/*
 * Configures a LearningFragment screen for twenty-one vehicles by overriding its hooks. getItems
 * builds the entries in a fixed order, and the remaining getters supply a preview column count of
 * 4, a spacing read from the integer resource animals_list_preview_columns, the Vehicles card
 * type, a row layout and a title. The only state is viewCache14, an id-to-View map that
 * getCachedView fills on demand and that onDestroyView and clearViewCache empty. getTitle logs an
 * analytics event and requires an attached context; both color overrides refresh the adapter after
 * the base class runs.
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

public final class VehiclesFragment extends LearningFragment {
   /**
    * Created on demand by getCachedView, so it may still be null when onDestroyView or
    * clearViewCache runs.
    */
   public HashMap viewCache14;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache14;
      // Clearing after the base teardown drops references to views of the destroyed hierarchy, so
      // a recreated view is searched afresh on the next lookup.
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public List<LetterItem> getItems() {
      // Each call builds a new list of twenty-one entries from KICK SCOOTER to TANK. All of them
      // share R.drawable.circle, "#ff0000" and "a.mp3"; the label, first drawable and audio file
      // name are the varying fields.
      List<LetterItem> list = new ArrayList<>();
      LetterItem it = new LetterItem("KICK SCOOTER", R.drawable.kick_scooter, R.drawable.circle, "kick_scooter.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("CYCLE", R.drawable.cycle, R.drawable.circle, "cycle.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("SCOOTER", R.drawable.scooter, R.drawable.circle, "scooter.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("BIKE", R.drawable.bike, R.drawable.circle, "bike.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("AUTO", R.drawable.auto, R.drawable.circle, "auto.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("CAR", R.drawable.car, R.drawable.circle, "car.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("TRACTOR", R.drawable.tractor, R.drawable.circle, "tractor.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("TRUCK", R.drawable.truck, R.drawable.circle, "truck.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("BUS", R.drawable.bus, R.drawable.circle, "bus.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("CRANE", R.drawable.crane, R.drawable.circle, "crane.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("HELICOPTER", R.drawable.helicopter, R.drawable.circle, "helicopter.mp3", "#ff0000", "a.mp3");
      list.add(it);
      // Label, drawable and audio file name are separate arguments, so they need not be spelled
      // alike; here the audio name differs from the other two.
      it = new LetterItem("BULDOZER", R.drawable.buldozer, R.drawable.circle, "bulldozer.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("AEROPLANE", R.drawable.aeroplane, R.drawable.circle, "aeroplane.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("TRAIN", R.drawable.train, R.drawable.circle, "train.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("POLICE CAR", R.drawable.police_car, R.drawable.circle, "police_car.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("AMBULANCE", R.drawable.ambulance, R.drawable.circle, "ambulance.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("MILITARY CAR", R.drawable.military_jeep, R.drawable.circle, "military_jeep.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("FIRE BRIGADE TRUCK", R.drawable.fire_brigade_truck, R.drawable.circle, "fire_brigade_truck.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("MUD BIKE", R.drawable.mud_bike, R.drawable.circle, "mud_bike.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("ROAD ROLLER", R.drawable.road_roller, R.drawable.circle, "road_roller.mp3", "#ff0000", "a.mp3");
      list.add(it);
      it = new LetterItem("TANK", R.drawable.tank, R.drawable.circle, "tank.mp3", "#ff0000", "a.mp3");
      list.add(it);
      return list;
   }

   @Override
   public void loadCardColor() {
      super.loadCardColor();
      // notifyDataSetChanged rebinds every item so the cards show the color the base call loaded.
      this.getAdapter().notifyDataSetChanged();
   }

   @Override
   public void loadBackgroundColor() {
      super.loadBackgroundColor();
      // Same adapter refresh, applied after the base class loads the background color.
      this.getAdapter().notifyDataSetChanged();
   }

   // Looks up views by id in the fragment's root view and caches them.
   @Override
   public View getCachedView(int id) {
      if (this.viewCache14 == null) {
         // Allocated lazily on the first lookup.
         this.viewCache14 = new HashMap();
      }

      // The int id is boxed to an Integer key, so each distinct id gets its own entry.
      View view = (View)this.viewCache14.get(id);
      View result = view;
      // A missing id is cached as null, which get() cannot tell from absent, so it is searched
      // again next time. Nothing is stored while this.getView() is null.
      if (view == null) {
         view = this.getView();
         if (view == null) {
            return null;
         }

         result = view.findViewById(id);
         this.viewCache14.put(id, result);
      }

      return result;
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache14;
      if (cache != null) {
         // Only the entries are removed; the map itself is reused by later lookups.
         cache.clear();
      }

   }

   @Override
   public int getPreviewColumns() {
      // Fixed at 4, independent of any resource.
      return 4;
   }

   @Override
   public int getSpacing() {
      Resources resources = this.getResources();
      // Unlike the other two screens, spacing here reads the integer resource
      // animals_list_preview_columns.
      int num = R.integer.animals_list_preview_columns;
      return resources.getInteger(num);
   }

   @Override
   public AnimalAdapter.CardType getCardType() {
      // Returns the shared Vehicles singleton rather than a new CardType.
      return AnimalAdapter.CardType.Vehicles.INSTANCE;
   }

   @Override
   public int getItemLayout() {
      // Same row layout resource as the vegetables screen.
      return R.layout.afb_list_raw;
   }

   @Override
   public String getTitle() {
      Context context = this.getContext();
      if (context == null) {
         // Intrinsics.throwNpe throws a NullPointerException, so an unattached fragment fails here
         // before any event is logged.
         Intrinsics.throwNpe();
      }
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      int firebaseKey = R.string.vehicles;
      // Logs an event named by the localized R.string.vehicles text, with no parameters, on every
      // call.
      firebaseAnalytics.logEvent(this.getString(firebaseKey), null);
      int firebaseString = R.string.vehicles_learning;
      String title = this.getString(firebaseString);


      // The title shown is vehicles_learning, a different string from the event name.
      return title;
   }
}
