/*
 * Final class with no members, so it holds no state and does nothing.
 */
package b;

public final class ModelConfig {
}
