/*
 * A snapshot of a ParametersBuilder: the superclass copies the common fields, then this
 * constructor copies the language, MIME type and flag fields.
 */
package unnamed;

/** The track selector's parameters: the common ones plus codec preferences and selection flags. */
public final class SelectorParameters extends TrackParameters {
    public final String preferredAudioLanguage;
    public final String captionLanguage;
    public final vz1 preferredVideoMimeTypes;
    public final vz1 preferredAudioMimeTypes;
    public final boolean relaxConstraints;
    public final boolean allowAdaptiveSelections;
    public final boolean allowReselection;

    public SelectorParameters(ParametersBuilder builder) {
        // super runs first, so TrackParameters reads the same builder before these fields are
        // assigned.
        super(builder);
        preferredAudioLanguage = builder.preferredAudioLanguage;
        captionLanguage = builder.captionLanguage;
        preferredVideoMimeTypes = builder.preferredVideoMimeTypes;
        preferredAudioMimeTypes = builder.preferredAudioMimeTypes;
        relaxConstraints = builder.relaxConstraints;
        allowAdaptiveSelections = builder.allowAdaptiveSelections;
        allowReselection = builder.allowReselection;
    }
}
