/*
 * Immutable entry holding a name, two image resource ids, a sound file, a colour code and a second
 * sound file. The six-argument constructor rejects any null string through Kotlin's Intrinsics
 * checks. The other two constructors funnel into it, and the seven-argument one first substitutes
 * an empty second sound when bit 0x20 of its mask is set. equals and hashCode cover all six
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class LetterItem {
    public final String name;
    public final int image1;
    public final int image2;
    public final String soundFile;
    public final String colorCode;
    public final String soundFile2;

    public LetterItem(String name, int image1, int image2, String soundFile,
                      String colorCode, String soundFile2) {
        if (name == null) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            // checkParameterIsNotNull throws on null, so this throw is not reached; the same holds
            // for each check below.
            throw null;
        }
        if (soundFile == null) {
            Intrinsics.checkParameterIsNotNull(soundFile, "soundFile");
            throw null;
        }
        if (colorCode == null) {
            Intrinsics.checkParameterIsNotNull(colorCode, "colorCode");
            throw null;
        }
        if (soundFile2 == null) {
            Intrinsics.checkParameterIsNotNull(soundFile2, "soundFile2");
            throw null;
        }

        this.name = name;
        this.image1 = image1;
        this.image2 = image2;
        this.soundFile = soundFile;
        this.colorCode = colorCode;
        this.soundFile2 = soundFile2;
    }

    // The colours screen gives no second sound: the mask 32 form makes it empty.
    public LetterItem(String name, int image1, int image2, String soundFile, String colorCode) {
        this(name, image1, image2, soundFile, colorCode, null, 32);
    }

    // Bit 0x20 of the mask replaces soundFile2 with an empty string.
    public LetterItem(String name, int image1, int image2, String soundFile,
                      String colorCode, String soundFile2, int defaultsMask) {
        // Mask 32 gives 32 & 0x20 = 0x20, so the second sound becomes "". Mask 0 passes soundFile2
        // through, and a null then throws at the null check.
        this(name, image1, image2, soundFile, colorCode, (defaultsMask & 0x20) != 0 ? "" : soundFile2);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once, skipping the field comparisons.
        if (this != o) {
            if (o instanceof LetterItem) {
                LetterItem other = (LetterItem) o;
                // The ints are compared by value and the strings with areEqual, which treats two
                // nulls as equal.
                if (Intrinsics.areEqual((Object) name, (Object) other.name) && image1 == other.image1 && image2 == other.image2
                        && Intrinsics.areEqual((Object) soundFile, (Object) other.soundFile)
                        && Intrinsics.areEqual((Object) colorCode, (Object) other.colorCode)
                        && Intrinsics.areEqual((Object) soundFile2, (Object) other.soundFile2)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields in the same order as equals, multiplying by 31 at each step so that equal
        // items hash equally.
        int result = (((name != null ? name.hashCode() : 0) * 31 + image1) * 31 + image2) * 31;
        result = (result + (soundFile != null ? soundFile.hashCode() : 0)) * 31;
        result = (result + (colorCode != null ? colorCode.hashCode() : 0)) * 31;
        return result + (soundFile2 != null ? soundFile2.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text starts with "Item(" and lists every field in declaration order.
        return "Item(name=" + name + ", image1=" + image1 + ", image2=" + image2
                + ", soundFile=" + soundFile + ", colorCode=" + colorCode + ", soundFile2=" + soundFile2 + ")";
    }
}
