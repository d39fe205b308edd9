// Stand-in for gRPC's future of a unary call (outside code).
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CallFuture extends CompletableFuture {
}
