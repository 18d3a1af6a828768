/*
 * Declares an icon as one character paired with its owning IconFont.
 */
package app.icons;

public interface IIcon {
    char getCharacter();
    IconFont getFont();
}
