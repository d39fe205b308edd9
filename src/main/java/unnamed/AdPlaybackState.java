/*
 * Holds an immutable list of ad groups and hands them out by index, with a shared empty group
 * returned for negative indexes. The static block builds that empty group, d, and an instance with
 * no groups, c; both are built once when the class loads. equals, hashCode and toString all derive
 * from the ad group count and the group array, so two instances with equal groups compare and hash
 * the same.
 */
package unnamed;

import java.util.Arrays;

public final class AdPlaybackState {
    public static final String e;
    public static final AdPlaybackState c;
    /**
     * Shared group with 0 as its first constructor argument and empty arrays; getAdGroup returns
     * it for every negative index.
     */
    public static final AdGroup d;
    /**
     * Taken from the array length at construction; the array is stored as passed, not copied, so
     * later changes to its elements show through this object.
     */
    public final int adGroupCount;

    public final AdGroup[] adGroups;

    static {
        // Source group for d, with -1 as its first argument and every array empty.
        AdGroup adGroup = new AdGroup(-1, new int[0], new MediaItemBuilder[0], new long[0], new String[0], new AdCue[0]);

        int[] states = adGroup.states;
        int statesSize = states.length;
        // The source arrays are empty, so statesSize is 0, the copy has length 0 and the fill
        // range from 0 to 0 writes nothing; the same holds for durations and cues below.
        int newStatesLength = Math.max(0, statesSize);
        int[] newStates = Arrays.copyOf(states, newStatesLength);
        Arrays.fill(newStates, statesSize, newStatesLength, 0);

        long[] durationsUs = adGroup.durations;
        int durationsLength = durationsUs.length;
        int newDurationsLength = Math.max(0, durationsLength);
        long[] newDurationsUs = Arrays.copyOf(durationsUs, newDurationsLength);
        // Any slots added past the old length would get this duration value; with equal lengths
        // none are added.
        Arrays.fill(newDurationsUs, durationsLength, newDurationsLength, -9223372036854775807L);

        MediaItemBuilder[] mediaItems = Arrays.copyOf(adGroup.mediaItems, 0);

        String[] ids = Arrays.copyOf(adGroup.ids, 0);

        AdCue[] cues = adGroup.cues;
        AdCue[] newCues = Arrays.copyOf(cues, Math.max(0, cues.length));

        d = new AdGroup(
                0, newStates, mediaItems, newDurationsUs, ids, newCues
        );


        e = "1";

        c = new AdPlaybackState(new AdGroup[0]);
    }

    public AdPlaybackState(AdGroup[] adGroups) {
        this.adGroupCount = adGroups.length;
        this.adGroups = adGroups;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        AdPlaybackState other = (AdPlaybackState) obj;

        // Arrays.equals compares the groups element by element through their own equals, so
        // separately built but equal groups match.
        return adGroupCount == other.adGroupCount && Arrays.equals(adGroups, other.adGroups);
    }

    @Override
    public final int hashCode() {
        // 29791 is 31 cubed and 961 is 31 squared; for example, adGroupCount 2 gives (2 * 29791 +
        // 1) * 961 = 57,259,263, and the array hash is added to that.
        int result = (adGroupCount * 29791 + 1) * 961;
        return Arrays.hashCode(adGroups) + result;
    }

    public final AdGroup getAdGroup(int adGroupIndex) {
        // Negative indexes give the shared empty group; an index at or past adGroupCount throws
        // ArrayIndexOutOfBoundsException from the array access.
        return adGroupIndex < 0 ? d : adGroups[adGroupIndex];
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("AdPlaybackState(adsId=").append("null");
        result.append(", adResumePositionUs=").append(0);
        result.append(", adGroups=[");
        for (int i = 0; i < adGroups.length; i++) {
            result.append("");
            adGroups[i].getClass();
            for (int j = 0; j < adGroups[i].states.length; j++) {
                result.append("ad(state=");
                // Each ad state becomes one character: 0 to '_', 1 to 'R', 2 to 'S', 3 to 'P', 4
                // to '!', and any other value to '?'.
                switch (adGroups[i].states[j]) {
                    case 0:
                        result.append('_');
                        break;
                    case 1:
                        result.append('R');
                        break;
                    case 2:
                        result.append('S');
                        break;
                    case 3:
                        result.append('P');
                        break;
                    case 4:
                        result.append('!');
                        break;
                    default:
                        result.append('?');
                        break;
                }
                result.append(", durationUs=").append(adGroups[i].durations[j]);
                result.append(')');
                // The comma goes only between ads, not after the last one; the same check on i
                // separates groups below.
                if (j < adGroups[i].states.length - 1) {
                    result.append(", ");
                }
            }
            result.append("])");
            if (i < adGroups.length - 1) {
                result.append(", ");
            }
        }
        result.append("])");
        return result.toString();
    }
}
