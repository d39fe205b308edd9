package unnamed;

/** Marks a receiver of a customer row's trial, purchase or retry action and of a feature gate's answer. */
public interface ActionCallback {
}
