/*
 * Stand-in for the ad service's built ad request: it holds the extras its builder collected.
 */
package c.c.b.a.h.a;

import android.os.Bundle;

public final class uca {
    public final Bundle extras;

    public uca(Bundle extras) {
        this.extras = extras;
    }
}
