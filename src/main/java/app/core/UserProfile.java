/*
 * Immutable pairing of a user type with an optional name, with equality and hashing based on type
 * and name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfile {
    public final String name;
    public final UserType type;
    /**
     * Holds the same reference as type; equals, hashCode and toString ignore it.
     */
    public final UserType userType;

    public UserProfile(UserType type, String name) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.userType = type;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UserProfile) {
                UserProfile userProfile = (UserProfile) other;
                // areEqual handles a null name, so two profiles with the same type and null names
                // are equal.
                if (Intrinsics.areEqual(this.type, userProfile.type) && Intrinsics.areEqual((Object) this.name, (Object) userProfile.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        UserType userType = this.type;
        // Computed as 31 * type hash + name hash, with null counting as 0; for example, a type
        // hash of 2 and a null name give 62.
        int iHashCode = (userType != null ? userType.hashCode() : 0) * 31;
        String str = this.name;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "UserProfile(type=" + this.type + ", name=" + this.name + ")";
    }
}
