package unnamed;

public final class HttpMethods {
    private HttpMethods() {
    }

    /** GET and HEAD never carry a body; every other method may. */
    public static boolean permitsBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}
