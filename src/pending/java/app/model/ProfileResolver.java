/*
 * Resolves the PROFILE-kind entry named by key.name from a map of maps keyed by ProfileKind. A
 * missing inner map is replaced by y_2.r, and a missing name yields a new CreateEvent built from
 * key.name, y_2.r and PROFILE, so getProfile never returns null.
 */
package app.model;

import java.util.Map;

import u7.y_2;
import v7.e_2;

public final class ProfileResolver {
    public final Map profilesByKind;
    public final ProfileKey key;

    public ProfileResolver(e_2 profilesByKind, ProfileKey key) {
        this.profilesByKind = profilesByKind;
        this.key = key;
    }

    public final CreateEvent getProfile() {
        ProfileKind kind = ProfileKind.PROFILE;
        Map profilesForKind = (Map) profilesByKind.get(kind);
        if (profilesForKind == null) {
            profilesForKind = y_2.r;
        }
        CreateEvent profileData = (CreateEvent) profilesForKind.get(key.name);
        if (profileData == null) {
            return new CreateEvent(key.name, y_2.r, kind);
        }
        return profileData;
    }
}
