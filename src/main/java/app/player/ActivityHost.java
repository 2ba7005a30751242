/*
 * Empty interface; ExitConfirmListener holds its host under this type and casts it to
 * MainActivity.ExitHandler.
 */
package app.player;

public interface ActivityHost {
}
