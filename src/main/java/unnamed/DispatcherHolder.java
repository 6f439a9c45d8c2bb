package unnamed;

public abstract class DispatcherHolder {
   public static final DefaultDispatcher dispatcher = new DefaultDispatcher();
}
