package unnamed;

public final class ValueSpec {
}
