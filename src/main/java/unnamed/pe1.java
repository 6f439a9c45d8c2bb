package unnamed;

public final class pe1 {
}
