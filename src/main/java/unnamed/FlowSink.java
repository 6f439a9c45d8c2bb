/*
 * Empty interface; implementers need define no methods.
 */
package unnamed;

public interface FlowSink {
}
