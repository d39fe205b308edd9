// Stand-in for the in-app messaging display's holder of a message and its callbacks.
package unnamed;

public final class MessageCallbackHolder {
    public Object controller;
    public Object message;
}
