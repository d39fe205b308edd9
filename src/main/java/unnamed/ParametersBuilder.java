/*
 * Builds the options for a SelectorParameters, either from defaults or by copying an existing
 * TrackParameters. Each setter changes one field and returns the builder, so calls can be chained.
 * build() hands the builder itself to the SelectorParameters constructor, which reads these public
 * fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/** Builds SelectorParameters, starting from existing parameters. */
public final class ParametersBuilder {
    public ItemList preferredTextLanguages = ItemList.EMPTY;
    public HashSet disabledTrackTypes = new HashSet();
    public int ignoredTextFlags;
    public HashMap overrides = new HashMap();
    public String preferredAudioLanguage;
    public String captionLanguage;
    public vz1 preferredVideoMimeTypes = vz1.w;
    public vz1 preferredAudioMimeTypes = vz1.w;
    public boolean relaxConstraints = true;
    public boolean allowAdaptiveSelections = true;
    public boolean allowReselection;

    public ParametersBuilder() {
    }

    /**
     * Copies the fields every TrackParameters has. The selector-only fields are copied only when p
     * is a SelectorParameters; otherwise they keep their defaults, with relaxConstraints and
     * allowAdaptiveSelections both true.
     */
    public ParametersBuilder(TrackParameters p) {
        preferredTextLanguages = p.preferredTextLanguages;
        // The set and map are filled by addAll and putAll into this builder's own collections, so
        // later disabling or overriding here leaves p's collections untouched; the ItemList and
        // vz1 references are shared as they are.
        disabledTrackTypes.addAll(p.disabledTrackTypes);
        ignoredTextFlags = p.ignoredTextFlags;
        overrides.putAll(p.overrides);
        if (p instanceof SelectorParameters) {
            SelectorParameters s = (SelectorParameters) p;
            preferredAudioLanguage = s.preferredAudioLanguage;
            captionLanguage = s.captionLanguage;
            preferredVideoMimeTypes = s.preferredVideoMimeTypes;
            preferredAudioMimeTypes = s.preferredAudioMimeTypes;
            relaxConstraints = s.relaxConstraints;
            allowAdaptiveSelections = s.allowAdaptiveSelections;
            allowReselection = s.allowReselection;
        }
    }

    public ParametersBuilder setPreferredAudioLanguage(String language) {
        preferredAudioLanguage = language;
        return this;
    }

    public ParametersBuilder setPreferredTextLanguage(String language) {
        // A null language calls the varargs method with no arguments, so the list becomes a new
        // ItemList of length 0 instead of holding a null entry.
        return language == null ? setPreferredTextLanguages() : setPreferredTextLanguages(language);
    }

    public ParametersBuilder setPreferredTextLanguages(String... languages) {
        // The array is cloned, so a caller that changes its own array afterwards does not change
        // the stored list.
        preferredTextLanguages = new ItemList(languages.clone(), languages.length);
        return this;
    }

    public ParametersBuilder setCaptionLanguage(String language) {
        captionLanguage = language;
        return this;
    }

    public ParametersBuilder setTrackTypeDisabled(int trackType, boolean disabled) {
        // The int is boxed to an Integer. Adding a type that is already disabled, or removing one
        // that is not, leaves the set as it was.
        if (disabled) disabledTrackTypes.add(trackType);
        else disabledTrackTypes.remove(trackType);
        return this;
    }

    public ParametersBuilder addOverride(TrackOverride override) {
        // Overrides are keyed by their group, so a second override for the same group replaces the
        // first.
        overrides.put(override.group, override);
        return this;
    }

    public ParametersBuilder clearOverride(Object group) {
        overrides.remove(group);
        return this;
    }

    public ParametersBuilder clearOverrides() {
        overrides.clear();
        return this;
    }

    public SelectorParameters build() {
        return new SelectorParameters(this);
    }
}
