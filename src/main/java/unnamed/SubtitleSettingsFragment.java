/*
 * A context holder that receives the index of the row picked in the settings list.
 */
package unnamed;

/** The host of SubtitleSettingsAdapter's list; a picked row's index is passed to it. */
public interface SubtitleSettingsFragment extends ContextHolder {
    void setFontScale(int index);
}
