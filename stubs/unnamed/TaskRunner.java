// Stand-in for gRPC's serializing executor.
package unnamed;

import java.util.concurrent.Executor;

public interface TaskRunner extends Executor {
}
