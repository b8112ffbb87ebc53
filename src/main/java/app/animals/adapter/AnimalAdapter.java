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

/**
 * Binds each LetterItem to a card whose look depends on dataType. Every row is inflated from the
 * one layoutId, so viewType is never read.
 */
public final class AnimalAdapter extends RecyclerView.Adapter {

    public final OnCardClickListener listener;
    public final List<LetterItem> dataset;
    public final CardType dataType;
    public final int layoutId;

    /**
     * All three object arguments are required: a null one throws before any field is set. layoutId
     * goes straight to the inflater and is not checked.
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
     * position indexes dataset directly, so the list must not shrink between getItemCount and
     * binding. Every branch shows the item's image1; only the colour source differs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final AnimalViewHolder holder = (AnimalViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            throw null;
        }

        // A new ColorPrefs is read on every bind, so a changed preference colour appears once the
        // row is bound again.
        ColorPrefs prefs = new ColorPrefs();
        // Tinted card types take both the background and the tint from the saved preferences.
        if (Intrinsics.areEqual(this.dataType, CardType.TintedImage.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.TintedPicture.INSTANCE)) {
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
            // Adding 100 to the packed ARGB int changes the low (blue) byte, e.g. 0xFF112233
            // becomes 0xFF112297. A blue value above 155 carries into green.
            int color = prefs.getHeaderColor(context2);
            // The pressed state uses a shifted variant of the tint colour.
            ColorStateList tintList = new ColorStateList(new int[][]{{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_checked}}, new int[]{color + 100, color, color, color});
            int sdkInt = Build.VERSION.SDK_INT;
            // Setting a tint list replaces any tint left on the recycled ImageView by an earlier
            // binding.
            imageView2.setImageTintList(tintList);
        } else if (Intrinsics.areEqual(this.dataType, CardType.ColorTinted.INSTANCE)) {
            ((ImageView) holder.view.findViewById(R.id.raw_imageview)).setImageResource(this.dataset.get(position).image1);
            View imageView = holder.view.findViewById(R.id.raw_imageview);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.view.findViewById\u2026View>(R.id.raw_imageview)");
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything else. Every item shown as ColorTinted needs a
            // parsable colorCode, e.g. "#ff0000" gives opaque red.
            ImageView imageView2 = (ImageView) imageView;
            // Tint colour comes from the item's own colour code.
            int color = Color.parseColor(this.dataset.get(position).colorCode);
            ColorStateList tintList = new ColorStateList(new int[][]{{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled},
                    new int[]{-android.R.attr.state_checked}}, new int[]{color + 100, color, color, color});
            int sdkInt = Build.VERSION.SDK_INT;
            imageView2.setImageTintList(tintList);
        } else if (Intrinsics.areEqual(this.dataType, CardType.Word.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Picture.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Letter.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Word.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Picture.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Sticker.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Word.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Picture.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Label.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Word.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Picture.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Badge.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Word.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Picture.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Stamp.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Word.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Picture.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Caption.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Word.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Picture.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Frame.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Word.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Picture.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Emblem.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Word.INSTANCE) || Intrinsics.areEqual(this.dataType, CardType.Picture.INSTANCE)
                || Intrinsics.areEqual(this.dataType, CardType.Mark.INSTANCE)) {
            // Plain card types get only the preference background and the image. No tint is set in
            // this branch.
            View view3 = holder.view;
            Context context3 = holder.view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context3, "holder.view.context");
            view3.setBackgroundColor(prefs.getBackgroundColor(context3));
            ((ImageView) holder.view.findViewById(R.id.raw_imageview)).setImageResource(this.dataset.get(position).image1);
        }

        // The position is captured at bind time. The listener keeps it until this view is bound
        // again.
        holder.itemView.setOnClickListener(new FlipClickListener(this, position));
    }

    /**
     * The row is inflated without attaching it to parent, because RecyclerView attaches it itself.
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

    @Override
    public int getItemCount() {
        return this.dataset.size();
    }

    /**
     * Holds the inflated row. view is the same object passed to the superclass as itemView.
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
     * Has no methods. AnimalAdapterFactory passes the fragment in as this listener.
     */
    public interface OnCardClickListener {
    }

    /**
     * Closed set of card kinds, each exposed as a singleton INSTANCE. These classes don't override
     * equals, so the Intrinsics.areEqual checks match only the INSTANCE objects.
     */
    public abstract static class CardType {
        public static final class Mark extends CardType {
            public static final Mark INSTANCE = new Mark();

            public Mark() {
                super(null);
            }
        }

        public static final class Emblem extends CardType {
            public static final Emblem INSTANCE = new Emblem();

            public Emblem() {
                super(null);
            }
        }

        public static final class Stamp extends CardType {
            public static final Stamp INSTANCE = new Stamp();

            public Stamp() {
                super(null);
            }
        }

        public static final class Badge extends CardType {
            public static final Badge INSTANCE = new Badge();

            public Badge() {
                super(null);
            }
        }

        public static final class Frame extends CardType {
            public static final Frame INSTANCE = new Frame();

            public Frame() {
                super(null);
            }
        }

        public static final class Caption extends CardType {
            public static final Caption INSTANCE = new Caption();

            public Caption() {
                super(null);
            }
        }

        public static final class Label extends CardType {
            public static final Label INSTANCE = new Label();

            public Label() {
                super(null);
            }
        }

        public static final class Sticker extends CardType {
            public static final Sticker INSTANCE = new Sticker();

            public Sticker() {
                super(null);
            }
        }

        public static final class TintedPicture extends CardType {
            public static final TintedPicture INSTANCE = new TintedPicture();

            public TintedPicture() {
                super(null);
            }
        }

        public static final class Letter extends CardType {
            public static final Letter INSTANCE = new Letter();

            public Letter() {
                super(null);
            }
        }

        public static final class Picture extends CardType {
            public static final Picture INSTANCE = new Picture();

            public Picture() {
                super(null);
            }
        }

        public static final class Word extends CardType {
            public static final Word INSTANCE = new Word();

            public Word() {
                super(null);
            }
        }

        public static final class ColorTinted extends CardType {
            public static final ColorTinted INSTANCE = new ColorTinted();

            public ColorTinted() {
                super(null);
            }
        }

        public static final class TintedImage extends CardType {
            public static final TintedImage INSTANCE = new TintedImage();

            public TintedImage() {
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
