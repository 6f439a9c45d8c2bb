package unnamed;

public abstract class OffsetDefaults {
   public static final ValueSpec spec = new ValueSpec();
}
