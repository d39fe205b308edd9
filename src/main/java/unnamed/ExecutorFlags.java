package unnamed;

/** Switches read once from the environment. */
public final class ExecutorFlags {
    /** GRPC_CLIENT_CALL_REJECT_RUNNABLE=true: a task given to a shut-down SerialExecutor is refused. */
    public static final boolean REJECT_ON_REMOVE = Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
}
