package app.util2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Simple class for representing version constants.
 */
public final class Version implements Comparable<Version> {

    public static final Version CURRENT = new Version(1, 6, 21);

    public final int major;
    public final int minor;
    public final int patch;
    public final int code;

    public Version(int major, int minor, int patch) {
        super();
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // Each component must be 0..255 so that it fits in its own byte of code.
        boolean inRange = major >= 0 && major < 256 && minor >= 0 && minor < 256 && patch >= 0 && patch < 256;
        if (!inRange) {
            String message = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(message);
        }
        // Packs the parts into one int, e.g. 1.6.21 gives 65536 + 1536 + 21 = 67093.
        this.code = (major << 16) + (minor << 8) + patch;
    }

    public int compareTo(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // The subtraction cannot overflow, because code never exceeds 0xFFFFFF.
        return code - other.code;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Version version = other instanceof Version ? (Version) other : null;
        if (version == null) {
            return false;
        } else {
            // Equality and hashCode use code alone, which matches compareTo.
            return this.code == version.code;
        }
    }

    public int hashCode() {
        return code;
    }

    public String toString() {
        return this.major + "." + this.minor + "." + patch;
    }
}
