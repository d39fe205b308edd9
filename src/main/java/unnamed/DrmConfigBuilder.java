package unnamed;

/** DRM settings of a media item: the scheme and the licence URI. */
public final class DrmConfigBuilder {
    public Object uuid;
    public Object uri;
}
