/*
 * Adds a colorPicked flag to the colour picker screen, which is otherwise unchanged.
 */
package evlenor.photo.fireflies.lock.screen1;

/**
 * The colour screen under the name ColorPickListener uses, with the flag it sets.
 */
public class ColorActivity extends ColorPickerActivity {

    boolean colorPicked;
}
