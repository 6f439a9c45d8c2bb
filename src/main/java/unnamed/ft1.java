package unnamed;

public final class ft1 {
}
