package unnamed;

public final class StateExceptionWrapper extends ExceptionWrapper {

	public StateExceptionWrapper(IllegalStateException exception, ErrorSource source) {
		super(exception, source);
	}

}
