/*
 * Binds a list of LetterItem cards into a RecyclerView, and a CardType singleton chooses how each
 * row is painted. onCreateViewHolder inflates the given row layout into an AnimalViewHolder.
 * onBindViewHolder then puts the item's image1 into raw_imageview and paints the row. Letter,
 * number and object cards get the background colour from ColorPrefs. Letter, number and colour
 * cards also get a tint through a ColorStateList. Each bound row gets a FlipClickListener built
 * from this adapter and the row's position.
 */
package app.animals.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ColorPrefs;
import app.model.LetterItem;

import com.torvirio.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimalAdapter extends RecyclerView.Adapter {

    /**
     * Held as an OnCardClickListener. AnimalAdapterFactory passes its LearningFragment here, so
     * that fragment is one.
     */
    public final OnCardClickListener listener;
    /**
     * Read by position on every bind and sized by getItemCount. The list is stored as given, so a
     * change to it shows only after a notify call on the adapter.
     */
    public final List<LetterItem> dataset;
    /**
     * Chooses the bind branch. Only the INSTANCE singletons match, because the comparison goes
     * through Intrinsics.areEqual and CardType does not override equals.
     */
    public final CardType dataType;
    /**
     * Inflated for every row by onCreateViewHolder. It must contain raw_imageview, because the
     * bind branches look that id up and cast it to ImageView.
     */
    public final int layoutId;

    /**
     * A null listener, dataset or card type makes checkParameterIsNotNull throw before the
     * following throw null is reached. layoutId is not checked, so a bad id fails only when the
     * first row is inflated.
     */
    public AnimalAdapter(final OnCardClickListener listener, final List<LetterItem> myDataset, final CardType dataType,
                         final int layoutId) {
        if (listener == null) {
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            throw null;
        }
        if (myDataset == null) {
            Intrinsics.checkParameterIsNotNull(myDataset, "myDataset");
            throw null;
        }
        if (dataType == null) {
            Intrinsics.checkParameterIsNotNull(dataType, "dataType");
            throw null;
        }

        this.listener = listener;
        this.dataset = myDataset;
        this.dataType = dataType;
        this.layoutId = layoutId;
    }

    /**
     * Each bind rebuilds the row from scratch. With Abc, the row gets the ColorPrefs background,
     * image1 and a tint from the header colour. With Colors, it gets image1 tinted by the item's
     * colorCode and no background. A CardType that no branch matches gets only the click handler.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates AnimalViewHolder instances. The
        // check after it only catches a null holder.
        final AnimalViewHolder holder = (AnimalViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }

        // A new ColorPrefs is made on every bind and reads its colours from the row's context. A
        // rebind after a notify call therefore picks up changed preferences.
        ColorPrefs prefs = new ColorPrefs();
        // Letter and number cards get the background plus a tint taken from the header colour.
        if (Intrinsics.areEqual(this.dataType, CardType.Abc.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Numbers.INSTANCE)) {
            View view = holder.view;
            Context context = holder.view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "holder.view.context");
            view.setBackgroundColor(prefs.getBackgroundColor(context));

            ((ImageView) holder.view.findViewById(R.id.raw_imageview)).setImageResource(this.dataset.get(position).image1);
            View view2 = holder.view;
            Context context1 = holder.view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context1, "holder.view.context");
            view2.setBackgroundColor(prefs.getBackgroundColor(context1));
            View imageView = holder.view.findViewById(R.id.raw_imageview);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.view.findViewById\u2026View>(R.id.raw_imageview)");
            ImageView imageView2 = (ImageView) imageView;
            Context context2 = holder.view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "holder.view.context");
            // The pressed colour is color + 100, which is plain integer addition on the packed
            // ARGB value. For example, 0xFF2196F3 + 100 gives 0xFF219757: the blue byte 0xF3 plus
            // 0x64 passes 0xFF and carries one into the green byte.
            int color = prefs.getHeaderColor(context2);
            // The pressed state uses a shifted variant of the tint colour.
            ColorStateList tintList = new ColorStateList(new int[][]{{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_checked}}, new int[]{color + 100, color, color, color});
            int sdkInt = Build.VERSION.SDK_INT;
            imageView2.setImageTintList(tintList);
        } else if (Intrinsics.areEqual(this.dataType, CardType.Colors.INSTANCE)) {
            ((ImageView) holder.view.findViewById(R.id.raw_imageview)).setImageResource(this.dataset.get(position).image1);
            // Colour cards tint image1 with the item's own colour, and the row background is not
            // set in this branch.
            View imageView = holder.view.findViewById(R.id.raw_imageview);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.view.findViewById\u2026View>(R.id.raw_imageview)");
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything else. Every item shown as a Colors card needs a
            // parsable colorCode, e.g. "#ff0000" gives opaque red.
            ImageView imageView2 = (ImageView) imageView;
            // Tint colour comes from the item's own colour code.
            int color = Color.parseColor(this.dataset.get(position).colorCode);
            // A ColorStateList returns the first state set that the view matches, so a pressed
            // view gets color + 100 and any other view gets the plain colour. For example,
            // "#ff0000" parses to 0xFFFF0000, and its pressed colour is 0xFFFF0064.
            ColorStateList tintList = new ColorStateList(new int[][]{{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_checked}}, new int[]{color + 100, color, color, color});
            int sdkInt = Build.VERSION.SDK_INT;
            imageView2.setImageTintList(tintList);
        } else if (Intrinsics.areEqual(this.dataType, CardType.Animals.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Birds.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Fruits.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Vehicles.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Bathroom.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Electronics.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Groceries.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Crockeries.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.DryFruits.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Vegetables.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Furniture.INSTANCE)) {
            // Object cards (animals, birds, fruits, vehicles and the household groups) get only
            // the ColorPrefs background and image1, with no tint set here.
            View view3 = holder.view;
            Context context3 = holder.view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context3, "holder.view.context");
            view3.setBackgroundColor(prefs.getBackgroundColor(context3));
            ((ImageView) holder.view.findViewById(R.id.raw_imageview)).setImageResource(this.dataset.get(position).image1);
        }

        // Set again on every bind, so the handler carries the position from this bind. A row that
        // is recycled to another position gets a new listener.
        holder.itemView.setOnClickListener(new FlipClickListener(this, position));
    }

    /**
     * Inflates layoutId with attachToRoot false, because RecyclerView attaches rows itself.
     * viewType is ignored, so every row uses the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            throw null;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            return new AnimalViewHolder(view);
        }
    }

    /**
     * Reads the live dataset size, so it agrees with the positions that onBindViewHolder indexes
     * into.
     */
    @Override
    public int getItemCount() {
        return this.dataset.size();
    }

    /**
     * Keeps the inflated row as view. super(view) also makes it itemView: the bind code does its
     * lookups through view and sets the click handler on itemView.
     */
    public static final class AnimalViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public AnimalViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                throw null;
            }

            this.view = view;
        }
    }

    /**
     * Declares no methods; it is only the type of the adapter's listener argument.
     */
    public interface OnCardClickListener {
    }

    /**
     * A closed set of card kinds, each a stateless subclass with one shared INSTANCE. The adapter
     * and the flip listeners compare against these singletons, so callers must pass INSTANCE
     * rather than a new object.
     */
    public abstract static class CardType {
        public static final class Furniture extends CardType {
            public static final Furniture INSTANCE = new Furniture();

            public Furniture() {
                super(null);
            }
        }

        public static final class Vegetables extends CardType {
            public static final Vegetables INSTANCE = new Vegetables();

            public Vegetables() {
                super(null);
            }
        }

        public static final class Groceries extends CardType {
            public static final Groceries INSTANCE = new Groceries();

            public Groceries() {
                super(null);
            }
        }

        public static final class Electronics extends CardType {
            public static final Electronics INSTANCE = new Electronics();

            public Electronics() {
                super(null);
            }
        }

        public static final class DryFruits extends CardType {
            public static final DryFruits INSTANCE = new DryFruits();

            public DryFruits() {
                super(null);
            }
        }

        public static final class Crockeries extends CardType {
            public static final Crockeries INSTANCE = new Crockeries();

            public Crockeries() {
                super(null);
            }
        }

        public static final class Bathroom extends CardType {
            public static final Bathroom INSTANCE = new Bathroom();

            public Bathroom() {
                super(null);
            }
        }

        public static final class Vehicles extends CardType {
            public static final Vehicles INSTANCE = new Vehicles();

            public Vehicles() {
                super(null);
            }
        }

        public static final class Numbers extends CardType {
            public static final Numbers INSTANCE = new Numbers();

            public Numbers() {
                super(null);
            }
        }

        public static final class Fruits extends CardType {
            public static final Fruits INSTANCE = new Fruits();

            public Fruits() {
                super(null);
            }
        }

        public static final class Birds extends CardType {
            public static final Birds INSTANCE = new Birds();

            public Birds() {
                super(null);
            }
        }

        public static final class Animals extends CardType {
            public static final Animals INSTANCE = new Animals();

            public Animals() {
                super(null);
            }
        }

        public static final class Colors extends CardType {
            public static final Colors INSTANCE = new Colors();

            public Colors() {
                super(null);
            }
        }

        public static final class Abc extends CardType {
            public static final Abc INSTANCE = new Abc();

            public Abc() {
                super(null);
            }
        }

        /**
         * The marker argument is ignored; every subclass passes null.
         */
        public CardType(DefaultConstructorMarker marker) {
        }
    }
}
