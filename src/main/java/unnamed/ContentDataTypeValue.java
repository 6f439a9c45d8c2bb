/*
 * Empty class; ContentDataTypes keeps a shared toggle instance of it.
 */
package unnamed;

public final class ContentDataTypeValue {
}
