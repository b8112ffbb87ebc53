/*
 * Builds a new list of 26 letter entries, A to Z in order. Each entry pairs the letter with two
 * drawables and a lowercase mp3 name, and has an empty colour code. Through the mask 32
 * constructor, each entry also gets an empty second sound. Every call allocates a fresh mutable
 * ArrayList, so a caller can change it without affecting others.
 */
package app.main;

import com.torvirio.R;

import app.model.LetterItem;

import java.util.ArrayList;
import java.util.List;

public final class LetterList {


    /**
     * The list index follows the alphabet, so index i holds the letter 'A' + i; for example, index
     * 2 is C with c.mp3.
     */
    public static final List<LetterItem> getLetterItems() {
        final List<LetterItem> list = new ArrayList<>();
        // Mask 32 sets bit 0x20, so the null second sound becomes "" before the six-argument
        // constructor's null checks; passing null with mask 0 would throw there. The empty colour
        // code passes its null check because it is not null.
        list.add(new LetterItem("A", R.drawable.a, R.drawable.aa, "a.mp3", "", null, 32));
        list.add(new LetterItem("B", R.drawable.b, R.drawable.bb, "b.mp3", "", null, 32));
        list.add(new LetterItem("C", R.drawable.c, R.drawable.cc, "c.mp3", "", null, 32));
        list.add(new LetterItem("D", R.drawable.d, R.drawable.dd, "d.mp3", "", null, 32));
        list.add(new LetterItem("E", R.drawable.e, R.drawable.ee, "e.mp3", "", null, 32));
        list.add(new LetterItem("F", R.drawable.f, R.drawable.ff, "f.mp3", "", null, 32));
        list.add(new LetterItem("G", R.drawable.g, R.drawable.gg, "g.mp3", "", null, 32));
        list.add(new LetterItem("H", R.drawable.h, R.drawable.hh, "h.mp3", "", null, 32));
        list.add(new LetterItem("I", R.drawable.i, R.drawable.ii, "i.mp3", "", null, 32));
        list.add(new LetterItem("J", R.drawable.j, R.drawable.jj, "j.mp3", "", null, 32));
        list.add(new LetterItem("K", R.drawable.k, R.drawable.kk, "k.mp3", "", null, 32));
        list.add(new LetterItem("L", R.drawable.l, R.drawable.ll, "l.mp3", "", null, 32));
        list.add(new LetterItem("M", R.drawable.m, R.drawable.mm, "m.mp3", "", null, 32));
        list.add(new LetterItem("N", R.drawable.n, R.drawable.nn, "n.mp3", "", null, 32));
        list.add(new LetterItem("O", R.drawable.o, R.drawable.oo, "o.mp3", "", null, 32));
        list.add(new LetterItem("P", R.drawable.p, R.drawable.pp, "p.mp3", "", null, 32));
        list.add(new LetterItem("Q", R.drawable.q, R.drawable.qq, "q.mp3", "", null, 32));
        list.add(new LetterItem("R", R.drawable.r, R.drawable.rr, "r.mp3", "", null, 32));
        list.add(new LetterItem("S", R.drawable.s, R.drawable.ss, "s.mp3", "", null, 32));
        list.add(new LetterItem("T", R.drawable.t, R.drawable.tt, "t.mp3", "", null, 32));
        list.add(new LetterItem("U", R.drawable.u, R.drawable.uu, "u.mp3", "", null, 32));
        list.add(new LetterItem("V", R.drawable.v, R.drawable.vv, "v.mp3", "", null, 32));
        list.add(new LetterItem("W", R.drawable.w, R.drawable.ww, "w.mp3", "", null, 32));
        list.add(new LetterItem("X", R.drawable.x, R.drawable.xx, "x.mp3", "", null, 32));
        list.add(new LetterItem("Y", R.drawable.y, R.drawable.yy, "y.mp3", "", null, 32));
        list.add(new LetterItem("Z", R.drawable.z, R.drawable.zz, "z.mp3", "", null, 32));
        // Callers get exactly 26 entries, with no shared list kept here.
        return list;
    }

}
