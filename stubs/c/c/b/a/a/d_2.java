/*
 * Stand-in for the ad service's request, whose builder collects the request's extras.
 */
package c.c.b.a.a;

import android.os.Bundle;

public final class d_2 {
    public static final class a_2 {
        public final Bundle a = new Bundle();
    }
}
