package unnamed;

/** An event handed to each listener in turn: a ComponentFactory under another name. */
public interface ListenerEvent extends ComponentFactory {
}
