// Stand-in for the audio sink's auxiliary effect settings (ExoPlayer's AuxEffectInfo).
package unnamed;

public final class EffectConfig {
}
