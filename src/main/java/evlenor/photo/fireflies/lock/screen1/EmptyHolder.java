/*
 * Final class with no fields or methods; it carries no state and no behavior.
 */
package evlenor.photo.fireflies.lock.screen1;

public final class EmptyHolder {
}
