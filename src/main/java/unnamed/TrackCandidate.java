/*
 * Checks a TrackFormat against one decoder's reported capabilities: size, rate and audio limits in
 * isFormatSupported, and the codecs string's profile through the static parser in
 * isProfileSupported. Missing capability data always counts as support.
 */
package unnamed;

import android.media.MediaCodecInfo;

/** A decoder that may play a track: its MIME type and the capabilities the device reports for it. */
public final class TrackCandidate {
    public String mimeType;
    public MediaCodecInfo.CodecCapabilities capabilities;

    /** Video must fit the decoder's sizes (and frame rate when checkPerformance), audio its sample rates and channels. */
    public boolean isFormatSupported(TrackFormat format, boolean checkPerformance) {
        if (capabilities == null) return true;
        MediaCodecInfo.VideoCapabilities video = capabilities.getVideoCapabilities();
        // Unset dimensions (-1) skip the video test and fall through to the audio check.
        if (video != null && format.width > 0 && format.height > 0) {
            // Example: 1920x1080 at 60 fps with checkPerformance tests size and rate together;
            // without it, or with frameRate -1, only the size is tested.
            return checkPerformance && format.frameRate > 0
                    ? video.areSizeAndRateSupported(format.width, format.height, format.frameRate)
                    : video.isSizeSupported(format.width, format.height);
        }
        MediaCodecInfo.AudioCapabilities audio = capabilities.getAudioCapabilities();
        // An unset sampleRate skips its test, and a channelCount of -1 is always within the
        // maximum.
        return audio == null || ((format.sampleRate <= 0 || audio.isSampleRateSupported(format.sampleRate))
                && format.channelCount <= audio.getMaxInputChannelCount());
    }

    /** The decoder must list the AVC or HEVC profile the codecs string names; other formats, or a decoder listing none, fit. */
    public boolean isProfileSupported(TrackFormat format) {
        int profile = profile(format.codecs);
        if (profile < 0 || capabilities == null || capabilities.profileLevels.length == 0) return true;
        for (MediaCodecInfo.CodecProfileLevel level : capabilities.profileLevels) {
            if (level.profile == profile) return true;
        }
        return false;
    }

    /** Android's profile constant for "avc1.PPCCLL" or "hvc1.N...", else -1. */
    public static int profile(String codecs) {
        String[] parts = codecs == null ? new String[0] : codecs.split("\\.");
        try {
            if (parts.length > 1 && parts[1].length() >= 2 && (parts[0].equals("avc1") || parts[0].equals("avc3"))) {
                // Example: "avc1.64001F" reads hex 64 = 100, found at index 3, so it returns 1 <<
                // 3 = 8; a value not in the table gives -1.
                int i = java.util.Arrays.binarySearch(new int[] {66, 77, 88, 100, 110, 122, 244}, Integer.parseInt(parts[1].substring(0, 2), 16));
                return i < 0 ? -1 : 1 << i;
            }
            if (parts.length > 1 && (parts[0].equals("hvc1") || parts[0].equals("hev1"))) {
                // A leading A, B or C is dropped first; "hvc1.2.4.L153" gives 2, while 3 or more
                // gives -1.
                int idc = Integer.parseInt(parts[1].replaceFirst("^[ABC]", ""));
                return idc == 1 || idc == 2 ? idc : -1;
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        return -1;
    }
}
