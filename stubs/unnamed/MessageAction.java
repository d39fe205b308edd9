// Stand-in for an in-app message's action.
package unnamed;

public final class MessageAction {
}
