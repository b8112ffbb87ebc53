/*
 * Covers small library pieces: ColorPairSummary.joinPairs, the spacing decoration on the ABC grid,
 * LetterItem equality and constructor rules, distinct names across the bathroom and vegetables
 * lists, and LetterList's 26 letters.
 */
package com.torvirio;

import static com.torvirio.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import app.animals.ui.BathroomFragment;
import app.animals.ui.VegetablesFragment;
import app.format.ColorItem;
import app.format.ColorPair;
import app.format.ColorPairSummary;
import app.main.LetterList;
import app.model.LetterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void joinPairsSpacesPairsAndRefusesOtherItems() {
        // LinkedHashSet keeps insertion order, so the joined text is fixed; pairs are joined with
        // single spaces, and an empty set gives "".
        assertEquals("red/blue a/b", ColorPairSummary.joinPairs(
                new LinkedHashSet<>(Arrays.asList(new ColorPair("red", "blue"), new ColorPair("a", "b")))));
        assertEquals("", ColorPairSummary.joinPairs(Collections.emptySet()));
        // Any ColorItem that is not a ColorPair makes joinPairs throw on its cast.
        assertThrows(ClassCastException.class, () -> ColorPairSummary.joinPairs(Collections.singleton(new ColorItem() {})));
    }

    @Test
    public void gridSpacingLeavesOuterEdgesAndTheFirstRowFlush() {
        RecyclerView cards = start().findViewById(R.id.abc_recyclerview);
        // Decoration 0 is the spacing one; the opening ABC screen lays its cards out in 5 columns.
        RecyclerView.ItemDecoration spacing = cards.getItemDecorationAt(0);
        // 320 px wide, 5 columns, 8 px apart: each column gives up 7 px
        int[][] expected = {{0, 0, 7}, {0, 1, 4}, {0, 4, 4}, {0, 4, 1}, {0, 7, 0}, {8, 0, 7}};
        for (int position = 0; position < expected.length; position++) {
            Rect offsets = new Rect();
            // Offsets are taken from laid-out children 0 to 5, so at least six cards must be on
            // screen.
            spacing.getItemOffsets(offsets, cards.getChildAt(position), cards, new RecyclerView.State());
            assertEquals("position " + position, Arrays.toString(expected[position]),
                    Arrays.toString(new int[]{offsets.top, offsets.left, offsets.right}));
        }
    }

    @Test
    public void letterItemsAreEqualByAllTheirFields() {
        LetterItem lion = new LetterItem("LION", 1, 2, "lion.mp3", "#ff0000", "roar.wav");
        LetterItem same = new LetterItem("LION", 1, 2, "lion.mp3", "#ff0000", "roar.wav");
        assertEquals(lion, same);
        assertEquals(lion.hashCode(), same.hashCode());
        // Differing in any one field, such as the second sound or the second image, breaks
        // equality.
        assertNotEquals(lion, new LetterItem("LION", 1, 2, "lion.mp3", "#ff0000", "a.mp3"));
        assertNotEquals(lion, new LetterItem("LION", 1, 3, "lion.mp3", "#ff0000", "roar.wav"));
        assertNotEquals(lion, "LION");
        // With seven arguments, a null second sound becomes an empty string, while a last argument
        // of 0 is refused with IllegalArgumentException.
        assertEquals("", new LetterItem("A", 1, 2, "a.mp3", "", null, 32).soundFile2);
        assertThrows(IllegalArgumentException.class, () -> new LetterItem("A", 1, 2, "a.mp3", "", null, 0));
    }

    @Test
    public void vegetablesAreNamedForThemselvesNotForBathroomThings() {
        Set<String> names = new HashSet<>();
        for (LetterItem item : new BathroomFragment().getItems()) names.add(item.name);
        // Set.add returns false on a repeat, so a vegetable that shares a bathroom item's name
        // fails, with that name as the message.
        for (LetterItem item : new VegetablesFragment().getItems()) assertTrue(item.name, names.add(item.name));
    }

    @Test
    public void letterListHoldsTheAlphabetInOrder() {
        List<LetterItem> letters = LetterList.getLetterItems();
        assertEquals(26, letters.size());
        for (int i = 0; i < 26; i++) {
            String letter = String.valueOf((char) ('a' + i));
            // Names are compared after lowercasing, while sound files must use the lowercase
            // letter exactly.
            assertEquals(letter, letters.get(i).name.toLowerCase());
            assertEquals(letter + ".mp3", letters.get(i).soundFile);
        }
        assertEquals(R.drawable.a, letters.get(0).image1);
        assertEquals(R.drawable.zz, letters.get(25).image2);
        // Clearing the returned list must not shrink the next one, so each call gives a list of
        // its own.
        letters.clear();
        assertEquals(26, LetterList.getLetterItems().size());
    }
}
