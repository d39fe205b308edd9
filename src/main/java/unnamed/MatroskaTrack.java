/*
 * Collects the values read from one Matroska track entry, which are later used to describe the
 * track and to write its samples through output. Fields that can be missing start at -1. The
 * others start at fixed defaults, such as language "eng", one channel, 8000 Hz and flagDefault
 * true.
 */
package unnamed;

import androidx.media3.extractor.TrackOutput;

/** What a Matroska track entry declares; -1 marks a value not read yet. */
public final class MatroskaTrack {
    public String name;
    public String codecId;
    public String language = "eng";
    public int number;
    public int type;
    public int defaultSampleDurationNs;
    public int maxBlockAdditionId;
    public int blockAddIdType;
    public boolean hasContentEncryption;
    public byte[] sampleStrippedBytes;
    /**
     * Stays null until set; commitSampleToOutput passes it with every sample of this track.
     */
    public TrackOutput.CryptoData cryptoData;
    public byte[] codecPrivate;
    public byte[] dolbyVisionConfigBytes;
    public byte[] projectionData;
    public int width = -1;
    public int height = -1;
    public int bitsPerChannel = -1;
    public int displayWidth = -1;
    public int displayHeight = -1;
    public int displayUnit;
    public int projectionType = -1;
    public float projectionPoseYaw;
    public float projectionPosePitch;
    public float projectionPoseRoll;
    public int stereoMode = -1;
    public boolean hasColorInfo;
    public int colorSpace = -1;
    public int colorTransfer = -1;
    public int colorRange = -1;
    /**
     * These luminance fields, like channelCount and sampleRate, never start at -1, so checking
     * them for -1 cannot tell whether the stream set them.
     */
    public int maxContentLuminance = 1000;
    public int maxFrameAverageLuminance = 200;
    public float primaryRChromaticityX = -1;
    public float primaryRChromaticityY = -1;
    public float primaryGChromaticityX = -1;
    public float primaryGChromaticityY = -1;
    public float primaryBChromaticityX = -1;
    public float primaryBChromaticityY = -1;
    public float whitePointChromaticityX = -1;
    public float whitePointChromaticityY = -1;
    public float maxMasteringLuminance = -1;
    public float minMasteringLuminance = -1;
    public int channelCount = 1;
    public int audioBitDepth = -1;
    public int sampleRate = 8000;
    public long codecDelayNs;
    public long seekPreRollNs;
    public boolean flagForced;
    public boolean flagDefault = true;
    public boolean flagOriginal;
    public boolean isWebm;
    /**
     * Must be set before any block of this track is written, as MatroskaReader writes both bytes
     * and metadata through it.
     */
    public TrackOutput output;
}
