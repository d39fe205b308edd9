package unnamed;

public interface EventCallback {

    void onEvent(MediaSource mediaSource, Timestamp timestamp);
}
