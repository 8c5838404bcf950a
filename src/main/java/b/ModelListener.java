/*
 * Interface declaring no methods, so any class may implement it unchanged.
 */
package b;

public interface ModelListener {
}
