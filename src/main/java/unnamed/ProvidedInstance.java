package unnamed;

/** An instance an InstanceProvider hands out as it is. */
public interface ProvidedInstance {
}
